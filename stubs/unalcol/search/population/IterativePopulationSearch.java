// Stand-in for the unalcol library, which no registry serves: only the members this program calls.
package unalcol.search.population;

import unalcol.evolution.haea.HaeaStep;
import unalcol.math.logic.Predicate;
import unalcol.search.RealQualityGoal;
import unalcol.search.solution.Solution;
import unalcol.search.space.Space;
import unalcol.tracer.Tracer;

/**
 * Applies the step to a population of the step's size while the condition holds, tracing the
 * population and the step after each generation; returns the best.
 */
public class IterativePopulationSearch<T> implements PopulationSearch<T> {
	protected HaeaStep<T> step;
	protected Predicate<Population<T>> condition;

	public IterativePopulationSearch(HaeaStep<T> step, Predicate<Population<T>> condition) {
		this.step = step;
		this.condition = condition;
	}

	@SuppressWarnings("unchecked")
	public Solution<T> solve(Space<T> space, RealQualityGoal<T> goal) {
		Solution<T>[] solutions = new Solution[step.popsize];
		for (int i = 0; i < solutions.length; i++)
			solutions[i] = new Solution<T>(space.get(), goal);
		goal.apply(solutions);
		Population<T> population = new Population<T>(solutions);
		while (condition.evaluate(population)) {
			population = step.apply(population);
			Tracer.trace(this, population, step);
		}
		return population.best();
	}
}
