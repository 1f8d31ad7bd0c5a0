// Stand-in for the unalcol library, which no registry serves: only the members this program calls.
package unalcol.types.collection.vector;

import java.util.ArrayList;

/**
 * A growable array.
 */
public class Vector<T> extends ArrayList<T> {
	private static final long serialVersionUID = 1L;

	/**
	 * Index of the first element equal to x, or -1.
	 */
	public int findIndex(T x) {
		return indexOf(x);
	}

	/**
	 * An index outside the vector removes nothing.
	 */
	public T remove(int index) {
		return (index >= 0 && index < size()) ? super.remove(index) : null;
	}
}
