// Stand-in for the unalcol library, which no registry serves: only the members this program calls.
package unalcol.types.collection.list;

/**
 * A stack: add pushes, get reads the top.
 */
public class Stack<T> extends java.util.Stack<T> {
	private static final long serialVersionUID = 1L;

	public T get() {
		return peek();
	}
}
