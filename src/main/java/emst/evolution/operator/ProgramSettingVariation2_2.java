/*
 * Adapts a two-parent, two-child program variation to ProgramSetting pairs. The wrapped operator
 * recombines the two programs, and each child gets createNewParameters applied to its own parent's
 * params.
 */
package emst.evolution.operator;

import emst.evolution.test.ProgramSetting;

import unalcol.search.variation.Variation_2_2;

public class ProgramSettingVariation2_2<T> extends Variation_2_2<ProgramSetting<T>> implements PunisherRewarder {

	protected Variation_2_2<T> operator;
	
	public ProgramSettingVariation2_2(Variation_2_2<T> operator){
		this.operator = operator;
	}
	
	@Override
	public ProgramSetting<T>[] apply(ProgramSetting<T> x1, ProgramSetting<T> x2) {
		// Child 0 pairs with x1's parameters and child 1 with x2's, so the operator must return at
		// least two children.
		T[] childs = operator.apply(x1.program, x2.program);
		return new ProgramSetting[]{
				new ProgramSetting<T>(childs[0], createNewParameters(x1.params)),
				new ProgramSetting<T>(childs[1], createNewParameters(x2.params))
		};
	}

}
