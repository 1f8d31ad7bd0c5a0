/*
 * Static helpers that reach the Marker each agent stores under Maze.MARKER: one marks the cell of
 * the agent's current location, and the others fetch markers by agent index.
 */
package emst.environment;

import unalcol.agents.Agent;
import unalcol.agents.simulate.SimulatedAgent;
import unalcol.types.collection.vector.Vector;

/**
 * Reaches the marker that each agent carries.
 */
public class MarkerManager {

	public static void markAgentLocation(SimulatedAgent agent){
		AgentLocation location = (AgentLocation)agent.getAttribute(Maze.LOCATION);
		((Marker)agent.getAttribute(Maze.MARKER)).mark(location.x, location.y);
	}

	public static Vector<Marker> getMarkers(Vector<Agent> agents){
		Vector<Marker> markers = new Vector<Marker>();
		// Keeps agent order, so markers.get(i) belongs to agents.get(i).
		for(int i=0; i<agents.size(); i++)
			markers.add(getMarker(i, agents));
		return markers;
	}

	public static Marker getMarker(int index, Vector<Agent> agents){
		return (Marker)((SimulatedAgent)agents.get(index)).getAttribute(Maze.MARKER);
	}
}
