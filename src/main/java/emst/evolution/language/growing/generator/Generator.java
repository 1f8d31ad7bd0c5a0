/*
 * A source of new values, such as the random genomes for a population.
 */
package emst.evolution.language.growing.generator;

public interface Generator<T> {
	T generate();
}
