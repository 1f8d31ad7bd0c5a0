/*
 * An if-else node whose two branches are single lines, each possibly another if-else, as the
 * interpreter's recursive line parsing builds them.
 */
package emst.language.interpreter.language.georgiou.ast;

import emst.language.interpreter.language.Input;
import emst.language.interpreter.language.georgiou.GeorgiouAST;
import emst.language.interpreter.language.georgiou.GeorgiouASTVisitor;

/**
 * Runs line when the sensor's percept attribute holds, otherwise the other line.
 */
public class TIfElse implements GeorgiouAST {
	public String sensor;
	public GeorgiouAST line;
	public GeorgiouAST otherwise;

	public TIfElse(String sensor, GeorgiouAST line, GeorgiouAST otherwise){
		this.sensor = sensor;
		this.line = line;
		this.otherwise = otherwise;
	}

	public boolean evaluate(Input in){
		// Needs a non-null Boolean attribute; another type fails the cast and null fails the
		// unboxing.
		return (Boolean)in.perception.getAttribute(sensor);
	}

	public void accept(GeorgiouASTVisitor visitor, Input in){
		visitor.visit(this, in);
	}
}
