/*
 * Base of Ariadne v2 statements; adds nothing to AriadneV2AST.
 */
package emst.language.interpreter.language.ariadne.v2.ast;

import emst.language.interpreter.language.ariadne.v2.AriadneV2AST;

public abstract class TStatement implements AriadneV2AST {
}
