/*
 * Moves one agent through a small maze by calling act directly, checking its location, marker
 * counts, the front sensor, reaching the exit, death and the action count.
 */
package emst.environment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import unalcol.agents.Action;
import unalcol.agents.Agent;
import unalcol.agents.AgentProgram;
import unalcol.agents.Percept;
import unalcol.types.collection.vector.Vector;

public class MazeTest {

	@Test
	public void actuatorsMoveTurnAndStopTheAgent(){
		MazeStructure structure = new MazeStructure(3);
		structure.addWall(1, 0, 0);
		structure.addExit(2, 0);
		Maze maze = new Maze(new Vector<Agent>(), structure, new Sensor());
		maze.addActuator(new AdvanceActuator());
		maze.addActuator(new RotateActuator());
		maze.addActuator(new DieActuator());
		// The program never acts; the test drives the agent itself.
		maze.addAgent(new AgentProgram(){
			public Action compute(Percept percept){ return null; }
			public void init(){}
		});
		maze.setAgentLocation(0, 1, 1, 0);
		Agent agent = maze.getAgent(0);

		maze.act(agent, new Action("advance"));
		assertEquals(new AgentLocation(1, 0, 0), maze.getAgentLocation(0));
		assertEquals(2, maze.getMarker(0).getCount());
		assertFalse((Boolean)maze.sense(agent).getAttribute("front"));
		// A second advance with front already false leaves the location unchanged.
		maze.act(agent, new Action("advance"));
		assertEquals(new AgentLocation(1, 0, 0), maze.getAgentLocation(0));
		// Rotating changes only the last location value; one advance from there reaches the exit.
		maze.act(agent, new Action("rotate"));
		assertEquals(new AgentLocation(1, 0, 1), maze.getAgentLocation(0));
		maze.act(agent, new Action("advance"));
		assertTrue(maze.isInExit(0));
		assertEquals(3, maze.getMarker(0).getCount());
		maze.act(agent, new Action("die"));
		assertFalse(maze.areThereAlive());
		assertEquals(4, maze.getActionsCount(0));
	}
}
