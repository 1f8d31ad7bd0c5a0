// Stand-in for the unalcol library, which no registry serves: only the members this program calls.
package unalcol.math.logic;

public interface Predicate<T> {
	boolean evaluate(T x);
}
