/*
 * Mutates a program setting: the wrapped operator varies the program, while createNewParameters
 * adds one to the action limit and takes one from the warning limit.
 */
package emst.evolution.operator;

import emst.evolution.test.ProgramSetting;

import unalcol.search.variation.Variation_1_1;

public class ProgramSettingVariation1_1<T> extends Variation_1_1<ProgramSetting<T>> implements PunisherRewarder {

	protected Variation_1_1<T> operator;

	public ProgramSettingVariation1_1(Variation_1_1<T> operator){
		this.operator = operator;
	}

	@Override
	public ProgramSetting<T> apply(ProgramSetting<T> x) {
		return new ProgramSetting<T>(operator.apply(x.program), createNewParameters(x.params));
	}
}
