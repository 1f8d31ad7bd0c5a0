// Stand-in for the unalcol library, which no registry serves: only the members this program calls.
package unalcol.search.variation;

/**
 * Two children from two parents.
 */
public abstract class Variation_2_2<T> extends Variation<T> {
	public abstract T[] apply(T x1, T x2);
}
