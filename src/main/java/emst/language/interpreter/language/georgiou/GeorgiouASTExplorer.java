package emst.language.interpreter.language.georgiou;

import emst.language.interpreter.language.Input;
import emst.language.interpreter.language.georgiou.ast.TExpr;
import emst.language.interpreter.language.georgiou.ast.TIfElse;
import emst.language.interpreter.language.georgiou.ast.TMove;
import emst.language.interpreter.language.georgiou.ast.TTurn;

import unalcol.types.collection.list.Stack;

public class GeorgiouASTExplorer implements GeorgiouASTVisitor {
	
	private Stack<GeorgiouAST> stack;
	private TExpr start;
	
	public GeorgiouASTExplorer(TExpr tree){
		stack = new Stack<GeorgiouAST>();
		start = tree;
		addToStack(tree);
	}

	private void addToStack(GeorgiouAST e){
		if(e!=null){
			stack.add(e);
		}		
	}
	
	/**
	 * Line is pushed first so expr is popped and visited before it.
	 */
	public void visit(TExpr e, Input m) {
		addToStack(e.line);
		addToStack(e.expr);
	}

	public void visit(TMove e, Input m) {
		// No matters.
	}

	public void visit(TTurn e, Input m) {
		// No matters.
		
	}


	/**
	 * Only the chosen branch is pushed; a null branch pushes nothing.
	 */
	public void visit(TIfElse e, Input m) {
		if(e.evaluate(m)){
			addToStack(e.line);
		}else
			addToStack(e.otherwise);
	}

	/**
	 * Visits the top of the stack and restarts from the beginning
	 * when the stack runs empty.
	 *
	 * @param input current input
	 * @return the element on top of the stack.
	 */
	public GeorgiouAST next(Input input) {
		if(!stack.isEmpty())
			stack.pop().accept(this,input);
		if(stack.isEmpty()){			
			stack.add(start);			
		}
		return stack.isEmpty()?null:stack.get();
	}
}
