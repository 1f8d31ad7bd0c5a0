/*
 * Scores a maze run by adding, over every agent, its marker count minus gamma times its action
 * count, so exploring raises fitness and acting lowers it.
 */
package emst.evolution.language.fitness.optimization;

import emst.environment.Maze;

import unalcol.agents.Percept;
import unalcol.optimization.OptimizationFunction;

public class F1 extends OptimizationFunction<Maze> {
	private double gamma;// Balance between explored places and performed actions
	
	public F1(double gamma){
		this.gamma = gamma;
	}

	public Double apply(Maze maze) {
		double fitness = 0;
		for(int i = 0; i < maze.agentsNumber(); i++){
			fitness+=evaluate(maze, i);
		}
		return fitness;
	}
	
	private double evaluate(Maze maze, int index){
		double explored = maze.getMarker(index).getCount();
		// With gamma 0.5, a marker count of 10 and 4 actions give 10 - 0.5*4 = 8.
		return explored-gamma*maze.getActionsCount(index);
	}
	
	/**
	 * Unboxes the percept's exit attribute, so that attribute must hold a Boolean.
	 */
	public boolean isInExit(Percept prcpt){
		return (Boolean) prcpt.getAttribute("exit");
	}

}
