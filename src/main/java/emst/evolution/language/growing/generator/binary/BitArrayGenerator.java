/*
 * Builds genomes whose length IntUniform draws between min and max, with each bit set true with
 * probability one half.
 */
package emst.evolution.language.growing.generator.binary;

import emst.evolution.language.growing.generator.Generator;

import unalcol.random.integer.IntUniform;
import unalcol.types.collection.bitarray.BitArray;

/**
 * Random bits, from min to max of them.
 */
public class BitArrayGenerator implements Generator<BitArray> {

	protected IntUniform length;

	public BitArrayGenerator(int min, int max){
		length = new IntUniform(min, max);
	}

	public BitArray generate(){
		// The array starts all false, and then each position is overwritten.
		BitArray bits = new BitArray(length.generate(), false);
		for(int i=0; i<bits.size(); i++)
			bits.set(i, Math.random() < 0.5);
		return bits;
	}
}
