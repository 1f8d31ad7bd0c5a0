/*
 * Places exits in a fixed pattern: apply stores the structure through init, then asks the
 * subclass's next for a cell once per wanted exit and adds each one. It changes the given
 * structure in place and returns it, and output returns that same structure.
 */
package emst.environment.generate;

import emst.environment.MazeStructure;
import emst.types.Coordinate;

import unalcol.algorithm.Algorithm;
import unalcol.random.integer.IntUniform;

/**
 * Adds a number of exits to a maze structure, each where next chooses.
 */
public abstract class ExitLocator extends Algorithm<MazeStructure,MazeStructure> {

	protected int exits;
	protected MazeStructure structure;

	public ExitLocator(int exits){
		this.exits = exits;
	}

	@Override
	public void init(MazeStructure input){
		super.init(input);
		structure = input;
	}

	@Override
	public MazeStructure apply(MazeStructure input){
		init(input);
		for(int i=0; i<exits; i++){
			Coordinate exit = next(structure);
			structure.addExit(exit.x, exit.y);
		}
		return structure;
	}

	@Override
	public MazeStructure output(){
		return structure;
	}

	protected abstract Coordinate next(MazeStructure structure);

	/**
	 * A random cell of the structure.
	 */
	protected Coordinate rand(){
		// Draws a cell index from size*size and restores it to coordinates.
		return structure.restore(new IntUniform(structure.size*structure.size).generate());
	}
}
