/*
 * Lets each Georgiou node's accept call the overload for its own type, with the plain input whose
 * percept an if-else reads.
 */
package emst.language.interpreter.language.georgiou;

import emst.language.interpreter.language.Input;
import emst.language.interpreter.language.georgiou.ast.TExpr;
import emst.language.interpreter.language.georgiou.ast.TIfElse;
import emst.language.interpreter.language.georgiou.ast.TMove;
import emst.language.interpreter.language.georgiou.ast.TTurn;

public interface GeorgiouASTVisitor {
	void visit(TExpr e, Input m);

	void visit(TMove e, Input m);

	void visit(TTurn e, Input m);

	void visit(TIfElse e, Input m);
}
