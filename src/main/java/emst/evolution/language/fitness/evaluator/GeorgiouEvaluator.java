/*
 * Evaluator for String programs run by a SimpleLanguageAgent over a GeorgiouInterpreter. Each
 * constructor forwards the maze source, start location and fitness function to the base class. The
 * action and warning caps on the interpreter come from ProgramSetting.params in
 * createAgentProgram.
 */
package emst.evolution.language.fitness.evaluator;

import emst.agent.language.LanguageAgentProgam;
import emst.agent.language.SimpleLanguageAgent;
import emst.environment.AgentLocation;
import emst.environment.Maze;
import emst.environment.MazeStructure;
import emst.evolution.language.fitness.LanguageAgentProgramEvaluator;
import emst.language.interpreter.language.georgiou.GeorgiouInterpreter;

import java.io.IOException;

import unalcol.io.ShortTermMemoryReader;
import unalcol.optimization.OptimizationFunction;

public class GeorgiouEvaluator extends LanguageAgentProgramEvaluator<String>{

	public GeorgiouEvaluator(String mazefile, AgentLocation location,
			OptimizationFunction<Maze> function, long time, long warnings) throws IOException {
		super(mazefile,location,function);
	}

	public GeorgiouEvaluator(MazeStructure structure, AgentLocation location, OptimizationFunction<Maze> function, long time, long warnings) {
		super(structure,location,function);
	}
	
	public GeorgiouEvaluator(ShortTermMemoryReader reader,
			AgentLocation location, OptimizationFunction<Maze> function, long time, long warnings) throws IOException {
		super(reader,location,function);
	}

	@Override
	public LanguageAgentProgam createLanguageAgentProgram(String program) {
		// Each call builds its own GeorgiouInterpreter, so no two agents share one.
		return new SimpleLanguageAgent(new GeorgiouInterpreter(),program);
	}

}
