package emst.evolution.language.fitness;

import emst.environment.AgentLocation;
import emst.evolution.test.ProgramSetting;
import emst.evolution.test.maze.AgentProgramEvaluator;

import unalcol.types.collection.vector.Vector;

/**
 * Runs one program from many locations, each on a thread of its slot, and keeps the locations
 * from which its agent ends on an exit.
 */
public class ManagerLanguageAgentProgramRunner<I> {

	protected ProgramSetting<I> program;
	protected Thread[] runners;
	protected Vector<AgentLocation> solved = new Vector<AgentLocation>();

	public ManagerLanguageAgentProgramRunner(ProgramSetting<I> program, int slots){
		this.program = program;
		runners = new Thread[slots];
	}

	/**
	 * Forgets what was solved.
	 */
	public void init(){
		// A new vector replaces the old one, so a vector returned by solved before init stays as
		// it was.
		solved = new Vector<AgentLocation>();
	}

	/**
	 * A free slot, or -1 while every slot runs.
	 */
	public int find(){
		// A slot is free when it never ran or its thread has ended.
		for(int i=0; i<runners.length; i++)
			if(runners[i] == null || !runners[i].isAlive())
				return i;
		return -1;
	}

	/**
	 * idx should come from find; a slot still running is overwritten without being joined.
	 */
	public void evaluate(int idx, AgentProgramEvaluator<I> evaluator){
		runners[idx] = new Thread(() -> {
			// The simulation holds a single agent, so agent 0 is the program's agent.
			if(evaluator.simulate(program).isInExit(0))
				record(evaluator.getLocation());
		});
		runners[idx].start();
	}

	/**
	 * Synchronized because several runner threads add to the same vector.
	 */
	private synchronized void record(AgentLocation location){
		solved.add(location);
	}

	public void waitForEnd() throws InterruptedException{
		for(Thread runner: runners)
			if(runner != null)
				runner.join();
	}

	/**
	 * Read this only after waitForEnd, once no runner is still adding.
	 */
	public Vector<AgentLocation> solved(){
		return solved;
	}
}
