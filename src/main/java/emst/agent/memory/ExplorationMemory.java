/*
 * Keeps two growing logs in call order: store appends each percept and update each action. The
 * logs are not linked to each other, and clear empties both.
 */
package emst.agent.memory;

import unalcol.agents.Action;
import unalcol.agents.Percept;
import unalcol.types.collection.vector.Vector;

/**
 * What an agent perceived and did, in order.
 */
public class ExplorationMemory {

	protected Vector<Percept> percepts = new Vector<Percept>();
	protected Vector<Action> actions = new Vector<Action>();

	public void store(Percept percept){
		percepts.add(percept);
	}

	public void update(Action action){
		actions.add(action);
	}

	public void clear(){
		percepts.clear();
		actions.clear();
	}
}
