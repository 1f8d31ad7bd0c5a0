/*
 * Scores a ProgramSetting as the mean of the values returned by the evaluators registered through
 * addEvaluator. exist reports whether any evaluator already uses a given agent location.
 */
package emst.evolution.test.maze;

import emst.environment.AgentLocation;
import emst.evolution.test.ProgramSetting;

import unalcol.optimization.OptimizationFunction;
import unalcol.types.collection.vector.Vector;

public class MazeProgramTester<I> extends OptimizationFunction<ProgramSetting<I>> {
	
	protected Vector<AgentProgramEvaluator<I>> evaluators = new Vector<AgentProgramEvaluator<I>>();
	
	public void addEvaluator(AgentProgramEvaluator<I> evaluator){
		evaluators.add(evaluator);
	}

	@Override
	public Double apply(ProgramSetting<I> instructions) {
		double fitness = 0;
		for(AgentProgramEvaluator<I> evaluator: evaluators)
			fitness = fitness + evaluator.apply(instructions);
		// Each evaluator counts equally; e.g. scores of 4 and 6 give 5.
		return fitness/evaluators.size();
	}
	
	/**
	 * Matching relies on AgentLocation's equals, not on identity.
	 */
	public boolean exist(AgentLocation location){
		for(AgentProgramEvaluator<I> evaluator: evaluators)
			if( evaluator.getLocation().equals(location))
				return true;
		return false;
	}
	
	public int size(){
		return evaluators.size();
	}

	public AgentProgramEvaluator<I> getEvaluator(int i) {
		return evaluators.get(i);
	}
	
	

}
