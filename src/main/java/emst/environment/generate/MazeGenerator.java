/*
 * Serves as the base for maze builders. apply creates an all-open MazeStructure of the given size
 * through init, then calls the subclass's applyStep until isAccomplished returns true. The static
 * helpers work on flat cell indices: they move between neighbouring cells, open or close a wall on
 * both sides of a shared edge, and pick or remove entries from a Vector assumed sorted ascending.
 */
package emst.environment.generate;

import emst.environment.MazeStructure;
import emst.types.Coordinate;

import unalcol.algorithm.Algorithm;
import unalcol.random.integer.IntUniform;
import unalcol.types.collection.vector.Vector;

abstract public class MazeGenerator extends Algorithm<Integer,MazeStructure>{

	public static final IntUniform randDir = new IntUniform(4);

	/**
	 * Direction d moves by (dx[d], dy[d]): 0 is y-1, 1 is x+1, 2 is y+1, 3 is x-1; inv[d] is the
	 * opposite direction.
	 */
	public static final int dx[] = {0,1,0,-1};
	public static final int dy[] = {-1,0,1,0};
	public static final int inv[] = {2,3,0,1};

	protected MazeStructure structure;

	@Override
	public void init(Integer parameter) {
		super.init(parameter);
		structure = new MazeStructure(parameter.intValue());
	}

	@Override
	public MazeStructure apply(Integer args) {
		// Step 1. Initialization
		init(args);
		MazeStructure output = output();
		// Step 2. Building the maze
		while (!isAccomplished()) {
			applyStep(output);
		}
		// Step 3. Returning the solution	
		return output;
	}

	protected abstract boolean isAccomplished();

	protected abstract void applyStep(MazeStructure structure);

	@Override
	public MazeStructure output() {
		return structure;
	}

	public static int find(Vector<Integer> array, int loc){
		int pos = binarySearch(array, loc);		
		// binarySearch returns the first index whose value is not below loc, so a mismatch there
		// means loc is absent; e.g. in [2,5,9], loc 6 lands on index 2, and since 9 differs the
		// result is -1.
		return (array.size() > 0 && array.get(pos) == loc) ? pos : -1;
	}

	public static int binarySearch(Vector<Integer> array, int loc) {
		int l = 0;
		int h = array.size() - 1;
		while (l < h) {
			int middle = (l + h) >> 1;
			if (array.get(middle) < loc) {
				l = middle + 1;
			} else {
				h = middle;
			}
		}
		return l;
	}

	public static int chooseOne(Vector<Integer> array){
		if(array.size() > 0)
			return array.get(new IntUniform(array.size()).generate());
		else
			return -1;
	}
	
	public static void removeWall(MazeStructure output, int loc, int dir){
		Coordinate coord = output.restore(loc);
		output.removeWall(coord.x,coord.y,dir);
		// The neighbour's opposite side is changed too, so both cells agree on the shared edge; an
		// off-grid neighbour is ignored by MazeStructure.
		output.removeWall(coord.x + dx[dir], coord.y + dy[dir], inv[dir]);
	}
	
	public static void addWall(MazeStructure output, int loc, int dir){
		Coordinate coord = output.restore(loc);
		output.addWall(coord.x,coord.y,dir);
		output.addWall(coord.x + dx[dir], coord.y + dy[dir], inv[dir]);
	}
	
	public static int moveTo(MazeStructure output, int loc, int dir){
		Coordinate coord = output.restore(loc);
		if(output.isValidLocation(coord.x + dx[dir], coord.y + dy[dir]))
			return output.parse(coord.x + dx[dir], coord.y + dy[dir]);
		else
			return loc;
	}
	
	public static int getOne(Vector<Integer> array){
		int exit = chooseOne(array);
		// The chosen value is located again by binary search, so the array must be sorted for the
		// right entry to be removed.
		int pos = find(array, exit);
		array.remove(pos);
		return exit;
	}

}
