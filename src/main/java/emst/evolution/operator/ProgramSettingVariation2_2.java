package emst.evolution.operator;

import emst.evolution.test.ProgramSetting;

import unalcol.clone.Clone;
import unalcol.search.variation.Variation_2_2;

public class ProgramSettingVariation2_2<T> extends Variation_2_2<ProgramSetting<T>> implements PunisherRewarder {

	protected Variation_2_2<T> operator;
	
	public ProgramSettingVariation2_2(Variation_2_2<T> operator){
		this.operator = operator;
	}
	
	@Override
	public ProgramSetting<T>[] apply(ProgramSetting<T> x1, ProgramSetting<T> x2) {
		// Each child keeps the parameters of the parent in the same position, so the variation
		// only recombines programs.
		T[] childs = operator.apply(x1.program, x2.program);
		return new ProgramSetting[]{
				new ProgramSetting<T>(childs[0], createNewParameters(x1.params)),
				new ProgramSetting<T>(childs[1], createNewParameters(x2.params))
		};
	}
	
	/**
	 * The clone keeps the parent's array untouched; only the first two entries change, the first
	 * rewarded and the second punished, so params needs at least two entries.
	 */
	private double[] createNewParameters(double[] params){
		double[] parameters = (double[]) Clone.create(params);
		parameters[0] = reward(parameters[0]);
		parameters[1] = punish(parameters[1]);
		return parameters;
	}

}
