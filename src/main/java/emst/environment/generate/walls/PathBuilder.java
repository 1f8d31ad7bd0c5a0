package emst.environment.generate.walls;

import emst.environment.MazeStructure;
import emst.environment.generate.MazeGenerator;

/**
 * Builds Wilson's loop-erased random walk from a cell to the marked tree.
 */
public class PathBuilder {

	private int size;

	public int getSize(){
		return size;
	}

	public void setSize(int size){
		this.size = size;
	}

	/**
	 * Walks at random from loc until a marked cell, keeping the last way out of each cell (which
	 * erases the loops), then carves and marks that path. A marked loc builds nothing.
	 */
	public void buildPath(MazeStructure structure, int loc, Wilson wilson){
		// Each cell keeps only the last direction it was left by. Revisits overwrite it, so the
		// second walk skips every loop.
		int[] way = new int[size];
		int cell = loc;
		while(!wilson.isMarked(cell)){
			int dir = MazeGenerator.randDir.generate();
			int next = MazeGenerator.moveTo(structure, cell, dir);
			// A move that leaves the cell unchanged is blocked and is not recorded.
			if(next != cell){
				way[cell] = dir;
				cell = next;
			}
		}
		cell = loc;
		// Each cell is marked before it is connected, so the path joins the tree one cell at a
		// time.
		while(!wilson.isMarked(cell)){
			wilson.mark(cell);
			cell = wilson.connect(structure, cell, way[cell]);
		}
	}
}
