package emst.environment.generate.walls;

/**
 * Decides, with the marked probability, whether a step starts from a marked cell.
 */
public class MarkedSelector {

	private double markedProbability;

	public double getMarkedProbability(){
		return markedProbability;
	}

	public void setMarkedProbability(double probability){
		markedProbability = probability;
	}

	/**
	 * Math.random is in [0,1), so 0 never selects a marked cell and 1 or more always does.
	 */
	public boolean selectMark(){
		return Math.random() < markedProbability;
	}
}
