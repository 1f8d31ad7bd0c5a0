package emst.environment;

import unalcol.agents.Agent;
import unalcol.agents.Percept;
import unalcol.agents.simulate.SimulatedAgent;

/**
 * Perceives whether the agent stands on an exit and which sides, relative to its heading, are open.
 */
public class Sensor {

	/**
	 * The order must follow the clockwise headings of AgentLocation, so that offset i turns
	 * heading into side i.
	 */
	private static final String[] SIDES = {"front", "right", "back", "left"};

	public Percept sense(Agent agent, Maze maze){
		AgentLocation location = (AgentLocation)((SimulatedAgent)agent).getAttribute(Maze.LOCATION);
		MazeStructure structure = maze.getStructure();
		Percept percept = new Percept();
		percept.setAttribute("exit", structure.isExit(location.x, location.y));
		for(int i=0; i<SIDES.length; i++)
			percept.setAttribute(SIDES[i], structure.isClear(location.x, location.y, (location.dir+i)%4));
		return percept;
	}
}
