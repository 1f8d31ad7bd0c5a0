/*
 * Reads the first file in data/testing into a setting with 30 starts and checks none is an exit
 * and none repeats, then checks a set's JSON keeps each maze's dir.
 */
package emst.evolution.json.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import emst.environment.AgentLocation;

import java.io.File;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;
import org.junit.Test;

public class MazeSettingTest {

	@Test
	public void settingPlacesDistinctNonExitLocations() throws Exception {
		MazeSetting setting = new MazeSetting(new File("data/testing").listFiles()[0].getPath(), 30);
		assertEquals(30, setting.locations.size());
		for(AgentLocation location: setting.locations){
			assertFalse(setting.structure.isExit(location.x, location.y));
			// First and last index match only when the location occurs once.
			assertEquals(setting.locations.indexOf(location), setting.locations.lastIndexOf(location));
		}
	}

	@Test
	public void setEncodesEachMazeFile() throws Exception {
		MazeSettingSet set = new MazeSettingSet("data/testing", 3, 1);
		// Parsing the encoded text back checks the JSON a reader would see, under keys maze0,
		// maze1 and maze2.
		JSONObject json = (JSONObject)JSONValue.parse(set.encode().toString());
		for(int i=0; i<3; i++)
			assertEquals(set.mazes.get(i).dir, ((JSONObject)json.get("maze"+i)).get("dir"));
	}
}
