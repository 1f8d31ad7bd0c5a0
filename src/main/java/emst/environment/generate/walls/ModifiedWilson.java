/*
 * Variant of Wilson that also keeps marked cells in an ascending list, so a walk can start from an
 * already marked cell. Each step picks from marked or nonmarked according to the MarkedSelector
 * probability. A marked start first opens the wall toward a random neighbour, and the path is
 * built from there.
 */
package emst.environment.generate.walls;

import emst.environment.MazeStructure;

import unalcol.types.collection.vector.Vector;

public class ModifiedWilson extends Wilson {

	private MarkedSelector marker;
	
	protected Vector<Integer> marked;
	protected int size;

	public ModifiedWilson(double probability){
		marker = new MarkedSelector();
		marker.setMarkedProbability(probability);
	}
	
	public double getMarkedProbability() {
		return marker.getMarkedProbability();
	}

	public void setMarkedProbability(double probability) {
		marker.setMarkedProbability(probability);
	}	
	
	/**
	 * marked must exist before super.init, because Wilson.init calls mark, which dispatches here
	 * and inserts into marked.
	 */
	public void init(Integer size){
		marked = new Vector<Integer>();
		super.init(size);
	}
	
	public void mark(int loc){

		super.mark(loc);
		if(marked.size() == 0)
			marked.add(loc);
		else{
			// The element at idx decides whether loc goes just after or just before it, which
			// keeps marked in ascending order.
			int idx = binarySearch(marked, loc);
			if(marked.get(idx) < loc)
				marked.add(idx+1,loc);
			else
				marked.add(idx,loc);
		}
	}
	
	protected boolean isAccomplished(){
		if(nonmarked.size() == 0)
			return true;
		return false;
	}
	
	protected void applyStep(MazeStructure structure){
		int loc = marker.selectMark() ? chooseOne(marked): chooseOne(nonmarked);
		// connect removes the wall and returns the neighbour, or returns loc itself when the move
		// stays in place.
		if(find(marked,loc) >= 0)
			loc = connect(structure,loc,randDir.generate());
		buildPath(structure,loc);
	}

	public boolean selectMark() {
		return marker.selectMark();
	}
	
}
