// Stand-in for the unalcol library, which no registry serves: only the members this program calls.
package unalcol.search.population;

import unalcol.search.Search;

/**
 * A search that evolves a population.
 */
public interface PopulationSearch<T> extends Search<T> {
}
