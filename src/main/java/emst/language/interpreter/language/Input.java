package emst.language.interpreter.language;

import unalcol.agents.Percept;

/**
 * What a program is run on.
 */
public class Input {

	/**
	 * The percept the program decides on.
	 */
	public Percept perception;

	public Input(Percept perception){
		this.perception = perception;
	}
}
