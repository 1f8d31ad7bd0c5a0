/*
 * Checks that the grammatical-evolution decoder turns a bit genome into Ariadne v1 source, one
 * 8-bit codon per expansion choice, and that a genome that never finishes yields an empty string.
 */
package emst.language.grammar.statement.decode.binary;

import static org.junit.Assert.assertEquals;

import emst.language.interpreter.language.LanguageTools;
import emst.language.interpreter.language.ariadne.v1.AriadneV1Interpreter;
import emst.language.interpreter.language.ariadne.v1.tools.AriadneV1Tools;

import java.io.StringReader;

import org.junit.Test;

import unalcol.types.collection.bitarray.BitArray;

public class BitArrayStatementGEDecoderTest {

	/**
	 * Packs each codon into 8 bits, most significant first: codon 10 sets bits 4 and 6 of its
	 * byte, since (10>>3)&1 and (10>>1)&1 are both 1.
	 */
	private BitArray genome(int... codons){
		BitArray genome = new BitArray(8*codons.length, false);
		for(int c=0; c<codons.length; c++)
			for(int b=0; b<8; b++)
				genome.set(8*c + b, ((codons[c] >> (7-b)) & 1) == 1);
		return genome;
	}

	@Test
	public void codonsChooseTheExpansions(){
		LanguageTools tools = new AriadneV1Tools();
		BitArrayStatementGEDecoder decoder = new BitArrayStatementGEDecoder(tools.getGrammar(), tools.getStatements());
		// <program> 1: <statement> <program>; <statement> 5 % 3: repeat; <number> 10 % 9: 2; then
		// <program> 0, <statement> 0: advance; <program> 0, <statement> 4 % 3: rotate.
		String program = decoder.translate(genome(1, 5, 10, 0, 0, 0, 4));
		assertEquals("repeat 2 times { advance } rotate", program);
		// Any exception the interpreter throws on the translated text fails the test.
		new AriadneV1Interpreter().enter(new StringReader(program));
		// Always <statement> <program>: never finishes, even read three times.
		assertEquals("", decoder.translate(genome(1, 1)));
	}
}
