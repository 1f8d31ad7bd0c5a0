package emst.language.interpreter.language.ariadne.v2.ast;

import emst.language.interpreter.language.ariadne.AriadneInput;
import emst.language.interpreter.language.ariadne.v2.AriadneASTVisitor;

/**
 * Runs its program when the sensor's percept attribute holds, else the first elsif that
 * holds, else elsep.
 */
public class TIf extends TStatement {
	public String sensor;
	public TProgram program;
	/**
	 * First link of the elsif chain; each link holds the next, and null means none.
	 */
	public TElsif elsif;
	public TProgram elsep;

	public TIf(String sensor, TProgram program, TElsif elsif, TProgram elsep) {
		this.sensor = sensor;
		this.program = program;
		this.elsif = elsif;
		this.elsep = elsep;
	}

	public boolean evaluate(AriadneInput in){
		// The cast throws if the attribute is not a Boolean, and a missing one fails when unboxed.
		return (Boolean)in.perception.getAttribute(sensor);
	}

	public String toString(){
		return "if " + sensor;
	}

	public void accept(AriadneASTVisitor visitor, AriadneInput in) {
		visitor.visit(this,in);
	}
}
