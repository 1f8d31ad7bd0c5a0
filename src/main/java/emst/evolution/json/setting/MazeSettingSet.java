/*
 * Groups MazeSetting entries under the JSON name mazes. The folder constructor picks size files at
 * random from path, and repeats are possible because each draw is independent. Each maze it picks
 * gets locations random agent starts.
 */
package emst.evolution.json.setting;

import emst.evolution.json.JSONManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.json.simple.JSONObject;

import unalcol.random.integer.IntUniform;
import unalcol.types.collection.vector.Vector;

public class MazeSettingSet extends JSONManager {

	public Vector<MazeSetting> mazes;

	public MazeSettingSet() {
		this(new Vector<MazeSetting>());
	}
	
	public MazeSettingSet(Vector<MazeSetting> mazes) {
		super("mazes");
		this.mazes = mazes;
	}
	
	public MazeSettingSet(String path, int size, int locations) throws FileNotFoundException, IOException {

		this();
		File folder = new File(path);
		File[] listOfFiles = folder.listFiles();
		// Each draw is an index into the listFiles array. listFiles returns null for a path that
		// is not a directory, which fails at listOfFiles.length.
		IntUniform gen = new IntUniform(listOfFiles.length);
		
		for(int i=0; i<size; i++){
			mazes.add(new MazeSetting(path+"/"+listOfFiles[gen.next()].getName(),locations));
		}
	}

	public JSONObject encode() {
		
		JSONObject obj = new JSONObject();
		for(int i=0; i< mazes.size(); i++){
			MazeSetting setting = mazes.get(i);
			// Keys are the setting name followed by its index, such as name+"0" and name+"1", so
			// repeated names still give distinct keys.
			obj.put(setting.name+""+i, setting.encode());
		}
		return obj;
		
	}
	
	
}
