/*
 * Evaluator for String programs run by the same Ariadne agent type that AriadneV1Evaluator uses,
 * but over a Language1Interpreter. The constructors forward the maze source, start location and
 * fitness function.
 */
package emst.evolution.language.fitness.evaluator;

import emst.agent.language.Ariadne;
import emst.agent.language.LanguageAgentProgam;
import emst.environment.AgentLocation;
import emst.environment.Maze;
import emst.environment.MazeStructure;
import emst.evolution.language.fitness.LanguageAgentProgramEvaluator;
import emst.language.interpreter.language.language1.Language1Interpreter;

import java.io.IOException;

import unalcol.io.ShortTermMemoryReader;
import unalcol.optimization.OptimizationFunction;

public class Language1Evaluator extends LanguageAgentProgramEvaluator<String>{

	public Language1Evaluator(String mazefile, AgentLocation location, OptimizationFunction<Maze> function) throws IOException {
		super(mazefile,location,function);
	}
	
	public Language1Evaluator(MazeStructure structure, AgentLocation location, OptimizationFunction<Maze> function) {
		super(structure,location,function);
	}

	public Language1Evaluator(ShortTermMemoryReader reader, AgentLocation location, OptimizationFunction<Maze> function) throws IOException {
		super(reader,location,function);
	}

	@Override
	public LanguageAgentProgam createLanguageAgentProgram(String program) {
		// A fresh Language1Interpreter is made on each call, and createAgentProgram applies its
		// action and warning limits afterwards.
		return new Ariadne(new Language1Interpreter(),program);
	}

}
