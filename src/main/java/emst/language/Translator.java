/*
 * Maps a value of one kind to another, such as a genome to program text.
 */
package emst.language;

public interface Translator<A,B> {
	B translate(A a);
}
