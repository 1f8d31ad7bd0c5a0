/*
 * Lets a population search work on genomes while quality is judged on programs. The space is
 * wrapped so that each fresh program is coded into a genome, and the goal is wrapped so that each
 * genome is decoded before the real goal is asked. The best genome found is decoded once more for
 * the returned solution.
 */
package emst.evolution.search.multilevel;

import emst.evolution.test.ProgramSetting;

import unalcol.search.RealQualityGoal;
import unalcol.search.Search;
import unalcol.search.multilevel.CodeDecodeMap;
import unalcol.search.population.PopulationSearch;
import unalcol.search.solution.Solution;
import unalcol.search.space.Space;
import unalcol.sort.Order;
import unalcol.types.collection.vector.Vector;

/**
 * Searches genomes for a goal on the programs that they decode into.
 */
public class MultiLevelOptimizationSearch<G,P> implements Search<ProgramSetting<P>> {

	protected PopulationSearch<ProgramSetting<G>> search;
	protected CodeDecodeMap<ProgramSetting<G>,ProgramSetting<P>> map;

	public MultiLevelOptimizationSearch(PopulationSearch<ProgramSetting<G>> search, CodeDecodeMap<ProgramSetting<G>,ProgramSetting<P>> map){
		this.search = search;
		this.map = map;
	}

	public Solution<ProgramSetting<P>> solve(Space<ProgramSetting<P>> space, RealQualityGoal<ProgramSetting<P>> goal){
		Space<ProgramSetting<G>> genomes = () -> map.code(space.get());
		RealQualityGoal<ProgramSetting<G>> decoded = new RealQualityGoal<ProgramSetting<G>>(){
			public Double apply(ProgramSetting<G> genome){
				return goal.apply(map.decode(genome));
			}

			public Order<Double> order(){
				return goal.order();
			}

			/**
			 * The programs of the whole batch go to the goal in one call.
			 */
			@SuppressWarnings("unchecked")
			protected void evaluate(Vector<Solution<ProgramSetting<G>>> pending){
				// Decoding the whole batch first lets the goal, for example a multithreaded one,
				// evaluate all programs in one call. The qualities come back in batch order and
				// are written as QUALITY onto the matching genome solutions.
				Solution<ProgramSetting<P>>[] programs = new Solution[pending.size()];
				for(int i=0; i<programs.length; i++)
					programs[i] = new Solution<ProgramSetting<P>>(map.decode(pending.get(i).object()), goal);
				Double[] quality = goal.apply(programs);
				for(int i=0; i<programs.length; i++)
					pending.get(i).set(QUALITY, quality[i]);
			}
		};
		// Runs the search against the decoding goal, so the programs are never given to the search
		// directly.
		Solution<ProgramSetting<G>> best = search.solve(genomes, decoded);
		return new Solution<ProgramSetting<P>>(map.decode(best.object()), goal);
	}
}
