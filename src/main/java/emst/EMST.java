/*
 * Runs 100 independent experiments. Each one evolves bit-array genomes with a HAEA-style
 * population search, grows each genome into Ariadne program text through a grammar decoder, and
 * scores it on maze start locations using a multithreaded goal. It then runs the best program from
 * every non-exit cell and heading of each maze file and writes a JSON report. All objects are
 * rebuilt for each experiment. Only the title "experiment"+it, which also names the output file,
 * changes between runs.
 */
package emst;

import emst.environment.AgentLocation;
import emst.environment.Maze;
import emst.evolution.haea.ModifiedHaeaStep;
import emst.evolution.json.haea.JSONProgramSettingManager;
import emst.evolution.json.setting.EvolutionryAlgorithmSetting;
import emst.evolution.json.setting.MazeSetting;
import emst.evolution.json.setting.MazeSettingSet;
import emst.evolution.language.fitness.ManagerLanguageAgentProgramRunner;
import emst.evolution.language.fitness.evaluator.AriadneV1Evaluator;
import emst.evolution.language.fitness.optimization.F3;
import emst.evolution.language.growing.ProgramGrow;
import emst.evolution.language.growing.generator.Generator;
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
import emst.language.Translator;
import emst.language.grammar.Grammar;
import emst.language.grammar.statement.StatementSet;
import emst.language.grammar.statement.decode.binary.BitArrayStatementGEDecoder;
import emst.language.interpreter.language.LanguageTools;
import emst.language.interpreter.language.ariadne.v1.tools.AriadneV1Tools;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.stream.Collectors;
import java.util.stream.DoubleStream;

import org.json.simple.JSONObject;

import unalcol.algorithm.iterative.ForLoopCondition;
import unalcol.descriptors.Descriptors;
import unalcol.descriptors.WriteDescriptors;
import unalcol.evolution.haea.HaeaOperators;
import unalcol.evolution.haea.HaeaStep;
import unalcol.evolution.haea.HaeaStepDescriptors;
import unalcol.evolution.haea.SimpleHaeaOperators;
import unalcol.evolution.haea.SimpleHaeaOperatorsDescriptor;
import unalcol.evolution.haea.WriteHaeaStep;
import unalcol.io.Write;
import unalcol.math.logic.Predicate;
import unalcol.optimization.OptimizationFunction;
import unalcol.optimization.binary.BitMutation;
import unalcol.optimization.binary.Transposition;
import unalcol.search.Search;
import unalcol.search.multilevel.CodeDecodeMap;
import unalcol.search.population.IterativePopulationSearch;
import unalcol.search.population.Population;
import unalcol.search.population.PopulationSearch;
import unalcol.search.selection.Selection;
import unalcol.search.selection.Tournament;
import unalcol.search.solution.Solution;
import unalcol.search.space.Space;
import unalcol.search.variation.Variation;
import unalcol.tracer.ConsoleTracer;
import unalcol.tracer.Tracer;
import unalcol.types.collection.bitarray.BitArray;
import unalcol.types.real.array.DoubleArray;
import unalcol.types.real.array.DoubleArrayPlainWrite;

