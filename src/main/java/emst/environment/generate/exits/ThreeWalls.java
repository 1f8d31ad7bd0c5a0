package emst.environment.generate.exits;

import emst.environment.MazeStructure;
import emst.environment.generate.ExitLocator;
import emst.environment.generate.MazeGenerator;
import emst.types.Coordinate;

import unalcol.types.collection.vector.Vector;

/**
 * Places each exit on a random dead end (a cell with exactly three closed sides) that is not an
 * exit yet, or on a random cell when there is none.
 */
public class ThreeWalls extends ExitLocator {

	public ThreeWalls(int exits){
		super(exits);
	}

	/**
	 * The maze is scanned in full on every call, so each exit costs one pass over all cells.
	 */
	protected Coordinate next(MazeStructure structure){
		Vector<Integer> deadEnds = new Vector<Integer>();
		for(int loc=0; loc<structure.size*structure.size; loc++){
			Coordinate c = structure.restore(loc);
			int closed = 0;
			for(int d=0; d<4; d++)
				closed += structure.isClear(c.x, c.y, d) ? 0 : 1;
			// Existing exits are left out, so a dead end is never chosen twice.
			if(closed == 3 && !structure.isExit(c.x, c.y))
				deadEnds.add(loc);
		}
		// With no dead end left, the random cell may repeat an existing exit.
		return deadEnds.isEmpty() ? rand() : structure.restore(MazeGenerator.chooseOne(deadEnds));
	}
}
