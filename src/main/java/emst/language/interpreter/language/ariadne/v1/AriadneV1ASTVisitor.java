/*
 * Lets each Ariadne v1 tree node's accept call back the overload for its own type;
 * AriadneV1Interpreter implements these to step programs, repeats and actions.
 */
package emst.language.interpreter.language.ariadne.v1;

import emst.language.interpreter.language.ariadne.AriadneInput;
import emst.language.interpreter.language.ariadne.v1.ast.TAction;
import emst.language.interpreter.language.ariadne.v1.ast.TProgram;
import emst.language.interpreter.language.ariadne.v1.ast.TRepeat;

public interface AriadneV1ASTVisitor {
	void visit(TProgram program, AriadneInput in);

	void visit(TRepeat repeat, AriadneInput in);

	void visit(TAction action, AriadneInput in);
}
