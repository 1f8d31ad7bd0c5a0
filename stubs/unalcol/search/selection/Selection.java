// Stand-in for the unalcol library, which no registry serves: only the members this program calls.
package unalcol.search.selection;

import unalcol.search.solution.Solution;

/**
 * Chooses solutions by their indexes.
 */
public abstract class Selection<T> {
	public abstract int[] apply(int n, Solution<T>[] x);

	public abstract int choose_one(Solution<T>[] x);
}
