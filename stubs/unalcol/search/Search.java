// Stand-in for the unalcol library, which no registry serves: only the members this program calls.
package unalcol.search;

import unalcol.search.solution.Solution;
import unalcol.search.space.Space;

public interface Search<T> {
	Solution<T> solve(Space<T> space, RealQualityGoal<T> goal);
}
