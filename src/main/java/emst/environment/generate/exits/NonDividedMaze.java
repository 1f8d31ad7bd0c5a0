/*
 * Chooses exit cells for a maze so that, from each chosen exit, a depth-first flood fill over open
 * passages reaches every cell. init fills nonmarked with every cell index from 0 to size*size-1.
 * next draws candidate indices from that pool through MazeGenerator.getOne, converts each with
 * structure.restore and tests it with isExitValid. It falls back to rand() once getOne reports a
 * negative index.
 */
package emst.environment.generate.exits;

import emst.environment.MazeStructure;
import emst.environment.generate.ExitLocator;
import emst.environment.generate.MazeGenerator;
import emst.types.Coordinate;

import unalcol.types.collection.list.Stack;
import unalcol.types.collection.vector.Vector;

public class NonDividedMaze extends ExitLocator {

	/**
	 * Offsets per direction index: 0 moves y by -1, 1 moves x by +1, 2 moves y by +1 and 3 moves x
	 * by -1, so dx and dy must stay index-aligned.
	 */
	public static final int [] dx = {0,1,0,-1};
	public static final int [] dy = {-1,0,1,0};
	
	/**
	 * Pool of candidate cell indices; it is created in init, so next must not be called before
	 * init.
	 */
	protected Vector<Integer> nonmarked;
	
	public NonDividedMaze(int exits) {
		super(exits);
	}
	
	public void init(MazeStructure input){
		super.init(input);
		int lenght = input.size*input.size;
		nonmarked = new Vector<Integer>();
		for(int i=0; i<lenght; i++)
			nonmarked.add(i);
	}
	
	protected Coordinate next(MazeStructure structure){
		Coordinate exit = find(structure);
		return (exit != null) ? exit: rand();
	}
	
	private Coordinate find(MazeStructure structure){
		
		int exit = MazeGenerator.getOne(nonmarked);
		// Stops on the first valid candidate or when getOne returns a negative index, which find
		// then turns into null.
		while(exit >= 0 && !isExitValid(structure, structure.restore(exit))){
			exit = MazeGenerator.getOne(nonmarked);
		}
		return (exit < 0)? null: structure.restore(exit);
	}
	
	// An exit is valid when every cell of the maze can be reached from it.
	public boolean isExitValid(MazeStructure structure, Coordinate exit){
		
		boolean [][] marked = new boolean[structure.size][structure.size];
		Stack<Coordinate> stack = new Stack<Coordinate>();
		marked[exit.x][exit.y] = true;

		// count starts at 1 for the exit and grows once per popped cell, so in a 5x5 maze the exit
		// is valid only when 25 cells are visited.
		int count = 1;
		Coordinate node = exit;
		for(int d=0; stack.isEmpty() && d<4; d++){
			node = moveTo(exit,d);
			if(structure.isValidLocation(node.x, node.y) && structure.isClear(exit.x,exit.y,d)){
				stack.add(node);
				marked[node.x][node.y] = true;
			}
		}
		while(!stack.isEmpty()){
			node = stack.pop();
			count++;
			for(int d=0; d<4; d++){
				Coordinate aux = moveTo(node,d);
				// isValidLocation filters off-grid neighbours before marked is indexed, and
				// marking at push time keeps any cell from being pushed or counted twice.
				if(structure.isValidLocation(aux.x, aux.y) && structure.isClear(node.x,node.y,d) &&
				 !marked[aux.x][aux.y]){
					stack.add(aux);
					marked[aux.x][aux.y] = true;
				}
			}
		}
		if(count == structure.size*structure.size)
			return true;
		return false;
	}
	
	/**
	 * No bounds check is made, so the result may lie outside the grid: (0,0) with direction 0
	 * gives (0,-1).
	 */
	public Coordinate moveTo(Coordinate loc, int dir){
		return new Coordinate(loc.x + dx[dir], loc.y + dy[dir]);
	}
	
}
