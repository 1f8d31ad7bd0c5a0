// Stand-in for the unalcol library, which no registry serves: only the members this program calls.
package unalcol.random.integer;

import java.util.concurrent.ThreadLocalRandom;

/**
 * Uniform integers from min to max, both included.
 */
public class IntUniform {
	protected int min, max;

	/**
	 * From 0 to n-1.
	 */
	public IntUniform(int n) {
		this(0, n - 1);
	}

	public IntUniform(int min, int max) {
		this.min = min;
		this.max = max;
	}

	public int generate() {
		return min + ThreadLocalRandom.current().nextInt(max - min + 1);
	}

	public int next() {
		return generate();
	}
}
