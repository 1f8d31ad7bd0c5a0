package emst.evolution.test;

import java.util.Arrays;

/**
 * A program with its parameters: params[0] the most actions, params[1] the most warnings.
 */
public class ProgramSetting<T> {
	public T program;
	public double[] params;

	public ProgramSetting(T program, double[] params){
		this.program = program;
		this.params = params;
	}

	/**
	 * The program, then the params on a new line.
	 */
	public String toString(){
		return program + "\n" + Arrays.toString(params);
	}
}
