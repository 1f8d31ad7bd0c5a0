/*
 * Collects each generation's best program setting as a JSON object that holds its params as a
 * list, its program as text, and its quality.
 */
package emst.evolution.json.haea;

import emst.evolution.json.JSONManager;
import emst.evolution.test.ProgramSetting;

import java.util.stream.Collectors;
import java.util.stream.DoubleStream;

import org.json.simple.JSONObject;

/**
 * The best program setting of each generation, with its quality.
 */
public class JSONProgramSettingManager<T> extends JSONManager {

	protected JSONObject generations = new JSONObject();

	public JSONProgramSettingManager(){
		super("generation");
	}

	public void add(ProgramSetting<T> best, double quality){
		JSONObject obj = new JSONObject();
		obj.put("params", DoubleStream.of(best.params).boxed().collect(Collectors.toList()));
		obj.put("program", String.valueOf(best.program));
		obj.put("quality", quality);
		// The key is the name plus the entry count before adding, giving generation0, generation1,
		// and so on.
		generations.put(name+generations.size(), obj);
	}

	@Override
	public JSONObject encode(){
		return generations;
	}
}
