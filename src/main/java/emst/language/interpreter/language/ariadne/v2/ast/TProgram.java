package emst.language.interpreter.language.ariadne.v2.ast;

import emst.language.interpreter.language.ariadne.AriadneInput;
import emst.language.interpreter.language.ariadne.v2.AriadneASTVisitor;

/**
 * A statement followed by the rest of the program (null at its end).
 */
public class TProgram extends TStatement {
	public TStatement statement;
	/**
	 * The rest of the list: "a b" is (a, (b, null)); toString prints one statement per line.
	 */
	public TProgram program;

	public TProgram(TStatement statement, TProgram program) {
		this.statement = statement;
		this.program = program;
	}

	public String toString(){
		return statement + (program != null ? "\n" + program : "");
	}

	public void accept(AriadneASTVisitor visitor, AriadneInput in) {
		visitor.visit(this,in);
	}
}
