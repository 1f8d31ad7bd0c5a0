package emst.language.interpreter.language;

import java.util.Scanner;

import unalcol.agents.Action;
import unalcol.agents.Percept;
import unalcol.types.collection.vector.Vector;

/**
 * Runs a program entered as S on inputs I, giving outputs O, within a number of actions and of
 * warnings.
 */
public abstract class LanguageInterpreter<S,I,O> {

	/**
	 * With the defaults of Long.MAX_VALUE there is in effect no limit.
	 */
	protected long maxAllowedActions = Long.MAX_VALUE;
	protected long maxAllowedWarnings = Long.MAX_VALUE;
	protected long actions;
	protected long warnings;
	protected boolean stopped;

	/**
	 * Parses the program and resets the counts.
	 */
	public void enter(S source){
		// Counts are reset before parsing, so entering a new program also clears a stop.
		actions = 0;
		warnings = 0;
		stopped = false;
		parse(source);
	}

	protected abstract void parse(S source);

	public abstract O compute(I input);

	public void stop(){
		stopped = true;
	}

	public long warnings(){
		return warnings;
	}

	public void setMaxAllowedActions(long max){
		maxAllowedActions = max;
	}

	public void setMaxAllowedWarnings(long max){
		maxAllowedWarnings = max;
	}

	/**
	 * True once stopped, once max-allowed actions were handed out, or once the warnings pass
	 * max-allowed warnings.
	 */
	protected boolean exhausted(){
		// Actions use >= and warnings use >: a limit of 3 actions ends after the third, while a
		// limit of 0 warnings ends after the first warning.
		return stopped || actions >= maxAllowedActions || warnings > maxAllowedWarnings;
	}

	/**
	 * The action alone, or die when there is none; advance with the front closed is a warning.
	 */
	protected Vector<Action> answer(Action action, Percept percept){
		if(action == null)
			action = new Action("die");
		else{
			actions++;
			// The percept must hold a Boolean "front", or this throws.
			if(action.getCode().equals("advance") && !(Boolean)percept.getAttribute("front"))
				warnings++;
		}
		Vector<Action> answer = new Vector<Action>();
		answer.add(action);
		return answer;
	}

	protected static void expect(Scanner words, String word){
		// The word is consumed even when it does not match. Scanner throws if no word is left.
		if(!words.next().equals(word))
			throw new IllegalArgumentException("Expected " + word);
	}
}
