/*
 * Holds a direction fixed when the node is built; assign copies it into the input, replacing
 * whatever an earlier assignment or caller left there.
 */
package emst.language.interpreter.language.ariadne.v2.ast;

import emst.language.interpreter.language.ariadne.AriadneInput;
import emst.language.interpreter.language.ariadne.v2.AriadneASTVisitor;

/**
 * Sets the direction of the input.
 */
public class TAssignment extends TStatement {
	public int direction;

	public TAssignment(int direction) {
		this.direction = direction;
	}

	public void assign(AriadneInput in){
		in.direction = direction;
	}

	public String toString(){
		return "direction = " + direction;
	}

	public void accept(AriadneASTVisitor visitor, AriadneInput in) {
		visitor.visit(this,in);
	}
}
