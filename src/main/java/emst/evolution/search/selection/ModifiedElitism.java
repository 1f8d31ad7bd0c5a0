/*
 * Selects n indices from a population. Solutions are ranked with those higher under the goal's
 * order first, and the top elite share is copied directly. The remaining slots are drawn by a
 * roulette whose weights fall linearly with rank over the uncut part. choose_one separately
 * returns the index of the single highest-ranked solution.
 */
package emst.evolution.search.selection;

import unalcol.random.integer.IntRoulette;
import unalcol.search.Goal;
import unalcol.search.RealQualityGoal;
import unalcol.search.selection.Elitism;
import unalcol.search.solution.Solution;
import unalcol.sort.Order;
import unalcol.sort.ReversedOrder;
import unalcol.types.collection.vector.SortedVector;

public class ModifiedElitism<T> extends Elitism<T > {
	
	public ModifiedElitism(double _elite_percentage, double _cull_percentage) {
		super(_elite_percentage, _cull_percentage);
	}
	
	public int [] apply(int n, Solution<T> [] x){
		String gName = Goal.class.getName();
		// The goal is read from the first solution's data, so x must be non-empty.
		SortedVector<IndexQ> indexq = buildQualityOrder(x, (RealQualityGoal<T>)x[0].data(gName));
		return select(n, indexq);
	}
	
	private SortedVector<IndexQ> buildQualityOrder(Solution<T> [] x, RealQualityGoal<T> goal){
		SortedVector<IndexQ> indexq = new SortedVector<IndexQ>(new ReversedOrder<IndexQ>(new IndexQOrder(goal.order())) ); 
		Double [] quality = goal.apply( x );
		for(int i=0 ; i< x.length; i++)
			indexq.add(new IndexQ(i,quality[i]));
		return indexq;
	}	
	
	private int [] select(int n, SortedVector<IndexQ> indexq){
		int [] sel = new int [n];
		// The elite count is the elite share of the population, capped at n; e.g. 20 solutions at
		// 0.1 with n = 20 copy the top 2.
		int m = (int)Math.min(indexq.size()*elite_percentage,n);
		for( int i=0 ; i<m ; i++ )
			sel[i] = indexq.get(i).index;
		if( m < n){
			// Rank-weighted roulette over the non-culled individuals
			IntRoulette generator = new IntRoulette(calculateWeights(indexq));
			for( int i=m ; i<n ; i++ )
				sel[i] = indexq.get(generator.generate()).index;
		}
		return sel;
	}
	
	private double [] calculateWeights(SortedVector<IndexQ> indexq){
		// Only the top k ranks get any weight; e.g. 10 solutions with cull 0.3 give k = 7.
		int k = (int)(indexq.size()*(1-cull_percentage));
		double weight[] = new double [k];
		// The weights (k-i)/(k(k+1)/2) sum to 1; for k = 3 they are 3/6, 2/6 and 1/6.
		double total = k*(k+1)/2.0;
		for(int i=0; i<k; i++){
			weight[i] = (k -i)/total;
		}
		return weight;
	}
	
	public int choose_one(Solution<T> [] x){
		String gName = Goal.class.getName();
		RealQualityGoal<T> goal = (RealQualityGoal<T>)x[0].data(gName);
		Order<Double> order =goal.order();
		int best = 0; 
		Double [] quality =  goal.apply(x);
		for(int i=1; i<x.length; i++){
			// Moves best whenever a later quality ranks above it under the goal's order, so ties
			// keep the earlier index.
			if( order.compare(quality[best], quality[i])<0)
				best = i;
		}
		return best;
	}


}
