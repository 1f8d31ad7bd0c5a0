package emst.environment.generate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import emst.environment.MazeStructure;
import emst.environment.generate.exits.NonDividedMaze;
import emst.environment.generate.exits.ThreeWalls;
import emst.environment.generate.walls.ModifiedWilson;
import emst.environment.generate.walls.Wilson;
import emst.types.Coordinate;

import org.junit.Test;

public class MazeGenerationTest {

	/**
	 * Counts walls around a cell; 3 marks a dead end.
	 */
	private static int closedSides(MazeStructure maze, int loc){
		Coordinate c = maze.restore(loc);
		int closed = 0;
		for(int d=0; d<4; d++)
			closed += maze.isClear(c.x, c.y, d) ? 0 : 1;
		return closed;
	}

	@Test
	public void wilsonMazesAreJoinedWithoutLoops(){
		NonDividedMaze reach = new NonDividedMaze(0);
		for(MazeGenerator generator: new MazeGenerator[]{new Wilson(), new ModifiedWilson(0)}){
			MazeStructure maze = generator.apply(10);
			for(int loc=0; loc<100; loc++)
				assertEquals(closedSides(maze, loc) == 3, reach.isExitValid(maze, maze.restore(loc)));
		}
		// ModifiedWilson(1) still builds a maze of the size asked for.
		assertEquals(10, new ModifiedWilson(1).apply(10).size);
	}

	@Test
	public void exitLocatorsPutEachExitOnADeadEnd(){
		// About 3 cells in 10 are dead ends: a random locator passes five mazes once in 200000.
		for(int i=0; i<5; i++)
			for(ExitLocator locator: new ExitLocator[]{new ThreeWalls(2), new NonDividedMaze(2)}){
				MazeStructure maze = locator.apply(new Wilson().apply(10));
				// Two exits asked for, two placed.
				assertEquals(2, maze.exits.size());
				for(int exit: maze.exits)
					assertEquals(3, closedSides(maze, exit));
			}
		// Cell 0 is closed from inside only: it is entered, never left. Only cell 1's first open
		// neighbour leads to every cell.
		for(int i=0; i<20; i++){
			MazeStructure oneWay = new MazeStructure(2);
			for(int d=0; d<4; d++)
				oneWay.addWall(0, 0, d);
			// Repeated 20 times, so a locator that picked by chance would fail at least once.
			assertTrue(new NonDividedMaze(1).apply(oneWay).isExit(1, 0));
		}
	}
}
