/*
 * Checks binary variation: wrappers derive children's params from their parents' without changing
 * them, and two-point crossover and insertion only rearrange the parents' bits.
 */
package emst.evolution.operator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import emst.evolution.language.growing.generator.binary.BitArrayGenerator;
import emst.evolution.operator.binary.Insertion;
import emst.evolution.operator.binary.TwoPointsXOver;
import emst.evolution.test.ProgramSetting;

import org.junit.Test;

import unalcol.optimization.binary.BitMutation;
import unalcol.types.collection.bitarray.BitArray;

public class VariationTest {

	private final BitArrayGenerator generator = new BitArrayGenerator(10, 30);

	private ProgramSetting<BitArray> parent(){
		return new ProgramSetting<BitArray>(generator.generate(), new double[]{10, 100});
	}

	@Test
	public void childrenAreRewardedAndPunishedAndParentsKeepTheirParams(){
		ProgramSetting<BitArray> x1 = parent(), x2 = parent();
		ProgramSetting<BitArray>[] children = new ProgramSettingVariation2_2<BitArray>(new TwoPointsXOver()).apply(x1, x2);
		ProgramSetting<BitArray> mutated = new ProgramSettingVariation1_1<BitArray>(new BitMutation()).apply(x1);
		// Parents at {10, 100} give every child {11, 99}: first value up one, second down one.
		for(ProgramSetting<BitArray> child: new ProgramSetting[]{children[0], children[1], mutated})
			assertArrayEquals(new double[]{11, 99}, child.params, 0);
		// Parents keep {10, 100}, so deriving children leaves the parents' arrays untouched.
		assertArrayEquals(new double[]{10, 100}, x1.params, 0);
		assertArrayEquals(new double[]{10, 100}, x2.params, 0);
	}

	private int ones(String bits){
		// Deleting every 0 leaves only the ones to count.
		return bits.replace("0", "").length();
	}

	@Test
	public void crossoversKeepEveryBitOfTheParents(){
		for(int i=0; i<20; i++){
			BitArray a = generator.generate(), b = generator.generate();
			BitArray[] swapped = new TwoPointsXOver().apply(a, b);
			String c1 = swapped[0].toString(), c2 = swapped[1].toString();
			// Only sums over both children are compared, so bits may move between children as long
			// as none is lost or made.
			assertEquals(a.size() + b.size(), c1.length() + c2.length());
			assertEquals(ones(a.toString()) + ones(b.toString()), ones(c1) + ones(c2));

			BitArray[] inserted = new Insertion().apply(a, b);
			assertTrue(holds(inserted[0].toString(), a.toString(), b.toString()));
			assertTrue(holds(inserted[1].toString(), b.toString(), a.toString()));
		}
	}

	/**
	 * The child is the whole parent with a piece of the other inside.
	 */
	private boolean holds(String child, String parent, String other){
		// piece is the child's extra length; each cut point at is tried, needing the parent's head
		// before it, its tail after the piece, and the piece found in the other parent. For parent
		// 101 and child 10011, piece is 2 and at 2 gives head 10, piece 01, tail 1.
		int piece = child.length() - parent.length();
		for(int at=0; at<=parent.length(); at++)
			if(child.startsWith(parent.substring(0, at)) && child.substring(at + piece).equals(parent.substring(at))
					&& other.contains(child.substring(at, at + piece)))
				return true;
		return false;
	}
}
