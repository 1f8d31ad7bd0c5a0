/*
 * Scores Ariadne v1, Georgiou and Language1 programs on a corridor maze with F3, F1 and F2, checks
 * that the first program param caps actions, that the tester averages its evaluators, and that the
 * runner records exactly the solved starts.
 */
package emst.evolution.language.fitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import emst.environment.AgentLocation;
import emst.environment.Maze;
import emst.environment.MazeStructure;
import emst.evolution.language.fitness.evaluator.AriadneV1Evaluator;
import emst.evolution.language.fitness.evaluator.GeorgiouEvaluator;
import emst.evolution.language.fitness.evaluator.Language1Evaluator;
import emst.evolution.language.fitness.optimization.F1;
import emst.evolution.language.fitness.optimization.F2;
import emst.evolution.language.fitness.optimization.F3;
import emst.evolution.test.ProgramSetting;
import emst.evolution.test.maze.MazeProgramTester;
import emst.io.MazeStructureReader;

import java.io.StringReader;

import org.junit.Test;

import unalcol.io.ShortTermMemoryReader;

public class EvaluationTest {

	// A 3x3 maze whose only open way is the top row, from (0,0) to the exit at (2,0).
	private static final String CORRIDOR = "3 000000000 110000000 000000000 011000000 1 2";

	private final F3 f3 = new F3();

	private ShortTermMemoryReader corridor(){
		return new ShortTermMemoryReader(new StringReader(CORRIDOR));
	}

	private AriadneV1Evaluator ariadne(AgentLocation location) throws Exception {
		return new AriadneV1Evaluator(corridor(), location, f3);
	}

	/**
	 * The first param, time, acts as the action limit in these tests; the second is fixed at 100.
	 */
	private ProgramSetting<String> program(String source, double time){
		return new ProgramSetting<String>(source, new double[]{time, 100});
	}

	@Test
	public void evaluatorsScoreWithF3AndStopAtTheActionLimit() throws Exception {
		// Three cells marked in two actions: 3*3/(1+2).
		assertEquals(3.0, ariadne(new AgentLocation(0, 0, 1)).apply(program("advance", 10)), 1e-9);
		Maze stuck = ariadne(new AgentLocation(0, 0, 0)).simulate(program("advance", 5));
		assertEquals(5, stuck.getActionsCount(0));
		// One cell marked in five actions: 1*1/(1+5).
		assertEquals(1.0/6, f3.apply(stuck), 1e-9);

		AgentLocation up = new AgentLocation(0, 0, 0);
		GeorgiouEvaluator georgiou = new GeorgiouEvaluator(MazeStructureReader.read(corridor()), up, f3, 0, 0);
		// Three cells in three actions: 3*3/(1+3).
		assertEquals(9.0/4, georgiou.apply(program("if front move else turn", 10)), 1e-9);
		Language1Evaluator language1 = new Language1Evaluator(MazeStructureReader.read(corridor()), up, f3);
		// The fixed rotate advance advance scores the same 9/4.
		assertEquals(9.0/4, language1.apply(program("rotate advance advance", 10)), 1e-9);
	}

	@Test
	public void fitnessAtTheExitAndAwayAndTheTesterAverage() throws Exception {
		Maze out = ariadne(new AgentLocation(0, 0, 1)).simulate(program("advance", 10));
		Maze stuck = ariadne(new AgentLocation(0, 0, 0)).simulate(program("advance", 5));
		// F1(0.5) comes out as cells less 0.5 per action: 3 - 0.5*2 at the exit start, 1 - 0.5*5
		// when stuck.
		assertEquals(3 - 0.5*2, new F1(0.5).apply(out), 1e-9);
		assertEquals(1 - 0.5*5, new F1(0.5).apply(stuck), 1e-9);
		F2 f2 = new F2(1, 1, 1, 1);
		assertEquals(2 - Math.tanh(2.0/3), f2.apply(out), 1e-9);
		assertEquals(Math.tanh(1.0/3) - 2*Math.tanh(5.0/3), f2.apply(stuck), 1e-9);

		MazeProgramTester<String> tester = new MazeProgramTester<String>();
		tester.addEvaluator(ariadne(new AgentLocation(0, 0, 1)));
		tester.addEvaluator(ariadne(new AgentLocation(0, 0, 0)));
		// With time 10 the stuck start takes ten actions, 1/(1+10) = 1/11, averaged with the 3.0
		// of the other start.
		assertEquals((3.0 + 1.0/11)/2, tester.apply(program("advance", 10)), 1e-9);
	}

	@Test
	public void runnerKeepsExactlyTheSolvedLocations() throws Exception {
		ManagerLanguageAgentProgramRunner<String> manager = new ManagerLanguageAgentProgramRunner<String>(program("advance", 10), 2);
		MazeStructure maze = MazeStructureReader.read(corridor());
		for(int x=0; x<3; x++)
			for(int y=0; y<3; y++){
				if(maze.isExit(x, y)){ continue; }
				for(int d=0; d<4; d++){
					int idx = -1;
					// A negative index means no slot was handed out, so it asks again until one
					// is.
					while(idx < 0)
						idx = manager.find();
					manager.evaluate(idx, ariadne(new AgentLocation(x, y, d)));
				}
			}
		manager.waitForEnd();
		// Repeated advances reach the exit only from (0,0) and (1,0) facing direction 1.
		assertEquals(2, manager.solved().size());
		assertTrue(manager.solved().contains(new AgentLocation(0, 0, 1)));
		assertTrue(manager.solved().contains(new AgentLocation(1, 0, 1)));
		// init empties the solved set.
		manager.init();
		assertTrue(manager.solved().isEmpty());
	}
}
