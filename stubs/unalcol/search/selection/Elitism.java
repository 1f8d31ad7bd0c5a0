// Stand-in for the unalcol library, which no registry serves: only the members this program calls.
package unalcol.search.selection;

import unalcol.sort.Order;

/**
 * Selections that keep an elite share of the best and cull a share of the worst.
 */
public abstract class Elitism<T> extends Selection<T> {
	protected double elite_percentage;
	protected double cull_percentage;

	public Elitism(double elite_percentage, double cull_percentage) {
		this.elite_percentage = elite_percentage;
		this.cull_percentage = cull_percentage;
	}

	/**
	 * A solution's index with its quality.
	 */
	public static class IndexQ {
		public int index;
		public double q;

		public IndexQ(int index, double q) {
			this.index = index;
			this.q = q;
		}
	}

	/**
	 * Orders IndexQ by their qualities.
	 */
	public static class IndexQOrder implements Order<IndexQ> {
		protected Order<Double> order;

		public IndexQOrder(Order<Double> order) {
			this.order = order;
		}

		public int compare(IndexQ a, IndexQ b) {
			return order.compare(a.q, b.q);
		}
	}
}
