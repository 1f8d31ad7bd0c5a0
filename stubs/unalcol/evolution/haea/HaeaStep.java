// Stand-in for the unalcol library, which no registry serves: only the members this program calls.
package unalcol.evolution.haea;

import unalcol.search.RealQualityGoal;
import unalcol.search.population.Population;
import unalcol.search.selection.Selection;
import unalcol.search.solution.Solution;
import unalcol.types.collection.vector.Vector;

/**
 * One generation of HAEA: each individual varies with an operator drawn by its own rates and a
 * mate taken by the selection; all the children are evaluated in one call of the goal; the
 * selection's choice among each parent and its children takes the parent's place, and the
 * operator is rewarded when a child won, else punished.
 */
public class HaeaStep<T> {
	public int popsize;
	protected Selection<T> selection;
	public HaeaOperators<T> operators;

	public HaeaStep(int popsize, Selection<T> selection, HaeaOperators<T> operators) {
		this.popsize = popsize;
		this.selection = selection;
		this.operators = operators;
		operators.init(popsize);
	}

	@SuppressWarnings("unchecked")
	public Population<T> apply(Population<T> population) {
		Solution<T>[] parents = population.solutions;
		RealQualityGoal<T> goal = population.goal();
		int[] mates = selection.apply(parents.length, parents);
		int[] used = new int[parents.length];
		Solution<T>[][] families = new Solution[parents.length][];
		Vector<Solution<T>> children = new Vector<Solution<T>>();
		for (int i = 0; i < parents.length; i++) {
			used[i] = operators.select(i);
			Object[] offspring = operators.get(used[i]).apply(parents[i].object(), parents[mates[i]].object());
			families[i] = new Solution[offspring.length + 1];
			families[i][0] = parents[i];
			for (int k = 0; k < offspring.length; k++) {
				families[i][k + 1] = new Solution<T>((T) offspring[k], goal);
				children.add(families[i][k + 1]);
			}
		}
		goal.apply(children.toArray(new Solution[children.size()]));
		Solution<T>[] next = new Solution[parents.length];
		for (int i = 0; i < parents.length; i++) {
			int winner = selection.choose_one(families[i]);
			next[i] = families[i][winner];
			operators.update(i, used[i], winner > 0);
		}
		return new Population<T>(next);
	}
}
