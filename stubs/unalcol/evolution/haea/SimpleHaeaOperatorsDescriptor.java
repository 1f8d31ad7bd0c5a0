// Stand-in for the unalcol library, which no registry serves: only the members this program calls.
package unalcol.evolution.haea;

import unalcol.descriptors.Descriptors;

/**
 * The mean rate of each operator over the individuals.
 */
@SuppressWarnings("rawtypes")
public class SimpleHaeaOperatorsDescriptor extends Descriptors<SimpleHaeaOperators> {
	public double[] descriptors(SimpleHaeaOperators operators) {
		double[] mean = new double[operators.operators.length];
		for (double[] rate : operators.rates)
			for (int i = 0; i < mean.length; i++)
				mean[i] += rate[i] / operators.rates.length;
		return mean;
	}
}
