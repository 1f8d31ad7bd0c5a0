package emst.environment;

import emst.environment.generate.MazeGenerator;

import unalcol.agents.Percept;
import unalcol.agents.simulate.SimulatedAgent;

/**
 * Moves the agent one cell in its heading when its front is open.
 */
public class AdvanceActuator extends Actuator {

	public AdvanceActuator(){
		super("advance");
	}

	public String perform(SimulatedAgent agent, Percept percept){
		if(!(Boolean)percept.getAttribute("front"))
			return "Wall in front";
		// A new location replaces the old one, so anyone holding the old object still sees the
		// previous cell.
		AgentLocation l = (AgentLocation)agent.getAttribute(Maze.LOCATION);
		agent.setAttribute(Maze.LOCATION, new AgentLocation(l.x + MazeGenerator.dx[l.dir], l.y + MazeGenerator.dy[l.dir], l.dir));
		return code;
	}
}
