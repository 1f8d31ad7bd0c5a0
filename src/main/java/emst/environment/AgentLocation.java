package emst.environment;

/**
 * The cell of an agent and its heading (0 up, 1 right, 2 down, 3 left).
 */
public class AgentLocation {
	public int x;
	public int y;
	public int dir;

	/**
	 * Cell 0,0 heading up.
	 */
	public AgentLocation(){
		this(0, 0, 0);
	}

	public AgentLocation(int x, int y, int dir){
		this.x = x;
		this.y = y;
		this.dir = dir;
	}

	@Override
	public boolean equals(Object obj){
		if(!(obj instanceof AgentLocation))
			return false;
		AgentLocation other = (AgentLocation)obj;
		return x == other.x && y == other.y && dir == other.dir;
	}
}
