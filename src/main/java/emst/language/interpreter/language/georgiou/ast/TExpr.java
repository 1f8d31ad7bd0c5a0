package emst.language.interpreter.language.georgiou.ast;

import emst.language.interpreter.language.Input;
import emst.language.interpreter.language.georgiou.GeorgiouAST;
import emst.language.interpreter.language.georgiou.GeorgiouASTVisitor;

/**
 * The lines before (null for the first line) and one line.
 */
public class TExpr implements GeorgiouAST {
	/**
	 * The earlier lines nest here, so the first line is the innermost, with null under it.
	 */
	public TExpr expr;
	public GeorgiouAST line;

	public TExpr(TExpr expr, GeorgiouAST line){
		this.expr = expr;
		this.line = line;
	}

	public void accept(GeorgiouASTVisitor visitor, Input in){
		visitor.visit(this, in);
	}
}
