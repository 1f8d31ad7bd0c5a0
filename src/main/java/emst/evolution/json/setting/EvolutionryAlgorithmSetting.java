/*
 * Encodes the run settings (title, popsize, iterations) and nests each added manager's own
 * encoding under that manager's name, so one call yields the whole results object.
 */
package emst.evolution.json.setting;

import emst.evolution.json.JSONManager;

import org.json.simple.JSONObject;

import unalcol.types.collection.vector.Vector;

/**
 * The settings of an evolutionary algorithm, with what it ran on.
 */
public class EvolutionryAlgorithmSetting extends JSONManager {

	public String title;
	public int popsize;
	public int iterations;
	protected Vector<JSONManager> managers = new Vector<JSONManager>();

	public EvolutionryAlgorithmSetting(String title, int popsize, int iterations){
		super("setting");
		this.title = title;
		this.popsize = popsize;
		this.iterations = iterations;
	}

	public void addManager(JSONManager manager){
		managers.add(manager);
	}

	@Override
	public JSONObject encode(){
		JSONObject obj = new JSONObject();
		obj.put("title", title);
		obj.put("popsize", popsize);
		obj.put("iterations", iterations);
		// Managers are encoded in the order they were added, and a manager whose name equals an
		// earlier key replaces that entry.
		for(JSONManager manager: managers)
			obj.put(manager.name, manager.encode());
		return obj;
	}
}
