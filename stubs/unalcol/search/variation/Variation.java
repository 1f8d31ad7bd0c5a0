// Stand-in for the unalcol library, which no registry serves: only the members this program calls.
package unalcol.search.variation;

/**
 * Makes children.
 */
public abstract class Variation<T> {
	/**
	 * The children of x, with mate as second parent for the operators that take two.
	 */
	public abstract Object[] apply(T x, T mate);
}
