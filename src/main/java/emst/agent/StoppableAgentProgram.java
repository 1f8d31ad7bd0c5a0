package emst.agent;

import unalcol.agents.AgentProgram;

/**
 * An agent program that can be told to stop.
 */
public interface StoppableAgentProgram extends AgentProgram {
	/**
	 * Callers use stop to end a run from outside the program's own steps.
	 */
	void stop();
}
