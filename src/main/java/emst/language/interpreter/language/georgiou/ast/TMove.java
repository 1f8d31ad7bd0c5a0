/*
 * A leaf with no data; GeorgiouInterpreter's compute turns it into an advance action once the
 * explorer reaches it.
 */
package emst.language.interpreter.language.georgiou.ast;

import emst.language.interpreter.language.Input;
import emst.language.interpreter.language.georgiou.GeorgiouAST;
import emst.language.interpreter.language.georgiou.GeorgiouASTVisitor;

/**
 * Advances.
 */
public class TMove implements GeorgiouAST {
	public void accept(GeorgiouASTVisitor visitor, Input in){
		visitor.visit(this, in);
	}
}
