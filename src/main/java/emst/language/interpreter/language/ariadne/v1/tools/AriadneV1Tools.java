/*
 * Describes Ariadne v1 for building programs: a program is one statement or a statement followed
 * by a program, so it is never empty.
 */
package emst.language.interpreter.language.ariadne.v1.tools;

import emst.language.grammar.Grammar;
import emst.language.grammar.statement.StatementSet;
import emst.language.interpreter.language.LanguageTools;

public class AriadneV1Tools implements LanguageTools {

	public Grammar getGrammar(){
		Grammar grammar = new Grammar("<program>");
		grammar.add("<program>", "<statement>", "<statement> <program>");
		// Repeat counts come only from 1 to 9.
		grammar.add("<number>", "1", "2", "3", "4", "5", "6", "7", "8", "9");
		return grammar;
	}

	public StatementSet getStatements(){
		return new StatementSet("advance", "rotate", "repeat <number> times { <program> }");
	}
}
