/*
 * Scores a maze run as the mean over agents of stretched-tanh terms for exploration, actions and
 * interpreter warnings. The constructor normalises the weights. An agent standing in an exit gets
 * a fixed 2 in place of the exploration term.
 */
package emst.evolution.language.fitness.optimization;

import emst.agent.language.LanguageAgentProgam;
import emst.environment.Maze;

import unalcol.optimization.OptimizationFunction;

public class F2 extends OptimizationFunction<Maze> {
	private double weight_explore;// Balance between explored places and performed actions
	private double weight_actions;// Balance between explored places and performed actions
	private double weight_warnings;// Weight of the interpreter warnings
	private double stretching;
	
	public F2(double weight_explore, double weight_actions, double weight_warnings, double stretching){
		// Weights are divided by their sum so they add to 1; e.g. 2, 1, 1 become 0.5, 0.25, 0.25.
		double total = weight_explore+weight_actions+weight_warnings;
		this.weight_explore = weight_explore/total;
		this.weight_actions = weight_actions/total;
		this.weight_warnings = weight_warnings/total;
		this.stretching = stretching;
	}

	public Double apply(Maze maze) {
		double fitness = 0;
		for(int i = 0; i < maze.agentsNumber(); i++){
			double explored = maze.getMarker(i).getCount();
			double actions = maze.getActionsCount(i);
			double warnings = ((LanguageAgentProgam) maze.getAgent(i).getProgram()).getInterpreter().warnings();
			// This tanh stays below 1, so an exit agent's 2 beats any exploration score carrying
			// the same action and warning penalties.
			fitness+= (maze.isInExit(i))? (2-tanh(actions*weight_actions)-tanh(warnings*weight_warnings)) : 
				tanh(explored*weight_explore) - tanh(actions*weight_actions) - tanh(warnings*weight_warnings);
		}
		return fitness/maze.agentsNumber();
	}
	
	public double tanh(double x){
		// Equals tanh(stretching*x) in logistic form: x = 0 gives 0, and large positive x
		// approaches 1.
		return 2/(1+Math.exp(-2*x*stretching))-1;
	}
}
