/*
 * Holds the statement alternatives as given, and toString lists them one per line.
 */
package emst.language.grammar.statement;

/**
 * The alternatives of <statement>.
 */
public class StatementSet {

	public String[] statements;

	public StatementSet(String... statements){
		this.statements = statements;
	}

	public String toString(){
		return String.join("\n", statements);
	}
}
