// Stand-in for the unalcol library, which no registry serves: only the members this program calls.
package unalcol.agents;

/**
 * Chooses an agent's action from what it perceives.
 */
public interface AgentProgram {
	Action compute(Percept percept);

	void init();
}
