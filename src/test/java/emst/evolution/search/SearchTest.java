/*
 * Runs a small evolution of Ariadne v1 programs on one test maze, tests the best program on every
 * maze file and checks that the JSON results parse back; then checks that the multithreaded goal
 * computes each solution once and that modified elitism ranks and culls as expected.
 */
package emst.evolution.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import emst.environment.AgentLocation;
import emst.environment.MazeStructure;
import emst.evolution.haea.ModifiedHaeaStep;
import emst.evolution.json.haea.JSONProgramSettingManager;
import emst.evolution.json.setting.EvolutionryAlgorithmSetting;
import emst.evolution.json.setting.MazeSetting;
import emst.evolution.json.setting.MazeSettingSet;
import emst.evolution.language.fitness.ManagerLanguageAgentProgramRunner;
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
import emst.evolution.search.population.PopulationDescriptors;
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

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;
import org.junit.Test;

import unalcol.algorithm.iterative.ForLoopCondition;
import unalcol.descriptors.Descriptors;
import unalcol.descriptors.WriteDescriptors;
import unalcol.evolution.haea.HaeaOperators;
import unalcol.evolution.haea.HaeaStep;
import unalcol.evolution.haea.HaeaStepDescriptors;
import unalcol.evolution.haea.SimpleHaeaOperators;
import unalcol.evolution.haea.SimpleHaeaOperatorsDescriptor;
import unalcol.io.Write;
import unalcol.optimization.OptimizationFunction;
import unalcol.optimization.binary.BitMutation;
import unalcol.optimization.binary.Transposition;
import unalcol.search.population.IterativePopulationSearch;
import unalcol.search.population.Population;
import unalcol.search.selection.Tournament;
import unalcol.search.solution.Solution;
import unalcol.search.variation.Variation;
import unalcol.tracer.ConsoleTracer;
import unalcol.tracer.Tracer;
import unalcol.types.collection.bitarray.BitArray;
import unalcol.types.real.array.DoubleArray;
import unalcol.types.real.array.DoubleArrayPlainWrite;

public class SearchTest {

	@SuppressWarnings({"rawtypes", "unchecked"})
	@Test
	public void experimentEvolvesAndWritesParsableResults() throws Exception {
		String testset = "data/testing";
		// Only the first file in data/testing is evolved on; every file is used for testing below.
		MazeSetting maze = new MazeSetting(new File(testset).listFiles()[0].getPath());
		// Four starts facing an open side: a child that first advances scores 2 at each.
		for(int loc=0; maze.locations.size()<4; loc++){
			Coordinate c = maze.structure.restore(loc);
			// The loop stops only once four starts are found, so the maze needs four such cells.
			if(maze.structure.isClear(c.x, c.y, 1) && !maze.structure.isExit(c.x, c.y))
				maze.addLocation(new AgentLocation(c.x, c.y, 1));
		}
		MazeSettingSet ms = new MazeSettingSet();
		ms.mazes.add(maze);
		MazeProgramTester<String> tester = new MazeProgramTester<String>();
		F3 of = new F3();
		for(AgentLocation location: maze.locations)
			tester.addEvaluator(new AriadneV1Evaluator(maze.structure, location, of));
		// false means maximising, as in identity below; up to four evaluations run at once.
		MultithreadOptimizationGoal<ProgramSetting<String>> goal = new MultithreadOptimizationGoal<ProgramSetting<String>>(tester, false);
		goal.setMax_threads(4);
		AriadneV1Tools tools = new AriadneV1Tools();
		// Bit arrays are decoded into program text using the Ariadne v1 grammar and statements.
		ProgramGrow<BitArray,String> grow = new ProgramGrow<BitArray,String>(
				new BitArrayStatementGEDecoder(tools.getGrammar(), tools.getStatements()), new BitArrayGenerator(10, 250));
		// popsize and iterations are read from this setting; five iterations give the five
		// evolution entries checked below.
		EvolutionryAlgorithmSetting easetting = new EvolutionryAlgorithmSetting("experiment0", 8, 5);
		easetting.addManager(ms);
		// Each operator works on bit arrays and is wrapped so it also carries the program params
		// over to the children.
		Variation[] operators = {
				new ProgramSettingVariation2_2<BitArray>(new Insertion()),
				new ProgramSettingVariation2_2<BitArray>(new TwoPointsXOver()),
				new ProgramSettingVariation1_1<BitArray>(new BitMutation()),
				new ProgramSettingVariation1_1<BitArray>(new Transposition())};
		// Parents are chosen by a tournament over modified elitism, and the JSON manager set next
		// records each generation for the evolution output.
		ModifiedHaeaStep step = new ModifiedHaeaStep<ProgramSetting<BitArray>>(easetting.popsize, new Tournament(4, new ModifiedElitism(1.0, 0)), new SimpleHaeaOperators(operators));
		step.setJsonManager(new JSONProgramSettingManager<BitArray>());
		IterativePopulationSearch haea = new IterativePopulationSearch<ProgramSetting<BitArray>>(step, new ForLoopCondition(easetting.iterations));
		WriteDescriptors write = new WriteDescriptors();
		// Registered through static calls, by class, so the console tracer can describe and write
		// populations, HAEA steps and operators.
		Write.set(double[].class, new DoubleArrayPlainWrite(false));
		Descriptors.set(Population.class, new PopulationDescriptors());
		Descriptors.set(HaeaStep.class, new HaeaStepDescriptors());
		Descriptors.set(HaeaOperators.class, new SimpleHaeaOperatorsDescriptor());
		Write.set(Population.class, write);
		Write.set(HaeaStep.class, write);
		Tracer.addTracer(haea, new ConsoleTracer());
		// Time 0: every first program dies at once and scores 1; a child that advances beats them,
		// and only a child at least as good can take its place.
		Solution<ProgramSetting<String>> best = new MultiLevelOptimizationSearch<BitArray,String>(haea, grow).solve(new ProgramSpace(0, 100), goal);
		// The evolved text is fed to a fresh interpreter; the test fails if that throws.
		new AriadneV1Interpreter().enter(new StringReader(best.object().program));
		// A time above 0 shows the best is a varied child, not a first program.
		assertTrue(best.object().params[0] > 0);

		ManagerLanguageAgentProgramRunner<String> manager = new ManagerLanguageAgentProgramRunner<String>(best.object(), 500);
		File[] listOfFiles = new File(testset).listFiles();
		double[] percentages = new double[listOfFiles.length];
		for(int i=0; i<listOfFiles.length; i++){
			MazeStructure structure = new MazeSetting(testset+"/"+listOfFiles[i].getName()).structure;
			// init empties the solved set, so each maze's percentage counts only its own starts.
			manager.init();
			for(int x=0; x<structure.size; x++)
				for(int y=0; y<structure.size; y++)
					for(int d=0; d<4 && !structure.isExit(x, y); d++){
						int idx = -1;
						while(idx < 0)
							idx = manager.find();
						manager.evaluate(idx, new AriadneV1Evaluator(structure, new AgentLocation(x, y, d), of));
					}
			manager.waitForEnd();
			percentages[i] = (100.0*manager.solved().size())/((structure.size*structure.size)-4.0);
		}
		double[] statistics = DoubleArray.statistics_with_median(percentages).get();
		JSONObject testing = new JSONObject();
		testing.put("min", statistics[0]);
		testing.put("max", statistics[1]);
		testing.put("median", statistics[2]);
		JSONObject obj = new JSONObject();
		obj.put("setting", easetting.encode());
		obj.put("evolution", step.getJsonManager().encode());
		obj.put("testing", testing);

		// Round-tripping through text checks what a reader of the written results would parse.
		JSONObject results = (JSONObject)JSONValue.parse(obj.toString());
		JSONObject setting = (JSONObject)results.get("setting");
		// The setting's mazes keep the evolved maze under maze0 with its dir.
		assertEquals(maze.dir, ((JSONObject)((JSONObject)setting.get("mazes")).get("maze0")).get("dir"));
		JSONObject evolution = (JSONObject)results.get("evolution");
		// Five evolution entries, matching the five iterations.
		assertEquals(5, evolution.size());
		assertEquals(2, ((JSONArray)((JSONObject)evolution.get("generation4")).get("params")).size());
		JSONObject parsed = (JSONObject)results.get("testing");
		// min <= median <= max holds for any set of percentages, so these checks catch swapped
		// keys.
		assertTrue((Double)parsed.get("min") <= (Double)parsed.get("median"));
		assertTrue((Double)parsed.get("median") <= (Double)parsed.get("max"));
	}

