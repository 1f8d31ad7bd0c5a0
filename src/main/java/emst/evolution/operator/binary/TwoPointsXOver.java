package emst.evolution.operator.binary;

import unalcol.search.variation.Variation_2_2;
import unalcol.types.collection.bitarray.BitArray;

/**
 * Two cut points in each parent; the children swap the middles.
 */
public class TwoPointsXOver extends Variation_2_2<BitArray> {

	/**
	 * Children may change length: for a 10-bit x1 cut at 2..5 and an x2 middle of 1..7, the first
	 * child has 10-3+6 = 13 bits.
	 */
	public BitArray[] apply(BitArray x1, BitArray x2){
		int[] a = Insertion.points(x1.size());
		int[] b = Insertion.points(x2.size());
		return new BitArray[]{
				Insertion.splice(x1, a[0], a[1], x2, b[0], b[1]),
				Insertion.splice(x2, b[0], b[1], x1, a[0], a[1])
		};
	}
}
