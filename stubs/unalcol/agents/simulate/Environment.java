// Stand-in for the unalcol library, which no registry serves: only the members this program calls.
package unalcol.agents.simulate;

import unalcol.agents.Agent;
import unalcol.types.collection.vector.Vector;

/**
 * Keeps the agents of a simulation; subclasses make them act.
 */
public class Environment {
	protected Vector<Agent> agents;
	protected long delay = 0;

	public Environment(Agent agent) {
		agents = new Vector<Agent>();
		agents.add(agent);
	}

	public Environment(Vector<Agent> agents) {
		this.agents = agents;
	}

	public Agent getAgent(int index) {
		return agents.get(index);
	}

	public boolean addAgent(Agent agent) {
		return agents.add(agent);
	}

	public int agentsNumber() {
		return agents.size();
	}

	/**
	 * No views exist in this program, so there is nothing to notify.
	 */
	public void updateViews(String message) {
	}
}
