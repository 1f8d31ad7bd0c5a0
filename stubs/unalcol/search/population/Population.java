// Stand-in for the unalcol library, which no registry serves: only the members this program calls.
package unalcol.search.population;

import unalcol.search.Goal;
import unalcol.search.RealQualityGoal;
import unalcol.search.solution.Solution;
import unalcol.sort.Order;

/**
 * The solutions of one generation.
 */
public class Population<T> {
	public Solution<T>[] solutions;

	public Population(Solution<T>[] solutions) {
		this.solutions = solutions;
	}

	@SuppressWarnings("unchecked")
	public RealQualityGoal<T> goal() {
		return (RealQualityGoal<T>) solutions[0].data(Goal.class.getName());
	}

	/**
	 * The best solution under the goal's order, the first of those that tie.
	 */
	public Solution<T> best() {
		RealQualityGoal<T> goal = goal();
		Order<Double> order = goal.order();
		Double[] quality = goal.apply(solutions);
		int best = 0;
		for (int i = 1; i < solutions.length; i++)
			if (order.compare(quality[best], quality[i]) < 0)
				best = i;
		return solutions[best];
	}
}
