package emst.evolution.operator;

import unalcol.clone.Clone;

/**
 * Variations give their children one more action (reward) and one warning less (punish).
 */
public interface PunisherRewarder {

	/**
	 * Overriding reward or punish changes how every variation's children differ from their parent.
	 */
	default double reward(double value){
		return value + 1;
	}

	default double punish(double value){
		return value - 1;
	}

	/**
	 * The clone keeps the parent's array untouched; only the first two entries change, the first
	 * rewarded and the second punished, so params needs at least two entries.
	 */
	default double[] createNewParameters(double[] params){
		double[] parameters = (double[]) Clone.create(params);
		parameters[0] = reward(parameters[0]);
		parameters[1] = punish(parameters[1]);
		return parameters;
	}
}
