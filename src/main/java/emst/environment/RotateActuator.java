/*
 * Replaces the agent's location with one in the same cell whose heading is (dir+1)%4, so heading 3
 * (left) wraps to 0 (up).
 */
package emst.environment;

import unalcol.agents.Percept;
import unalcol.agents.simulate.SimulatedAgent;

/**
 * Turns the agent a quarter turn clockwise.
 */
public class RotateActuator extends Actuator {

	public RotateActuator(){
		super("rotate");
	}

	public String perform(SimulatedAgent agent, Percept percept){
		AgentLocation l = (AgentLocation)agent.getAttribute(Maze.LOCATION);
		agent.setAttribute(Maze.LOCATION, new AgentLocation(l.x, l.y, (l.dir+1)%4));
		return code;
	}
}
