// Stand-in for the unalcol library, which no registry serves: only the members this program calls.
package unalcol.types.real.array;

import java.util.Arrays;
import java.util.function.Supplier;

public class DoubleArray {
	/**
	 * The min, max, median, average, variance and deviation of the values.
	 */
	public static Supplier<double[]> statistics_with_median(double[] values) {
		double[] sorted = values.clone();
		Arrays.sort(sorted);
		int n = sorted.length;
		double median = (n % 2 == 1) ? sorted[n / 2] : (sorted[n / 2 - 1] + sorted[n / 2]) / 2;
		double average = 0, variance = 0;
		for (double v : sorted)
			average += v / n;
		for (double v : sorted)
			variance += (v - average) * (v - average) / n;
		double[] statistics = { sorted[0], sorted[n - 1], median, average, variance, Math.sqrt(variance) };
		return () -> statistics;
	}
}
