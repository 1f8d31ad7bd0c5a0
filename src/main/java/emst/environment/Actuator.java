package emst.environment;

import unalcol.agents.Percept;
import unalcol.agents.simulate.SimulatedAgent;

/**
 * Performs the action of its code on an agent, given what the agent perceived before acting.
 */
public abstract class Actuator {

	protected String code;

	public Actuator(String code){
		this.code = code;
	}

	public String getCode(){
		return code;
	}

	/**
	 * The percept is the one taken before acting, not the current state.
	 */
	public abstract String perform(SimulatedAgent agent, Percept percept);
}
