package emst.evolution.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import emst.environment.AgentLocation;
import emst.environment.MazeStructure;
import emst.evolution.json.setting.MazeSetting;
import emst.evolution.language.fitness.evaluator.AriadneV1Evaluator;
import emst.evolution.language.fitness.optimization.F3;
import emst.evolution.language.growing.ProgramGrow;
import emst.evolution.language.growing.generator.binary.BitArrayGenerator;
import emst.evolution.language.space.ProgramSpace;
import emst.evolution.operator.ProgramSettingVariation1_1;
import emst.evolution.operator.ProgramSettingVariation2_2;
import emst.evolution.operator.binary.Insertion;
import emst.evolution.operator.binary.TwoPointsXOver;
import emst.evolution.search.multilevel.MultiLevelOptimizationSearch;
import emst.evolution.search.multithread.MultithreadOptimizationGoal;
import emst.evolution.search.selection.ModifiedElitism;
import emst.evolution.test.ProgramSetting;
import emst.evolution.test.maze.MazeProgramTester;
import emst.types.Coordinate;
import emst.language.grammar.statement.decode.binary.BitArrayStatementGEDecoder;
import emst.language.interpreter.language.ariadne.v1.AriadneV1Interpreter;
import emst.language.interpreter.language.ariadne.v1.tools.AriadneV1Tools;

import java.io.File;
import java.io.StringReader;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

import unalcol.algorithm.iterative.ForLoopCondition;
import unalcol.evolution.haea.HaeaStep;
import unalcol.evolution.haea.SimpleHaeaOperators;
import unalcol.optimization.OptimizationFunction;
import unalcol.optimization.binary.BitMutation;
import unalcol.optimization.binary.Transposition;
import unalcol.search.population.IterativePopulationSearch;
import unalcol.search.selection.Tournament;
import unalcol.search.solution.Solution;
import unalcol.search.variation.Variation;
import unalcol.types.collection.bitarray.BitArray;

public class SearchTest {

	@SuppressWarnings({"rawtypes", "unchecked"})
	@Test
	public void searchReturnsAnAcceptedProgramWithGrownTime() throws Exception {
		MazeStructure maze = new MazeSetting(new File("data/testing").listFiles()[0].getPath()).structure;
		MazeProgramTester<String> tester = new MazeProgramTester<String>();
		// Four starts facing an open side: a child that first advances scores 2 at each.
		for(int loc=0; tester.size()<4; loc++){
			Coordinate c = maze.restore(loc);
			if(maze.isClear(c.x, c.y, 1) && !maze.isExit(c.x, c.y))
				tester.addEvaluator(new AriadneV1Evaluator(maze, new AgentLocation(c.x, c.y, 1), new F3()));
		}
		MultithreadOptimizationGoal<ProgramSetting<String>> goal = new MultithreadOptimizationGoal<ProgramSetting<String>>(tester, false);
		goal.setMax_threads(4);
		AriadneV1Tools tools = new AriadneV1Tools();
		ProgramGrow<BitArray,String> grow = new ProgramGrow<BitArray,String>(
				new BitArrayStatementGEDecoder(tools.getGrammar(), tools.getStatements()), new BitArrayGenerator(10, 250));
		Variation[] operators = {
				new ProgramSettingVariation2_2<BitArray>(new Insertion()),
				new ProgramSettingVariation2_2<BitArray>(new TwoPointsXOver()),
				new ProgramSettingVariation1_1<BitArray>(new BitMutation()),
				new ProgramSettingVariation1_1<BitArray>(new Transposition())};
		HaeaStep step = new HaeaStep<ProgramSetting<BitArray>>(8, new Tournament(4, new ModifiedElitism(1.0, 0)), new SimpleHaeaOperators(operators));
		IterativePopulationSearch haea = new IterativePopulationSearch<ProgramSetting<BitArray>>(step, new ForLoopCondition(5));
		// Time 0: every first program dies at once and scores 1; a child that advances beats them,
		// and only a child at least as good can take its place.
		Solution<ProgramSetting<String>> best = new MultiLevelOptimizationSearch<BitArray,String>(haea, grow).solve(new ProgramSpace(0, 100), goal);
		new AriadneV1Interpreter().enter(new StringReader(best.object().program));
		assertTrue(best.object().params[0] > 0);
	}

	@Test
	public void goalComputesEachSolutionOnce(){
		AtomicInteger calls = new AtomicInteger();
		MultithreadOptimizationGoal<Double> goal = new MultithreadOptimizationGoal<Double>(new OptimizationFunction<Double>(){
			public Double apply(Double x){ calls.incrementAndGet(); return 2*x; }
		}, false);
		goal.setMax_threads(3);
		Solution<Double>[] solutions = solutions(goal, 1, 2, 3, 4, 5);
		goal.apply(solutions);
		Double[] quality = goal.apply(solutions);
		for(int i=0; i<5; i++)
			assertEquals(2.0*(i+1), quality[i], 0);
		assertEquals(5, calls.get());
	}

	@SuppressWarnings("unchecked")
	static Solution<Double>[] solutions(MultithreadOptimizationGoal<Double> goal, double... values){
		Solution<Double>[] solutions = new Solution[values.length];
		for(int i=0; i<values.length; i++)
			solutions[i] = new Solution<Double>(values[i], goal);
		return solutions;
	}

	private MultithreadOptimizationGoal<Double> identity(boolean minimize){
		return new MultithreadOptimizationGoal<Double>(new OptimizationFunction<Double>(){
			public Double apply(Double x){ return x; }
		}, minimize);
	}

	@Test
	public void elitismPutsTheEliteFirstAndNeverDrawsTheCulled(){
		ModifiedElitism<Double> selection = new ModifiedElitism<Double>(0.25, 0.5);
		// Maximising, 4 (index 2) is the elite and only 4 and 3 (index 0) escape the cull;
		// minimising, the first 1 (index 1) is the elite and only the two 1s escape it.
		int[][] kept = {{2, 0}, {1, 3}};
		for(int m=0; m<2; m++){
			int[] picks = selection.apply(40, solutions(identity(m == 1), 3, 1, 4, 1));
			assertEquals(kept[m][0], picks[0]);
			for(int pick: picks)
				assertTrue(pick == kept[m][0] || pick == kept[m][1]);
		}
		assertEquals(0, selection.choose_one(solutions(identity(false), 4, 1, 4, 1)));
		assertEquals(1, selection.choose_one(solutions(identity(true), 4, 1, 4, 1)));
	}
}
