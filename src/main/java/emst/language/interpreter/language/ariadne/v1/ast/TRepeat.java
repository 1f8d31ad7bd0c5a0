/*
 * Holds a repeat statement as a fixed count plus the nested program it runs, prints it as a header
 * line with the nested body below, and hands itself to a visitor through accept.
 */
package emst.language.interpreter.language.ariadne.v1.ast;

import emst.language.StringUtil;
import emst.language.interpreter.language.ariadne.AriadneInput;
import emst.language.interpreter.language.ariadne.v1.AriadneV1ASTVisitor;

public class TRepeat extends TStatement {
	public int times;
	
	public TProgram program;


	public TRepeat(int times, TProgram program) {
		this.times = times;
		this.program = program;		
	}

	public String toString(){
		String ret = "repeat " + times + " times";
		// A null body prints only the header line.
		if (program != null){
			ret += "\n"+StringUtil.nest(program);
		}
		return ret;
	}
	
	public void accept(AriadneV1ASTVisitor visitor, AriadneInput in) {
		visitor.visit(this,in);		
	}	

	
}
