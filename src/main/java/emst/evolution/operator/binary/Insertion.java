package emst.evolution.operator.binary;

import unalcol.random.integer.IntUniform;
import unalcol.search.variation.Variation_2_2;
import unalcol.types.collection.bitarray.BitArray;

/**
 * Each child is one parent with a random segment of the other inserted at a random point.
 */
public class Insertion extends Variation_2_2<BitArray> {

	public BitArray[] apply(BitArray x1, BitArray x2){
		return new BitArray[]{insert(x1, x2), insert(x2, x1)};
	}

	private BitArray insert(BitArray x, BitArray other){
		// The point ranges from 0 to x.size(), so a segment can also go at the very end.
		int at = new IntUniform(x.size()+1).generate();
		int[] segment = points(other.size());
		// cut equals resume, so nothing of x is removed. For x=1010, at=2 and segment 11, the
		// child is 101110.
		return splice(x, at, at, other, segment[0], segment[1]);
	}

	/**
	 * Two random points from 0 to size, the smaller first.
	 */
	static int[] points(int size){
		IntUniform point = new IntUniform(size+1);
		int a = point.generate(), b = point.generate();
		// Equal points give an empty segment, and then the child is a copy of x.
		return new int[]{Math.min(a, b), Math.max(a, b)};
	}

	/**
	 * x up to cut, then other from start to end, then x from resume on.
	 */
	static BitArray splice(BitArray x, int cut, int resume, BitArray other, int start, int end){
		// The length is cut + (end-start) + (x.size()-resume), which needs cut <= resume.
		BitArray child = new BitArray(cut + end - start + x.size() - resume, false);
		int k = 0;
		for(int i=0; i<cut; i++)
			child.set(k++, x.get(i));
		for(int i=start; i<end; i++)
			child.set(k++, other.get(i));
		for(int i=resume; i<x.size(); i++)
			child.set(k++, x.get(i));
		return child;
	}
}
