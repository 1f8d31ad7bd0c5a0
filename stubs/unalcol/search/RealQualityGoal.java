// Stand-in for the unalcol library, which no registry serves: only the members this program calls.
package unalcol.search;

import unalcol.search.solution.Solution;
import unalcol.sort.Order;
import unalcol.types.collection.vector.Vector;

/**
 * A goal that gives each solution a real quality; better is greater under order().
 */
public abstract class RealQualityGoal<T> implements Goal {

	public static final String QUALITY = "quality";

	public abstract Double apply(T x);

	public abstract Order<Double> order();

	/**
	 * The quality of each solution, computed once and kept in the solution.
	 */
	public Double[] apply(Solution<T>[] x) {
		Vector<Solution<T>> pending = new Vector<Solution<T>>();
		for (Solution<T> s : x)
			if (s.data(QUALITY) == null)
				pending.add(s);
		evaluate(pending);
		Double[] quality = new Double[x.length];
		for (int i = 0; i < x.length; i++)
			quality[i] = (Double) x[i].data(QUALITY);
		return quality;
	}

	/**
	 * Computes and keeps the quality of solutions that have none; subclasses may do it as a batch.
	 */
	protected void evaluate(Vector<Solution<T>> pending) {
		for (Solution<T> s : pending)
			evaluate(s);
	}

	protected void evaluate(Solution<T> s) {
		s.set(QUALITY, apply(s.object()));
	}
}
