// Stand-in for the unalcol library, which no registry serves: only the members this program calls.
package unalcol.evolution.haea;

import java.util.Arrays;

import unalcol.random.integer.IntRoulette;
import unalcol.search.variation.Variation;

public class SimpleHaeaOperators<T> extends HaeaOperators<T> {
	protected Variation<T>[] operators;
	protected double[][] rates;

	public SimpleHaeaOperators(Variation<T>[] operators) {
		this.operators = operators;
	}

	public void init(int individuals) {
		rates = new double[individuals][operators.length];
		for (double[] rate : rates)
			Arrays.fill(rate, 1.0 / operators.length);
	}

	public Variation<T> get(int operator) {
		return operators[operator];
	}

	public int select(int individual) {
		return new IntRoulette(rates[individual]).generate();
	}

	/**
	 * The rate grows or shrinks by a random fraction of itself, then the rates add up to one again.
	 */
	public void update(int individual, int operator, boolean reward) {
		double[] rate = rates[individual];
		double delta = Math.random();
		rate[operator] *= reward ? 1 + delta : 1 - delta;
		double total = 0;
		for (double r : rate)
			total += r;
		for (int i = 0; i < rate.length; i++)
			rate[i] /= total;
	}
}
