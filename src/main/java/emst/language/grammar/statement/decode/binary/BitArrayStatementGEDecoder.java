package emst.language.grammar.statement.decode.binary;

import emst.language.Translator;
import emst.language.grammar.Grammar;
import emst.language.grammar.statement.StatementSet;

import unalcol.types.collection.bitarray.BitArray;
import unalcol.types.collection.list.Stack;

/**
 * Grammatical evolution: each 8-bit codon, modulo the number of alternatives, chooses how the
 * leftmost non-terminal is expanded; <statement> is expanded from the statement set.
 */
public class BitArrayStatementGEDecoder implements Translator<BitArray,String> {

	public static final int CODON = 8;
	public static final int WRAPS = 2;

	protected Grammar grammar;
	protected StatementSet statements;

	public BitArrayStatementGEDecoder(Grammar grammar, StatementSet statements){
		this.grammar = grammar;
		this.statements = statements;
	}

	/**
	 * The genome is read again at most WRAPS times; a program still unfinished then is "".
	 */
	public String translate(BitArray genome){
		// Leftover bits past the last full codon are never read. A genome under 8 bits gives 0
		// codons, so it decodes to "" at the first non-terminal.
		int codons = genome.size()/CODON;
		int read = 0;
		StringBuilder program = new StringBuilder();
		Stack<String> symbols = new Stack<String>();
		symbols.add(grammar.start);
		while(!symbols.isEmpty()){
			String symbol = symbols.pop();
			String[] alternatives = symbol.equals("<statement>") ? statements.statements : grammar.rules.get(symbol);
			// A symbol with no rule is a terminal and is written out followed by a space.
			if(alternatives == null){
				program.append(symbol).append(' ');
				continue;
			}
			// Reading is capped at codons*(WRAPS+1): 3 codons allow 9 choices.
			if(read == codons*(WRAPS+1))
				return "";
			// With codon 5 and 3 alternatives, the third one is chosen (5 % 3 = 2).
			String[] words = alternatives[codon(genome, read++ % codons) % alternatives.length].split(" ");
			// Words are pushed in reverse so the leftmost one pops first.
			for(int i=words.length-1; i>=0; i--)
				symbols.add(words[i]);
		}
		return program.toString().trim();
	}

	private int codon(BitArray genome, int index){
		int value = 0;
		// The first bit is the most significant: 00000101 gives 5, and values range from 0 to 255.
		for(int i=index*CODON; i<(index+1)*CODON; i++)
			value = 2*value + (genome.get(i) ? 1 : 0);
		return value;
	}
}
