/*
 * Runs the usual HAEA step, then hands the new population's best solution and its quality to the
 * JSON manager, adding one entry per generation.
 */
package emst.evolution.haea;

import emst.evolution.json.haea.JSONProgramSettingManager;
import emst.evolution.test.ProgramSetting;

import unalcol.evolution.haea.HaeaOperators;
import unalcol.evolution.haea.HaeaStep;
import unalcol.search.RealQualityGoal;
import unalcol.search.population.Population;
import unalcol.search.selection.Selection;
import unalcol.search.solution.Solution;

/**
 * A HAEA step that hands each generation's best to its JSON manager.
 */
public class ModifiedHaeaStep<T> extends HaeaStep<T> {

	protected JSONProgramSettingManager<?> jsonManager;

	public ModifiedHaeaStep(int popsize, Selection<T> selection, HaeaOperators<T> operators){
		super(popsize, selection, operators);
	}

	public JSONProgramSettingManager<?> getJsonManager(){
		return jsonManager;
	}

	public void setJsonManager(JSONProgramSettingManager<?> jsonManager){
		this.jsonManager = jsonManager;
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	@Override
	public Population<T> apply(Population<T> population){
		// The JSON manager must be set before apply runs.
		Population<T> next = super.apply(population);
		Solution<T> best = next.best();
		// The best's object is cast to ProgramSetting and its QUALITY datum to Double, so T must
		// be a ProgramSetting and the step must already have stored the quality.
		jsonManager.add((ProgramSetting)best.object(), (Double)best.data(RealQualityGoal.QUALITY));
		return next;
	}
}
