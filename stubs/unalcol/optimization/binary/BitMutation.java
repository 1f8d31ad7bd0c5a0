// Stand-in for the unalcol library, which no registry serves: only the members this program calls.
package unalcol.optimization.binary;

import unalcol.random.integer.IntUniform;
import unalcol.search.variation.Variation_1_1;
import unalcol.types.collection.bitarray.BitArray;

/**
 * Flips one random bit of a copy.
 */
public class BitMutation extends Variation_1_1<BitArray> {
	public BitArray apply(BitArray x) {
		BitArray child = x.clone();
		if (child.size() > 0) {
			int i = new IntUniform(child.size()).generate();
			child.set(i, !child.get(i));
		}
		return child;
	}
}
