// Stand-in for the unalcol library, which no registry serves: only the members this program calls.
package unalcol.optimization.binary;

import unalcol.random.integer.IntUniform;
import unalcol.search.variation.Variation_1_1;
import unalcol.types.collection.bitarray.BitArray;

/**
 * Reverses a random segment of a copy.
 */
public class Transposition extends Variation_1_1<BitArray> {
	public BitArray apply(BitArray x) {
		BitArray child = x.clone();
		if (child.size() > 0) {
			IntUniform point = new IntUniform(child.size());
			int a = point.generate(), b = point.generate();
			for (int i = Math.min(a, b), j = Math.max(a, b); i <= j; i++)
				child.set(i, x.get(a + b - i));
		}
		return child;
	}
}
