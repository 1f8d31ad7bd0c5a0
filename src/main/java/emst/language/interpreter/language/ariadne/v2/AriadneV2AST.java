/*
 * Accept contract shared by every Ariadne v2 tree node.
 */
package emst.language.interpreter.language.ariadne.v2;

import emst.language.interpreter.language.ariadne.AriadneInput;

public interface AriadneV2AST {
	void accept(AriadneASTVisitor visitor, AriadneInput in);
}
