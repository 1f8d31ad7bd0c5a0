// Stand-in for the unalcol library, which no registry serves: only the members this program calls.
package unalcol.sort;

public class ReversedOrder<T> implements Order<T> {
	protected Order<T> order;

	public ReversedOrder(Order<T> order) {
		this.order = order;
	}

	public int compare(T a, T b) {
		return order.compare(b, a);
	}
}
