// Stand-in for the unalcol library, which no registry serves: only the members this program calls.
package unalcol.algorithm;

/**
 * An algorithm from an input of type I to an output of type O.
 */
public abstract class Algorithm<I, O> {
	public void init(I input) {
	}

	public abstract O apply(I input);

	public abstract O output();
}
