package emst.language.interpreter.language.ariadne.v2;

import emst.language.interpreter.language.ariadne.AriadneInput;
import emst.language.interpreter.language.ariadne.v2.ast.TAssignment;
import emst.language.interpreter.language.ariadne.v2.ast.TElsif;
import emst.language.interpreter.language.ariadne.v2.ast.TIf;
import emst.language.interpreter.language.ariadne.v2.ast.TMoveTo;
import emst.language.interpreter.language.ariadne.v2.ast.TProgram;
import emst.language.interpreter.language.ariadne.v2.ast.TRepeat;
import emst.language.interpreter.language.ariadne.v2.ast.TWhile;

import unalcol.types.collection.list.Stack;

public class AriadneV2ASTExplorer implements AriadneASTVisitor {
	private Stack<AriadneV2AST> stack;
	private int direction = 29;
	
	public AriadneV2ASTExplorer(TProgram tree){
		stack = new Stack<AriadneV2AST>();
		addToStack(tree);
	}

	public void addToStack(AriadneV2AST elem) {
		if(elem!=null){
			stack.add(elem);
		}
	}

	/**
	 * Pops and visits one node, which may push its children, then returns the new top without
	 * visiting it; null once the whole tree has run.
	 */
	public AriadneV2AST next(AriadneInput in) {
		// Input direction is reset to the last assigned value before every step, so an assignment
		// persists across later steps.
		in.direction = direction;
		if(!stack.isEmpty())
			stack.pop().accept(this,in);
		return stack.isEmpty()?null:stack.get();
	}

	public void visit(TProgram p, AriadneInput in) {
		addToStack(p.program);
		addToStack(p.statement);
	}

	@Override
	public void visit(TMoveTo expr, AriadneInput m) {
		// Not relevant
	}

	/**
	 * The loop pushes itself beneath its body, so the condition is re-checked after each pass.
	 */
	public void visit(TWhile w, AriadneInput in) {
		if(w.evaluate(in)){
			addToStack(w);
			addToStack(w.program);
		}
	}

	/**
	 * The node keeps its count, so a loop inside another loop runs in full each time it is
	 * reached.
	 */
	public void visit(TRepeat r, AriadneInput in) {
		if(r.times>0){
			// A copy with one pass fewer is pushed under the body, so it is visited once the body
			// finishes.
			addToStack(new TRepeat(r.times-1, r.program));
			addToStack(r.program);			
		}
	}

	public void visit(TIf i, AriadneInput in) {
		if(i.evaluate(in)){
			addToStack(i.program);
		}else{
			TElsif ees = i.elsif;
			// Takes the first elsif whose condition holds; the else branch runs only when none
			// does.
			while(ees!=null && !ees.evaluate(in))
				ees = ees.elsif;
			if(ees!=null)
				addToStack(ees.program);
			else
				addToStack(i.elsep);
		}			
	}

	@Override
	public void visit(TElsif expr, AriadneInput m) {
		// Not relevant.
	}

	public void visit(final TAssignment assignment, AriadneInput in) {
		assignment.assign(in);
		direction = in.direction;
	}
}
