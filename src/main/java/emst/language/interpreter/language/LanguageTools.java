package emst.language.interpreter.language;

import emst.language.grammar.Grammar;
import emst.language.grammar.statement.StatementSet;

/**
 * The grammar of a language and its statements.
 */
public interface LanguageTools {
	/**
	 * The grammar that the placeholders in the statements, such as <program>, refer to.
	 */
	Grammar getGrammar();

	StatementSet getStatements();
}
