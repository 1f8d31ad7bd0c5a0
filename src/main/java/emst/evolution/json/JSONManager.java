package emst.evolution.json;

import org.json.simple.JSONObject;

/**
 * Something written to the results file under its name.
 */
public abstract class JSONManager {

	/**
	 * This is the key under which encode's result goes in the setting's JSON.
	 */
	public String name;

	public JSONManager(String name){
		this.name = name;
	}

	public abstract JSONObject encode();
}
