// Stand-in for the unalcol library, which no registry serves: only the members this program calls.
package unalcol.search;

/**
 * What a search looks for; solutions keep theirs under Goal.class.getName().
 */
public interface Goal {
}
