/*
 * One branch of an if chain: its sensor, the program it guards and the next branch, tested against
 * the input's percept.
 */
package emst.language.interpreter.language.ariadne.v2.ast;

import emst.language.interpreter.language.ariadne.AriadneInput;
import emst.language.interpreter.language.ariadne.v2.AriadneASTVisitor;

/**
 * A further condition of an if, followed by the next one.
 */
public class TElsif extends TStatement {
	public String sensor;
	public TProgram program;
	public TElsif elsif;

	public TElsif(String sensor, TProgram program, TElsif elsif) {
		this.sensor = sensor;
		this.program = program;
		this.elsif = elsif;
	}

	public boolean evaluate(AriadneInput in){
		// Needs a non-null Boolean attribute: another type fails the cast, and null fails the
		// unboxing.
		return (Boolean)in.perception.getAttribute(sensor);
	}

	public String toString(){
		return "elsif " + sensor;
	}

	public void accept(AriadneASTVisitor visitor, AriadneInput in) {
		visitor.visit(this,in);
	}
}
