/*
 * Runs agents built from an interpreter and source text, feeding percepts in turn and joining the
 * returned action codes, to check Ariadne v1 restarting its tree, the ways it answers die, and
 * Georgiou branching on a sensor.
 */
package emst.agent.language;

import static org.junit.Assert.assertEquals;

import emst.language.interpreter.language.ariadne.v1.AriadneV1Interpreter;
import emst.language.interpreter.language.georgiou.GeorgiouInterpreter;
import emst.language.interpreter.language.language1.Language1Interpreter;

import org.junit.Test;

import unalcol.agents.Percept;

public class LanguageAgentTest {

	private static final String PROGRAM = "advance repeat 2 times { rotate advance }";

	private Percept percept(boolean exit, boolean front){
		Percept percept = new Percept();
		percept.setAttribute("exit", exit);
		percept.setAttribute("front", front);
		return percept;
	}

	/**
	 * Step i uses percept i modulo their count, so two percepts alternate and a single one repeats
	 * every step.
	 */
	private String run(LanguageAgentProgam<?> agent, int actions, Percept... percepts){
		String codes = "";
		for(int i=0; i<actions; i++)
			codes += agent.compute(percepts[i % percepts.length]).getCode() + " ";
		return codes.trim();
	}

	private Ariadne ariadne(String program, long actions, long warnings){
		Ariadne agent = new Ariadne(new AriadneV1Interpreter(), program);
		agent.getInterpreter().setMaxAllowedActions(actions);
		agent.getInterpreter().setMaxAllowedWarnings(warnings);
		agent.init();
		return agent;
	}

	@Test
	public void ariadneV1HandsOutItsProgramAndStartsAgain(){
		// PROGRAM yields advance, then rotate advance twice: five actions; the sixth call restarts
		// the tree, giving advance rotate again.
		assertEquals("advance rotate advance rotate advance advance rotate", run(ariadne(PROGRAM, 100, 100), 7, percept(false, true)));
		// The inner repeat gives advance twice before each rotate, and the outer repeat doubles
		// that.
		assertEquals("advance advance rotate advance advance rotate", run(ariadne("repeat 2 times { repeat 2 times { advance } rotate }", 100, 100), 6, percept(false, true)));
		Ariadne language1 = new Ariadne(new Language1Interpreter(), PROGRAM);
		language1.init();
		// Built without setting limits, Language1Interpreter still matches v1 for six actions.
		assertEquals("advance rotate advance rotate advance advance", run(language1, 6, percept(false, true)));
	}

	@Test
	public void ariadneV1DiesAtItsLimitsAtTheExitAndWithoutActions(){
		// An action limit of 3 lets three actions through; the fourth call answers die.
		assertEquals("advance rotate advance die", run(ariadne(PROGRAM, 3, 100), 4, percept(false, true)));
		Ariadne warned = ariadne(PROGRAM, 100, 1);
		// Only the blocked front differs, with a warning limit of 1; death still comes on the
		// fourth call, after two warnings.
		assertEquals("advance rotate advance die", run(warned, 4, percept(false, false)));
		assertEquals(2, warned.getInterpreter().warnings());
		assertEquals("die", run(ariadne(PROGRAM, 100, 100), 1, percept(true, true)));
		// Both this program and the next give no action in a whole pass, so next returns null and
		// the agent answers die.
		assertEquals("die", run(ariadne("", 100, 100), 1, percept(false, true)));
		assertEquals("die", run(ariadne("repeat 3 times { }", 100, 100), 1, percept(false, true)));
		Ariadne stopped = ariadne(PROGRAM, 100, 100);
		stopped.stop();
		assertEquals("die", run(stopped, 1, percept(false, true)));
	}

	@Test
	public void georgiouChoosesByThePerceptAndLoops(){
		SimpleLanguageAgent agent = new SimpleLanguageAgent(new GeorgiouInterpreter(), "if front move else turn");
		agent.init();
		assertEquals("advance rotate advance rotate", run(agent, 4, percept(false, true), percept(false, false)));
	}
}
