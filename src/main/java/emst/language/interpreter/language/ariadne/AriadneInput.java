package emst.language.interpreter.language.ariadne;

import emst.agent.memory.ExplorationMemory;
import emst.language.interpreter.language.Input;

import unalcol.agents.Percept;

/**
 * The percept with the agent's memory and the direction that a program assigned.
 */
public class AriadneInput extends Input {

	public ExplorationMemory memory;
	/**
	 * Written by a program's assignment; a new input starts at zero.
	 */
	public int direction;

	public AriadneInput(ExplorationMemory memory, Percept perception){
		super(perception);
		this.memory = memory;
	}
}
