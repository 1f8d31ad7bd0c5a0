package emst.evolution.search.population;

import unalcol.descriptors.Descriptors;
import unalcol.search.population.Population;
import unalcol.types.real.array.DoubleArray;

/**
 * The statistics of the population's qualities: min, max, median, average, variance, deviation.
 */
public class PopulationDescriptors<T> extends Descriptors<Population<T>> {

	public double[] descriptors(Population<T> population){
		// All solutions are scored through the goal. A null quality makes the unboxing below
		// throw.
		Double[] quality = population.goal().apply(population.solutions);
		double[] values = new double[quality.length];
		for(int i=0; i<values.length; i++)
			values[i] = quality[i];
		return DoubleArray.statistics_with_median(values).get();
	}
}
