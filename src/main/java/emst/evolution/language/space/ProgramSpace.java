package emst.evolution.language.space;

import emst.evolution.test.ProgramSetting;

import unalcol.search.space.Space;

/**
 * Empty programs with the starting time (most actions) and warnings.
 */
public class ProgramSpace implements Space<ProgramSetting<String>> {

	protected double time;
	protected double warnings;

	public ProgramSpace(double time, double warnings){
		this.time = time;
		this.warnings = warnings;
	}

	/**
	 * Each call builds a new params array, so programs taken from the space never share one.
	 */
	public ProgramSetting<String> get(){
		return new ProgramSetting<String>("", new double[]{time, warnings});
	}
}
