/*
 * Ends the agent's run by setting its status to zero, whatever it perceived, and returns the die
 * code.
 */
package emst.environment;

import unalcol.agents.Percept;
import unalcol.agents.simulate.SimulatedAgent;

/**
 * Stops the agent.
 */
public class DieActuator extends Actuator {

	public DieActuator(){
		super("die");
	}

	public String perform(SimulatedAgent agent, Percept percept){
		agent.status = 0;
		return code;
	}
}
