/*
 * Holds a repeat statement whose count is either fixed or drawn from a random generator, along
 * with the nested program it runs; getTimes yields the count, toString prints it and accept hands
 * the node to a visitor.
 */
package emst.language.interpreter.language.ariadne.v2.ast;

import emst.language.StringUtil;
import emst.language.interpreter.language.ariadne.AriadneInput;
import emst.language.interpreter.language.ariadne.v2.AriadneASTVisitor;

import unalcol.random.integer.IntUniform;

public class TRepeat extends TStatement {
	public int times;

	public TProgram program;
	
	public IntUniform rand; 
	
	public TRepeat(int times, TProgram program) {
		this.times = times;
		this.program = program;
		rand = null;
	}
	
	/**
	 * Repeat whose count is drawn from the given random generator.
	 */
	public TRepeat(IntUniform rand, TProgram program){
		// While rand is set, times stays 0 and getTimes ignores it.
		this.times =0;
		this.program = program;
		this.rand = rand;
	}

	public String toString(){
		String ret = "repeat ";
		if(rand!=null)
			ret += "rand "+rand.next()+" times";
		else
			ret += times + " times";
		if (program != null){
			ret += "\n"+StringUtil.nest(program);
		}
		return ret;
	}
	
	public void accept(AriadneASTVisitor visitor, AriadneInput in) {
		visitor.visit(this,in);		
	}

	public int getTimes() {
		// With a generator, every call draws a fresh value and adds one to it, so two calls on the
		// same node can return different counts.
		return rand==null?times:rand.next()+1;
	}

	

	
}
