/*
 * Evaluator for String programs run by an Ariadne agent over an AriadneV1Interpreter. The three
 * constructors only forward the maze source (file name, structure or reader), the start location
 * and the fitness function.
 */
package emst.evolution.language.fitness.evaluator;

import emst.agent.language.Ariadne;
import emst.agent.language.LanguageAgentProgam;
import emst.environment.AgentLocation;
import emst.environment.Maze;
import emst.environment.MazeStructure;
import emst.evolution.language.fitness.LanguageAgentProgramEvaluator;
import emst.language.interpreter.language.ariadne.v1.AriadneV1Interpreter;

import java.io.IOException;

import unalcol.io.ShortTermMemoryReader;
import unalcol.optimization.OptimizationFunction;

public class AriadneV1Evaluator extends LanguageAgentProgramEvaluator<String>{

	public AriadneV1Evaluator(String mazefile, AgentLocation location,
			OptimizationFunction<Maze> function) throws IOException {
		super(mazefile,location,function);
	}

	public AriadneV1Evaluator(MazeStructure structure, AgentLocation location, OptimizationFunction<Maze> function) {
		super(structure,location,function);
	}
	
	public AriadneV1Evaluator(ShortTermMemoryReader reader,
			AgentLocation location, OptimizationFunction<Maze> function) throws IOException {
		super(reader,location,function);
	}

	@Override
	public LanguageAgentProgam createLanguageAgentProgram(String program) {
		// A new interpreter is built on each call, so agents made here never share an interpreter
		// instance. Action and warning limits are set on it afterwards by createAgentProgram.
		AriadneV1Interpreter interpreter = new AriadneV1Interpreter();
		return new Ariadne(interpreter,program);
	}

}
