/*
 * Lets each Ariadne v2 node's accept call the visit overload for its own type, passing along the
 * input whose percept conditions read and whose direction assignments set.
 */
package emst.language.interpreter.language.ariadne.v2;

import emst.language.interpreter.language.ariadne.AriadneInput;
import emst.language.interpreter.language.ariadne.v2.ast.TAssignment;
import emst.language.interpreter.language.ariadne.v2.ast.TElsif;
import emst.language.interpreter.language.ariadne.v2.ast.TIf;
import emst.language.interpreter.language.ariadne.v2.ast.TMoveTo;
import emst.language.interpreter.language.ariadne.v2.ast.TProgram;
import emst.language.interpreter.language.ariadne.v2.ast.TRepeat;
import emst.language.interpreter.language.ariadne.v2.ast.TWhile;

public interface AriadneASTVisitor {
	void visit(TProgram p, AriadneInput in);

	void visit(TMoveTo expr, AriadneInput in);

	void visit(TWhile w, AriadneInput in);

	void visit(TRepeat r, AriadneInput in);

	void visit(TIf i, AriadneInput in);

	/**
	 * An elsif link has its own overload, separate from the TIf that heads its chain.
	 */
	void visit(TElsif expr, AriadneInput in);

	void visit(TAssignment assignment, AriadneInput in);
}
