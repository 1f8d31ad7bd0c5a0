// Stand-in for the unalcol library, which no registry serves: only the members this program calls.
package unalcol.search.variation;

/**
 * One child from one parent.
 */
public abstract class Variation_1_1<T> extends Variation<T> {
	public abstract T apply(T x);

	public Object[] apply(T x, T mate) {
		return new Object[] { apply(x) };
	}
}
