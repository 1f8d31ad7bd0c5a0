package emst.language.interpreter.language.ariadne.v1.ast;

import emst.language.interpreter.language.ariadne.AriadneInput;
import emst.language.interpreter.language.ariadne.v1.AriadneV1ASTVisitor;

/**
 * A statement that hands out the action of its code (advance or rotate).
 */
public class TAction extends TStatement {
	/**
	 * Handed out as the action code unchanged; the parser only builds advance or rotate.
	 */
	public String code;

	public TAction(String code) {
		this.code = code;
	}

	public String toString(){
		return code;
	}

	public void accept(AriadneV1ASTVisitor visitor, AriadneInput in) {
		visitor.visit(this,in);
	}
}
