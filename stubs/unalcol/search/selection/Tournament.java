// Stand-in for the unalcol library, which no registry serves: only the members this program calls.
package unalcol.search.selection;

import unalcol.random.integer.IntUniform;
import unalcol.search.solution.Solution;

/**
 * Each pick is the inner selection's choice among size solutions drawn at random.
 */
public class Tournament<T> extends Selection<T> {
	protected int size;
	protected Selection<T> selection;

	public Tournament(int size, Selection<T> selection) {
		this.size = size;
		this.selection = selection;
	}

	public int[] apply(int n, Solution<T>[] x) {
		int[] picks = new int[n];
		for (int i = 0; i < n; i++)
			picks[i] = choose_one(x);
		return picks;
	}

	@SuppressWarnings("unchecked")
	public int choose_one(Solution<T>[] x) {
		IntUniform draw = new IntUniform(x.length);
		int[] drawn = new int[size];
		Solution<T>[] group = new Solution[size];
		for (int i = 0; i < size; i++) {
			drawn[i] = draw.generate();
			group[i] = x[drawn[i]];
		}
		return drawn[selection.choose_one(group)];
	}
}
