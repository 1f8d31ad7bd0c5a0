// Stand-in for the unalcol library, which no registry serves: only the members this program calls.
package unalcol.types.collection.vector;

import unalcol.sort.Order;

/**
 * Keeps its elements ascending under the order; an element goes after those that tie with it.
 */
public class SortedVector<T> extends Vector<T> {
	private static final long serialVersionUID = 1L;
	protected Order<T> order;

	public SortedVector(Order<T> order) {
		this.order = order;
	}

	public boolean add(T x) {
		int i = size();
		while (i > 0 && order.compare(get(i - 1), x) > 0)
			i--;
		super.add(i, x);
		return true;
	}
}
