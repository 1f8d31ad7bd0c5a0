/*
 * Root of the Ariadne v1 tree; each subclass's accept calls the visitor overload for its own type.
 */
package emst.language.interpreter.language.ariadne.v1.ast;

import emst.language.interpreter.language.ariadne.AriadneInput;
import emst.language.interpreter.language.ariadne.v1.AriadneV1ASTVisitor;

public abstract class TStatement {
	public abstract void accept(AriadneV1ASTVisitor visitor, AriadneInput in);
}
