/*
 * Holds a loop's sensor and body; evaluate reads the input passed in each time, so the condition
 * follows the current percept.
 */
package emst.language.interpreter.language.ariadne.v2.ast;

import emst.language.interpreter.language.ariadne.AriadneInput;
import emst.language.interpreter.language.ariadne.v2.AriadneASTVisitor;

/**
 * Runs its program while the sensor's percept attribute holds.
 */
public class TWhile extends TStatement {
	public String sensor;
	public TProgram program;

	public TWhile(String sensor, TProgram program) {
		this.sensor = sensor;
		this.program = program;
	}

	public boolean evaluate(AriadneInput in){
		// Needs a non-null Boolean attribute, or the cast or the unboxing throws.
		return (Boolean)in.perception.getAttribute(sensor);
	}

	public String toString(){
		return "while " + sensor;
	}

	public void accept(AriadneASTVisitor visitor, AriadneInput in) {
		visitor.visit(this,in);
	}
}
