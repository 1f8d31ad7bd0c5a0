/*
 * Turns an optimization function into a real-quality goal: a single value comes straight from the
 * function, and the order is natural when maximizing and reversed when minimizing. A batch is
 * evaluated in parallel inside a new ForkJoinPool limited to max_threads.
 */
package emst.evolution.search.multithread;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ForkJoinPool;

import unalcol.optimization.OptimizationFunction;
import unalcol.search.RealQualityGoal;
import unalcol.search.solution.Solution;
import unalcol.sort.Order;
import unalcol.sort.ReversedOrder;
import unalcol.types.collection.vector.Vector;

/**
 * The function's value as quality, maximized or minimized; a batch of solutions is evaluated on
 * up to max_threads threads.
 */
public class MultithreadOptimizationGoal<T> extends RealQualityGoal<T> {

	protected OptimizationFunction<T> function;
	protected boolean minimize;
	protected int max_threads = 1;

	public MultithreadOptimizationGoal(OptimizationFunction<T> function, boolean minimize){
		this.function = function;
		this.minimize = minimize;
	}

	public void setMax_threads(int max_threads){
		this.max_threads = max_threads;
	}

	public Double apply(T x){
		return function.apply(x);
	}

	public Order<Double> order(){
		Order<Double> natural = Double::compare;
		return minimize ? new ReversedOrder<Double>(natural) : natural;
	}

	@Override
	protected void evaluate(Vector<Solution<T>> pending){
		ForkJoinPool pool = new ForkJoinPool(max_threads);
		try{
			// Running the parallel stream from a task of this pool keeps its work on this pool and
			// off the common pool. The get call waits for every solution, and an interrupt or
			// failure is rethrown as RuntimeException.
			pool.submit(() -> pending.parallelStream().forEach(this::evaluate)).get();
		}catch(InterruptedException | ExecutionException e){
			throw new RuntimeException(e);
		}finally{
			pool.shutdown();
		}
	}
}
