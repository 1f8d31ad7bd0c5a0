/*
 * Holds one maze file path, the maze structure read from it and a list of agent start locations,
 * and encodes the path and locations as JSON. Every constructor reads the file at once, so a
 * missing file fails construction with FileNotFoundException. The count-based constructor adds
 * random start positions one at a time. Each new position is checked against the locations already
 * added.
 */
package emst.evolution.json.setting;

import emst.environment.AgentLocation;
import emst.environment.MazeStructure;
import emst.evolution.json.JSONManager;
import emst.io.MazeStructureReader;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

import unalcol.io.ShortTermMemoryReader;
import unalcol.random.integer.IntUniform;
import unalcol.types.collection.vector.Vector;

public class MazeSetting extends JSONManager {

	public String dir;
	public MazeStructure structure;
	public Vector<AgentLocation> locations;
	
	public MazeSetting(String dir) throws FileNotFoundException, IOException{
		this(dir,new Vector<AgentLocation>());
	}
	
	/**
	 * The given vector is stored as is, so later addLocation calls also change the caller's
	 * vector.
	 */
	public MazeSetting(String dir, Vector<AgentLocation> loc) throws FileNotFoundException, IOException{

		super("maze");
		this.dir = dir;
		structure = MazeStructureReader.read(new ShortTermMemoryReader(new FileReader(dir)));
		locations = loc;
	}

	public MazeSetting(String dir, int locations) throws FileNotFoundException, IOException{
		this(dir);
		for(int i=0; i<locations; i++){
			addLocation(findAvailableLocation());
		}
	}
	public void addLocation(AgentLocation loc){
		locations.add(loc);
	}
	private AgentLocation findAvailableLocation(){
		// x and y both come from gen, built over structure.size, and the heading d is Math.random
		// scaled and truncated to 0..3.
		IntUniform gen = new IntUniform(structure.size);
		AgentLocation location = null;
		
		// Redraws until the position is not an exit and differs, by AgentLocation.equals, from
		// every stored location.
		do{
			int x = gen.next();
			int y = gen.next();
			int d = (int) (Math.random()*4);
			location = new AgentLocation(x,y,d);
		}
		while(structure.isExit(location.x, location.y) || !isAvailableLocation(location));
		
		return location;
	}
	
	private boolean isAvailableLocation(AgentLocation location){
		
		for(AgentLocation loc: locations)
			if(loc.equals(location))
				return false;
		return true;
	}
	
	@Override
	public JSONObject encode() {
		JSONObject obj = new JSONObject();
		// The maze is encoded only by its file path; the structure itself is not written. Each
		// location becomes an object with keys x, y and dir.
		obj.put("dir", dir);
		obj.put("locations", encodeLocations());
		return obj;
	}

	private JSONArray encodeLocations(){
		JSONArray obj = new JSONArray();
		for(AgentLocation location: locations)
			obj.add(encodeLocation(location));
		return obj;
	}
	private JSONObject encodeLocation(AgentLocation location){
		JSONObject obj = new JSONObject();
		obj.put("x", location.x);
		obj.put("y", location.y);
		obj.put("dir", location.dir);
		return obj;
	}
}
