package emst.language.interpreter.language.ariadne.v2.ast;

import emst.language.interpreter.language.ariadne.AriadneInput;
import emst.language.interpreter.language.ariadne.v2.AriadneASTVisitor;

/**
 * A move towards the direction that an assignment set.
 */
public class TMoveTo extends TStatement {
	/**
	 * No fields: the direction comes from an earlier assignment, not from this node.
	 */
	public String toString(){
		return "moveTo";
	}

	public void accept(AriadneASTVisitor visitor, AriadneInput in) {
		visitor.visit(this,in);
	}
}
