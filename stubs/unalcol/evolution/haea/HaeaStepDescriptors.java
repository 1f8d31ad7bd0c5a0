// Stand-in for the unalcol library, which no registry serves: only the members this program calls.
package unalcol.evolution.haea;

import unalcol.descriptors.Descriptors;

/**
 * The descriptors registered for the step's operators.
 */
@SuppressWarnings("rawtypes")
public class HaeaStepDescriptors extends Descriptors<HaeaStep> {
	@SuppressWarnings("unchecked")
	public double[] descriptors(HaeaStep step) {
		return Descriptors.get(step.operators.getClass()).descriptors(step.operators);
	}
}
