/*
 * Records which cells of a MazeStructure grid have been visited, using one bit per cell at the
 * flat index from structure.parse. Coordinates outside the grid are ignored by mark and erase, and
 * isMarked reports them as unmarked.
 */
package emst.environment;

import unalcol.types.collection.bitarray.BitArray;

public class Marker{
	
	protected BitArray mark;
	
	protected MazeStructure structure;
	
	/**
	 * Rises only when a cell goes from unmarked to marked; erase leaves it unchanged.
	 */
	protected int count;
	
	public Marker(MazeStructure structure){
		this.structure = structure;
		this.mark = new BitArray(structure.size*structure.size, false);
		this.count = 0;
	}
	
	public MazeStructure getStructure(){
		return structure;
	}
	
	public void setStructure(MazeStructure structure){
		this.structure = structure;
		// Bits are copied by flat index up to the shorter length, not remapped by (x,y).
		BitArray aux = mark;
		mark = new BitArray(structure.size*structure.size, false);
		setMark(aux);
	}
	
	public BitArray getMark(){
		return mark;
	}
	
	public void setMark(BitArray mark){
		for(int i=0; i<Math.min(this.mark.size(),mark.size()); i++)
			this.mark.set(i,mark.get(i));
	}
	
	public void mark(int x, int y){
		if(structure.isValidLocation(x, y)){
			int loc = structure.parse(x,y);
			count += mark.get(loc) ? 0 : 1;
			mark.set(loc, true);
		}
	}
	
	public void erase(int x, int y){
		if(structure.isValidLocation(x, y))
			mark.set(structure.parse(x,y), false);
	}
	
	public boolean isMarked(int x, int y){
		if(structure.isValidLocation(x, y))
			return mark.get(structure.parse(x,y));
		else
			return false;
	}
	
	public int getCount(){
		return count;
	}
}
