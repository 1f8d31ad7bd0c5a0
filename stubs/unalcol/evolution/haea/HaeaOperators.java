// Stand-in for the unalcol library, which no registry serves: only the members this program calls.
package unalcol.evolution.haea;

import unalcol.search.variation.Variation;

/**
 * The operators of HAEA with each individual's rates for them.
 */
public abstract class HaeaOperators<T> {
	/**
	 * Gives each of that many individuals the same rate for every operator.
	 */
	public abstract void init(int individuals);

	public abstract Variation<T> get(int operator);

	/**
	 * An operator drawn by the individual's rates.
	 */
	public abstract int select(int individual);

	/**
	 * Rewards the individual's rate of the operator, or punishes it.
	 */
	public abstract void update(int individual, int operator, boolean reward);
}
