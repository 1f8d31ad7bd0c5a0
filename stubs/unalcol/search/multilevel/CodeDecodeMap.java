// Stand-in for the unalcol library, which no registry serves: only the members this program calls.
package unalcol.search.multilevel;

/**
 * Maps between genotypes G and phenotypes P.
 */
public interface CodeDecodeMap<G, P> {
	G code(P phenotype);

	P decode(G genotype);
}
