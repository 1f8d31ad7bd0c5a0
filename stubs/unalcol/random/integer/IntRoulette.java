// Stand-in for the unalcol library, which no registry serves: only the members this program calls.
package unalcol.random.integer;

/**
 * Draws an index with a probability proportional to its weight.
 */
public class IntRoulette {
	protected double[] weights;

	public IntRoulette(double[] weights) {
		this.weights = weights;
	}

	public int generate() {
		double total = 0;
		for (double w : weights)
			total += w;
		double r = Math.random() * total;
		for (int i = 0; i < weights.length - 1; i++) {
			r -= weights[i];
			if (r < 0)
				return i;
		}
		return weights.length - 1;
	}
}
