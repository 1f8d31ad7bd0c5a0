/*
 * Scores a program by building a new maze around the stored structure, placing the program's agent
 * at the stored location, and stepping the maze until no agent is alive. The finished maze and the
 * agent's stoppable program then go to the subclass's assess, along with the maze function's
 * value, and assess returns the final quality. The structure, location and function are fixed at
 * construction.
 */
package emst.evolution.test.maze;

import emst.agent.StoppableAgentProgram;
import emst.environment.AdvanceActuator;
import emst.environment.AgentLocation;
import emst.environment.DieActuator;
import emst.environment.Maze;
import emst.environment.MazeStructure;
import emst.environment.RotateActuator;
import emst.environment.Sensor;
import emst.evolution.test.ProgramSetting;
import emst.io.MazeStructureReader;
import emst.types.Pair;

import java.io.FileReader;
import java.io.IOException;

import unalcol.agents.Agent;
import unalcol.io.ShortTermMemoryReader;
import unalcol.optimization.OptimizationFunction;
import unalcol.types.collection.vector.Vector;

/**
 * Scores a program by running its agent from a location of a maze. Shared by many threads, so it
 * keeps no state of a run.
 */
public abstract class AgentProgramEvaluator<I> extends OptimizationFunction<ProgramSetting<I>> {

	protected MazeStructure structure;
	protected AgentLocation location;
	protected OptimizationFunction<Maze> function;

	public AgentProgramEvaluator(String mazefile, AgentLocation location, OptimizationFunction<Maze> function) throws IOException {
		// The file is read through the reader constructor, where MazeStructureReader closes it
		// once reading ends.
		this(new ShortTermMemoryReader(new FileReader(mazefile)), location, function);
	}

	public AgentProgramEvaluator(ShortTermMemoryReader reader, AgentLocation location, OptimizationFunction<Maze> function) throws IOException {
		this(MazeStructureReader.read(reader), location, function);
	}

	public AgentProgramEvaluator(MazeStructure structure, AgentLocation location, OptimizationFunction<Maze> function){
		this.structure = structure;
		this.location = location;
		this.function = function;
	}

	public AgentLocation getLocation(){
		return location;
	}

	public abstract StoppableAgentProgram createAgentProgram(ProgramSetting<I> instructions);

	public abstract Double assess(Pair<Maze,StoppableAgentProgram> environment, Double evaluation);

	/**
	 * Runs the program's agent from the location until it dies.
	 */
	public Maze simulate(ProgramSetting<I> instructions){
		// Each call builds its own maze with advance, rotate and die actuators, so runs never
		// share a maze.
		Maze maze = new Maze(new Vector<Agent>(), structure, new Sensor());
		maze.addActuator(new AdvanceActuator());
		maze.addActuator(new RotateActuator());
		maze.addActuator(new DieActuator());
		maze.addAgent(createAgentProgram(instructions));
		// The only agent is index 0, and it starts at the stored cell and heading.
		maze.setAgentLocation(0, location.x, location.y, location.dir);
		while(maze.areThereAlive())
			maze.act();
		return maze;
	}

	@Override
	public Double apply(ProgramSetting<I> instructions){
		Maze maze = simulate(instructions);
		// The cast holds because the agent's program comes from createAgentProgram.
		StoppableAgentProgram program = (StoppableAgentProgram)maze.getAgent(0).getProgram();
		return assess(new Pair<Maze,StoppableAgentProgram>(maze, program), function.apply(maze));
	}
}
