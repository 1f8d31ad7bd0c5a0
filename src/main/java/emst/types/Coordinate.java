package emst.types;

/**
 * A cell of a maze.
 */
public class Coordinate {
	/**
	 * Public and mutable, with no equals, so two objects for one cell are not equal.
	 */
	public int x;
	public int y;

	public Coordinate(int x, int y){
		this.x = x;
		this.y = y;
	}
}
