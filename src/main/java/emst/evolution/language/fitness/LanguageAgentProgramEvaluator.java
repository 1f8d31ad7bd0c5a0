/*
 * Base evaluator for agents driven by a language interpreter. Subclasses supply
 * createLanguageAgentProgram. createAgentProgram builds the agent from ProgramSetting.program and
 * sets the interpreter's action and warning limits from the first two params entries. assess
 * passes the evaluation through unchanged.
 */
package emst.evolution.language.fitness;

import emst.agent.StoppableAgentProgram;
import emst.agent.language.LanguageAgentProgam;
import emst.environment.AgentLocation;
import emst.environment.Maze;
import emst.environment.MazeStructure;
import emst.evolution.test.ProgramSetting;
import emst.evolution.test.maze.AgentProgramEvaluator;
import emst.types.Pair;

import java.io.IOException;

import unalcol.io.ShortTermMemoryReader;
import unalcol.optimization.OptimizationFunction;

public abstract class LanguageAgentProgramEvaluator<I> extends AgentProgramEvaluator<I> {

	public LanguageAgentProgramEvaluator(ShortTermMemoryReader reader,
			AgentLocation location, OptimizationFunction<Maze> function) throws IOException {
		super(reader, location,function);
	}
	
	public LanguageAgentProgramEvaluator(String mazefile,
			AgentLocation location, OptimizationFunction<Maze> function) throws IOException {
		super(mazefile, location, function);
	}
	
	public LanguageAgentProgramEvaluator(MazeStructure structure,
			AgentLocation location, OptimizationFunction<Maze> function) {
		super(structure, location, function);
	}

	/**
	 * The environment pair is ignored, and synchronized makes concurrent calls on one evaluator
	 * run one at a time.
	 */
	public synchronized Double assess(Pair<Maze,StoppableAgentProgram> environment, Double evaluation){
		return evaluation;
	}
	
	public StoppableAgentProgram createAgentProgram(ProgramSetting<I> instructions) {
		LanguageAgentProgam agent = createLanguageAgentProgram(instructions.program);
		// params needs at least two entries: params[0] caps actions and params[1] caps warnings,
		// and both are cast to long.
		agent.getInterpreter().setMaxAllowedActions((long) instructions.params[0]);
		agent.getInterpreter().setMaxAllowedWarnings((long) instructions.params[1]);
		return agent;
	}
	
	public abstract LanguageAgentProgam createLanguageAgentProgram(I program);
}
