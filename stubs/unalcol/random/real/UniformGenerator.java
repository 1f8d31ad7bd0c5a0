// Stand-in for the unalcol library, which no registry serves: only the members this program calls.
package unalcol.random.real;

/**
 * Uniform reals from min to max.
 */
public class UniformGenerator {
	protected double min, max;

	public UniformGenerator(double min, double max) {
		this.min = min;
		this.max = max;
	}

	public double generate() {
		return min + Math.random() * (max - min);
	}
}
