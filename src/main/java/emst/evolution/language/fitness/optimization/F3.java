/*
 * Scores a maze run as the mean over agents of explored squared divided by one plus actions; e.g.
 * 6 explored with 2 actions gives 36/3 = 12.
 */
package emst.evolution.language.fitness.optimization;

import emst.environment.Maze;

import unalcol.optimization.OptimizationFunction;

public class F3 extends OptimizationFunction<Maze> {

	public Double apply(Maze maze) {
		double fitness = 0;
		for(int i = 0; i < maze.agentsNumber(); i++){
			double explored = maze.getMarker(i).getCount();
			double actions = maze.getActionsCount(i);
			// The added 1 keeps an agent with zero actions from dividing by zero.
			fitness+= explored*explored/(1+actions);
		}
		return fitness/maze.agentsNumber();
	}

}
