// Stand-in for the unalcol library, which no registry serves: only the members this program calls.
package unalcol.agents.simulate;

import unalcol.agents.AgentProgram;
import unalcol.agents.Percept;

/**
 * An agent living in a simulated environment, with attributes by name.
 */
public class SimulatedAgent extends unalcol.agents.Agent {
	protected Percept attributes = new Percept();

	public SimulatedAgent(Environment environment, AgentProgram program) {
		super(program);
	}

	public Object getAttribute(String name) {
		return attributes.getAttribute(name);
	}

	public void setAttribute(String name, Object value) {
		attributes.setAttribute(name, value);
	}
}
