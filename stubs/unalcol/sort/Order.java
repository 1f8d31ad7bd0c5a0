// Stand-in for the unalcol library, which no registry serves: only the members this program calls.
package unalcol.sort;

/**
 * Compares two objects: negative when a goes before b, 0 when they tie, positive else.
 */
public interface Order<T> {
	int compare(T a, T b);
}
