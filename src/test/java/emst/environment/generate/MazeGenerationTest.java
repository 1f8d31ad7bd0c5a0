package emst.environment.generate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import emst.environment.MazeStructure;
import emst.environment.generate.exits.NonDividedMaze;
import emst.environment.generate.exits.ThreeWalls;
import emst.environment.generate.walls.ModifiedWilson;
import emst.environment.generate.walls.Wilson;
import emst.types.Coordinate;

import org.junit.Test;

public class MazeGenerationTest {

	private final NonDividedMaze reach = new NonDividedMaze(0);

	@Test
	public void wilsonMazesReachEveryCell(){
		for(MazeGenerator generator: new MazeGenerator[]{new Wilson(), new ModifiedWilson(0)}){
			MazeStructure maze = generator.apply(10);
			for(int loc=0; loc<100; loc++)
				assertTrue(reach.isExitValid(maze, maze.restore(loc)));
		}
		assertEquals(10, new ModifiedWilson(1).apply(10).size);
	}

	@Test
	public void threeWallsPutsEachExitOnADeadEnd(){
		MazeStructure maze = new ThreeWalls(3).apply(new Wilson().apply(10));
		assertEquals(3, maze.exits.size());
		for(int exit: maze.exits){
			Coordinate c = maze.restore(exit);
			int closed = 0;
			for(int d=0; d<4; d++)
				closed += maze.isClear(c.x, c.y, d) ? 0 : 1;
			assertEquals(3, closed);
		}
	}

	@Test
	public void nonDividedMazePlacesExitsFromWhichEveryCellIsReached(){
		MazeStructure maze = new NonDividedMaze(2).apply(new Wilson().apply(10));
		assertEquals(2, maze.exits.size());
		for(int exit: maze.exits)
			assertTrue(reach.isExitValid(maze, maze.restore(exit)));
		// Cell 0 is closed from inside only: the others reach it, it reaches none, so it is never
		// chosen, even when drawn first.
		for(int i=0; i<20; i++){
			MazeStructure oneWay = new MazeStructure(2);
			for(int d=0; d<4; d++)
				oneWay.addWall(0, 0, d);
			assertFalse(new NonDividedMaze(1).apply(oneWay).isExit(0, 0));
		}
	}
}
