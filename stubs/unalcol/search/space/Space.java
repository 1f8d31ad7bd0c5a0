// Stand-in for the unalcol library, which no registry serves: only the members this program calls.
package unalcol.search.space;

/**
 * Where a search starts: get() gives a new object of the space.
 */
public interface Space<T> {
	T get();
}
