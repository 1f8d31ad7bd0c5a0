/*
 * Holds the grammar as a start symbol plus a rule map kept in insertion order, so toString prints
 * one BNF line per symbol in the order the symbols were added.
 */
package emst.language.grammar;

import java.util.LinkedHashMap;

/**
 * A start symbol and the alternatives of each non-terminal, such as <number> ::= 1 | 2.
 */
public class Grammar {

	public String start;
	public LinkedHashMap<String,String[]> rules = new LinkedHashMap<String,String[]>();

	public Grammar(String start){
		this.start = start;
	}

	/**
	 * Adding a symbol again replaces its alternatives.
	 */
	public void add(String symbol, String... alternatives){
		rules.put(symbol, alternatives);
	}

	public String toString(){
		StringBuilder bnf = new StringBuilder();
		for(String symbol: rules.keySet())
			bnf.append(symbol).append(" ::= ").append(String.join(" | ", rules.get(symbol))).append('\n');
		return bnf.toString().trim();
	}
}