	@Test
	public void goalComputesEachSolutionOnce(){
		// An AtomicInteger counts calls, as apply may run on up to three threads.
		AtomicInteger calls = new AtomicInteger();
		MultithreadOptimizationGoal<Double> goal = new MultithreadOptimizationGoal<Double>(new OptimizationFunction<Double>(){
			public Double apply(Double x){ calls.incrementAndGet(); return 2*x; }
		}, false);
		goal.setMax_threads(3);
		Solution<Double>[] solutions = solutions(goal, 1, 2, 3, 4, 5);
		// The first apply computes every quality; the second must reuse them, since the function
		// runs only five times over ten requests.
		goal.apply(solutions);
		Double[] quality = goal.apply(solutions);
		for(int i=0; i<5; i++)
			assertEquals(2.0*(i+1), quality[i], 0);
		assertEquals(5, calls.get());
	}

	/**
	 * Each Solution is built with goal, the one whose calls or ordering the test checks.
	 */
	@SuppressWarnings("unchecked")
	static Solution<Double>[] solutions(MultithreadOptimizationGoal<Double> goal, double... values){
		Solution<Double>[] solutions = new Solution[values.length];
		for(int i=0; i<values.length; i++)
			solutions[i] = new Solution<Double>(values[i], goal);
		return solutions;
	}

	private MultithreadOptimizationGoal<Double> identity(boolean minimize){
		// Quality equals the value itself, so ranking follows the numbers directly.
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
			// Forty picks from four solutions: the elite must come first, and every pick must be
			// one of the two survivors.
			int[] picks = selection.apply(40, solutions(identity(m == 1), 3, 1, 4, 1));
			assertEquals(kept[m][0], picks[0]);
			for(int pick: picks)
				assertTrue(pick == kept[m][0] || pick == kept[m][1]);
		}
		// With ties both cases expect the first: maximising, 4 at index 0 beats 4 at index 2;
		// minimising, 1 at index 1 beats 1 at index 3.
		assertEquals(0, selection.choose_one(solutions(identity(false), 4, 1, 4, 1)));
		assertEquals(1, selection.choose_one(solutions(identity(true), 4, 1, 4, 1)));
	}
}
