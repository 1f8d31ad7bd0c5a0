// Stand-in for the unalcol library, which no registry serves: only the members this program calls.
package unalcol.algorithm.iterative;

import unalcol.math.logic.Predicate;

/**
 * Holds the first n times it is evaluated.
 */
public class ForLoopCondition<T> implements Predicate<T> {
	protected int n;
	protected int iteration = 0;

	public ForLoopCondition(int n) {
		this.n = n;
	}

	public boolean evaluate(T x) {
		return iteration++ < n;
	}
}
