/*
 * Carves a maze Wilson-style over cell indices 0 to size*size-1. init resets the structure with
 * fill(false), puts every index in nonmarked and marks one random cell as the seed. Each applyStep
 * hands PathBuilder a random unmarked cell together with this generator, and generation ends when
 * nonmarked is empty.
 */
package emst.environment.generate.walls;

import emst.environment.MazeStructure;
import emst.environment.generate.MazeGenerator;

import unalcol.types.collection.vector.Vector;

public class Wilson extends MazeGenerator {

	private PathBuilder pathBuilder;
	protected Vector<Integer> nonmarked;
	
	public Wilson(){
		pathBuilder = new PathBuilder();
	}
	
	public void init(Integer size){
		super.init(size);
		structure.fill(false);

		// Must come before the loop, because the loop bound reads pathBuilder.getSize().
		pathBuilder.setSize(size*size);

		nonmarked = new Vector<Integer>();
		for(int i=0; i<pathBuilder.getSize(); i++){
			nonmarked.add(i);
		}	
		mark(chooseOne(nonmarked));		
	}
	
	public void mark(int loc){
		// Marking a cell that is already marked finds nothing and leaves nonmarked unchanged.
		int idx = find(nonmarked,loc);
		if(idx >=0)
			nonmarked.remove(idx);
	}
		
	protected boolean isAccomplished(){
		
		if(nonmarked.size() == 0)
			return true;
		return false;
	}
	
	protected void applyStep(MazeStructure structure){
		pathBuilder.buildPath(structure, chooseOne(nonmarked),this);
	}
	
	public void buildPath(MazeStructure structure, int loc){
		pathBuilder.buildPath(structure, loc,this);
	}

	
	public int connect(MazeStructure structure, int loc, int dir) {
		
		// When moveTo returns loc itself, no wall is removed and loc is returned.
		int next = moveTo(structure,loc,dir);
		if(loc != next)
			removeWall(structure,loc,dir);
		return next;
	}
	
	public boolean isMarked(int loc){
		// A cell counts as marked once its index is absent from nonmarked.
		if(find(nonmarked,loc) == -1)
			return true;
		return false;
	}
}
