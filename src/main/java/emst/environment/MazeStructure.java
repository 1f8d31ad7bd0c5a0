/*
 * Stores a square maze as four bit arrays, one per direction, plus a list of exit cells kept as
 * flat indices. A set bit at a cell's flat index means that side is open, and a cleared bit means
 * a wall. A new structure starts with every side open and no exits. copy, clone and resize
 * transfer walls and exits cell by cell.
 */
package emst.environment;

import emst.types.Coordinate;

import unalcol.types.collection.bitarray.BitArray;
import unalcol.types.collection.vector.Vector;

public class MazeStructure{

	public int size;
	/**
	 * Indexed by direction 0 to 3; the bit is true when the side is clear, so addWall clears it
	 * and removeWall sets it.
	 */
	public BitArray walls[];
	public Vector<Integer> exits;

	public MazeStructure(int _size){
		size = _size;
		walls = new BitArray[4];
		for(int i=0; i<walls.length; i++){
			walls[i] = new BitArray(size*size,true);
			for(int j=0; j<walls[i].size(); j++)
				walls[i].set(j, true);
		}
		exits = new Vector<Integer>();
	}

	public boolean isClear(int x, int y, int dir){
		if(isValidLocation(x, y) && (walls[dir].get(parse(x,y))))
			return true;
		else
			return false;
	}

	public int parse(int x, int y){
		// Row-major: with size 5, (2,3) maps to 17, and restore(17) gives back (2,3).
		return y*size+x;
	}

	public void addWall(int x, int y, int dir){
		if(isValidLocation(x, y))
			walls[dir].set(parse(x,y), false);
	}

	public void removeWall(int x, int y, int dir){
		if(isValidLocation(x, y))
			walls[dir].set(parse(x,y), true);
	}

	public boolean isValidLocation(int x, int y){
		if(x < 0 || x >= size || y < 0 || y >= size)
			return false;
		else
			return true;
	}

	public void addExit(int x, int y){
		if(!isExit(x, y))
			exits.add(parse(x, y));
	}

	public void removeExit(int x, int y){
		if(isExit(x, y))
			exits.remove(exits.findIndex(parse(x, y)));
	}

	public boolean isExit(int x, int y){
		if(isValidLocation(x, y) && exits.findIndex(parse(x, y)) > -1)
			return true;
		else
			return false;		
	}

	public MazeStructure resize(int _size){
		MazeStructure structure = new MazeStructure(_size);
		copy(structure);
		return structure;
	}

	public void fill(boolean value){
		for(int i=0; i<walls.length; i++){
			for(int j=0; j<walls[i].size(); j++)
				walls[i].set(j, value);
		}
	}

	public Coordinate restore(int loc){
		return new Coordinate(loc % size, loc/size);
	}

	public void copy(MazeStructure structure){
		// Only the top-left limit-by-limit square is transferred; target cells beyond it keep
		// their state, and exits already in the target stay.
		int limit = Math.min(size, structure.size);
		for(int x=0;x<limit;x++){
			for(int y=0;y<limit;y++){
				for(int d=0;d<4;d++){
					if(isClear(x,y,d))
						structure.removeWall(x, y, d);
					else
						structure.addWall(x, y, d);
				}
				if(isExit(x, y))
					structure.addExit(x, y);
			}
		}
	}

	@Override
	public MazeStructure clone(){
		MazeStructure structure = new MazeStructure(size);
		copy(structure);
		return structure;
	}
}
