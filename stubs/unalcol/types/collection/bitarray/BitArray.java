// Stand-in for the unalcol library, which no registry serves: only the members this program calls.
package unalcol.types.collection.bitarray;

import java.util.BitSet;

/**
 * A fixed number of bits, printed one 0/1 character each.
 */
public class BitArray implements Cloneable {
	protected BitSet bits;
	protected int n;

	public BitArray(int n, boolean value) {
		this.n = n;
		bits = new BitSet(n);
		bits.set(0, n, value);
	}

	public boolean get(int i) {
		return bits.get(i);
	}

	public void set(int i, boolean value) {
		bits.set(i, value);
	}

	public int size() {
		return n;
	}

	public String toString() {
		StringBuilder sb = new StringBuilder(n);
		for (int i = 0; i < n; i++)
			sb.append(bits.get(i) ? '1' : '0');
		return sb.toString();
	}

	public BitArray clone() {
		BitArray copy = new BitArray(n, false);
		copy.bits.or(bits);
		return copy;
	}
}
