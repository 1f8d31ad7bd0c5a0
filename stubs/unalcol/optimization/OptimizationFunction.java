// Stand-in for the unalcol library, which no registry serves: only the members this program calls.
package unalcol.optimization;

/**
 * A function to optimize.
 */
public abstract class OptimizationFunction<T> {
	public abstract Double apply(T x);
}
