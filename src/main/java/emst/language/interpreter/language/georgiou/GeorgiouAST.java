/*
 * Accept contract shared by every node of a Georgiou tree.
 */
package emst.language.interpreter.language.georgiou;

import emst.language.interpreter.language.Input;

public interface GeorgiouAST {
	void accept(GeorgiouASTVisitor visitor, Input in);
}