public class EMST {
	public static void main(String args[]) throws Exception{
		for( int it=1; it<101; it++ ){ 
			String testset = "./data/testing";
			// Maze settings come from the same folder that the verification phase later reads file
			// by file.
			MazeSettingSet ms = new MazeSettingSet(testset,1,10);
			MazeProgramTester<String> pt = new MazeProgramTester<String>();
			OptimizationFunction<Maze> of = new F3();
			for( MazeSetting maze: ms.mazes ){
				for( AgentLocation location:maze.locations ){
					// Registers one evaluator per maze and start location, so 3 mazes with 4
					// locations each give 12 evaluators sharing the same fitness function.
					pt.addEvaluator(new AriadneV1Evaluator(maze.structure, location, of));
				}
			}
			MultithreadOptimizationGoal<ProgramSetting<String>> paap = new MultithreadOptimizationGoal<ProgramSetting<String>>(pt, false );
			// Caps how many evaluations the goal runs concurrently when scoring the evolved
			// programs.
			paap.setMax_threads(200);
			// Translator
			LanguageTools tools = new AriadneV1Tools();
			Grammar grammar = tools.getGrammar();
			StatementSet statements = tools.getStatements();

			System.out.println(grammar);
			System.out.println("----------");
			System.out.println(statements);
			System.out.println("----------");
			// The decoder turns each bit array into program text using the Ariadne grammar and its
			// statement set, both printed above.
			Translator<BitArray,String> translator =new BitArrayStatementGEDecoder(grammar,statements);
			// Generator
			int MIN_SIZE = 10;
			int MAX_SIZE = 250;
			// The bounds 10 and 250 passed here limit the genomes the generator creates. The grow
			// map below pairs the generator with the translator so each genome gets program text.
			Generator<BitArray> generator = new BitArrayGenerator(MIN_SIZE,MAX_SIZE);
			// Grow
			CodeDecodeMap<ProgramSetting<BitArray>,ProgramSetting<String>> grow = new ProgramGrow<BitArray,String>( translator, generator );
			// Evolution
			EvolutionryAlgorithmSetting easetting = new EvolutionryAlgorithmSetting( "experiment"+it, 100, 100 );
			// The setting's popsize and iterations fields feed the HAEA step and the loop
			// condition below. Its title is used as the result file name.
			easetting.addManager( ms );
			// Operators
			Variation[] opers = new Variation[]{
					new ProgramSettingVariation2_2<BitArray>(new Insertion()),
					new ProgramSettingVariation2_2<BitArray>(new TwoPointsXOver()),
					new ProgramSettingVariation1_1<BitArray>(new BitMutation()),
					new ProgramSettingVariation1_1<BitArray>(new Transposition())
			};
			// The operators are two two-parent insertion and crossover variations and two
			// one-parent mutation and transposition variations, all wrapped to act on the genome
			// of a ProgramSetting.
			SimpleHaeaOperators operators = new SimpleHaeaOperators( opers );
			// Selection
			Selection selection = new Tournament( 4, new ModifiedElitism<ProgramSetting<BitArray>>( 1.0, 0));
			// Parents are picked by tournament of size 4 with ModifiedElitism as the replacement
			// rule. The step is created with the experiment's population size.
			ModifiedHaeaStep step = new ModifiedHaeaStep<ProgramSetting<BitArray>>( easetting.popsize, selection, operators );
			// This manager records the evolution, and its encoding is saved under "evolution" in
			// the report.
			step.setJsonManager(new JSONProgramSettingManager<BitArray>());
			PopulationSearch haea = new IterativePopulationSearch<ProgramSetting<BitArray>>(step,
					new ForLoopCondition<Population<ProgramSetting<BitArray>>>(easetting.iterations) );
			// MultiLevelOptimizationSearch
			MultiLevelOptimizationSearch search = new MultiLevelOptimizationSearch<BitArray,String>(haea,grow);	
			// These writers and descriptors are registered before the tracer is attached and solve
			// runs, so traced populations, steps and operators have a way to be written.
			WriteDescriptors write_desc = new WriteDescriptors();
			Write.set(double[].class, new DoubleArrayPlainWrite(false));
			Write.set( HaeaStep.class, new WriteHaeaStep() );
			Descriptors.set( Population.class, new PopulationDescriptors() );
			Descriptors.set( HaeaStep.class, new HaeaStepDescriptors() );
			Descriptors.set( HaeaOperators.class, new SimpleHaeaOperatorsDescriptor() );
			Write.set( unalcol.search.population.Population.class, write_desc );
			Write.set( HaeaStep.class, write_desc );
			Write.set( HaeaOperators.class, write_desc );
			ConsoleTracer t = new ConsoleTracer();
			Tracer.addTracer( haea, t );	
			// Run
			Space<ProgramSetting<String>> space = new ProgramSpace(10, 10000);
			// Evolution runs on bit arrays. Each individual is grown into text and scored by the
			// multithreaded goal built from the evaluators above.
			Solution<ProgramSetting<String>> solution = search.solve( space, paap );
			System.out.println(solution.object());

			long time = 0, warnings = 0;
			for(int i=0; i<pt.size(); i++ ){
				// Each value ends as the best program's parameter, floored at zero and truncated
				// to long. The result is the same on every pass because the body does not use i.
				time = (long)Math.max(time,solution.object().params[0]);
				warnings = (long)Math.max(warnings,solution.object().params[1]);
			}
			ManagerLanguageAgentProgramRunner<String> manager = new ManagerLanguageAgentProgramRunner<String>(solution.object(), 500);
			// Guarda
			JSONObject testing = new JSONObject();
			JSONObject mazes = new JSONObject();
			JSONObject jsonsolution = new JSONObject();
			jsonsolution.put("program", solution.object().program);
			// Params are boxed into a List so the JSON library writes them as an array.
			jsonsolution.put("params", DoubleStream.of(solution.object().params).boxed().collect(Collectors.toList()));
			File folder = new File(testset);
			File[] listOfFiles = folder.listFiles(); 
			// There is one percentage slot per entry in the test folder, and each slot starts at
			// 0.0.
			double percentages[] = new double[listOfFiles.length];
			// Verifica
			for( int i=0; i<listOfFiles.length; i++ ){
				System.out.println("maze"+i);
				MazeSetting jsonmaze = new MazeSetting(testset+"/"+listOfFiles[i].getName());
				// Resets the runner pool before each maze so solved locations from the previous
				// maze are not counted.
				manager.init(); 
				for( int x=0; x<jsonmaze.structure.size; x++ ){
					for( int y=0; y<jsonmaze.structure.size; y++ ){
						// Verifica
						if(jsonmaze.structure.isExit(x, y)){ continue; }
						for( int d=0; d<4; d++ ){
							AriadneV1Evaluator evaluator = new AriadneV1Evaluator(jsonmaze.structure, new AgentLocation(x, y, d), of);
							int idx = -1;
							// Spins until find returns a non-negative index, meaning an available
							// runner. The evaluation is then handed to that slot.
							while(idx<0){
								idx = manager.find();
							}
							manager.evaluate(idx, evaluator);
						}
					}
				}
				// Waits for every queued evaluation to finish before reading the solved locations.
				manager.waitForEnd();
				jsonmaze.locations =  manager.solved();  
				// The percentage equals solved starts over 4 headings times the non-exit cells.
				// For example, a size-5 maze with one exit has 4*(25-1)=96 starts, and 48 solved
				// gives 50.0.
				percentages[i] = (100.0*jsonmaze.locations.size())/(4.0*(jsonmaze.structure.size*jsonmaze.structure.size-jsonmaze.structure.exits.size()));
				JSONObject result = jsonmaze.encode();
				result.put("solved", percentages[i]);
				// Only mazes with at least one solved start are stored in the report, but every
				// maze still counts in the statistics.
				if(jsonmaze.locations.size()>0){
					mazes.put("maze"+i, result);
				}
				// Statistics cover the whole array, so mazes not yet tested count as 0.0 until the
				// final pass. Indices 0 to 5 map to min, max, median, average, variance and
				// deviation.
				double[] statistics = DoubleArray.statistics_with_median(percentages).get();		
				testing.put( "min", statistics[0] );
				testing.put( "max", statistics[1] );
				testing.put( "median", statistics[2] );
				testing.put( "average", statistics[3] );
				testing.put( "variance", statistics[4] );
				testing.put( "deviation", statistics[5] );
				testing.put( "mazes", mazes );
				testing.put("best_individual", jsonsolution );
				JSONObject obj = new JSONObject();
				obj.put( "setting", easetting.encode() );
				obj.put( "evolution", step.getJsonManager().encode() );
				obj.put( "testing", testing);
				Writer writter = null;
				String path = "./data/results/M1P10/";
				try {
					// The same file is rewritten after each maze, so its last write holds the
					// results for all mazes.
					writter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(path+easetting.title+".json"), "utf-8"));
					writter.write(obj.toString());
				} finally {
					// Closing in finally releases the stream even when the write throws.
					if(writter!=null){ writter.close(); }
				}
			}
		}
	}
}
