/*
 * A generic holder of two public, mutable values.
 */
package emst.types;

public class Pair<A,B> {
	public A first;
	public B second;

	public Pair(A first, B second){
		this.first = first;
		this.second = second;
	}
}
