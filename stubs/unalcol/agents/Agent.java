// Stand-in for the unalcol library, which no registry serves: only the members this program calls.
package unalcol.agents;

/**
 * An agent run by its program; status 0 means it is dead.
 */
public class Agent {
	public int status = 1;
	protected AgentProgram program;

	public Agent(AgentProgram program) {
		this.program = program;
	}

	public AgentProgram getProgram() {
		return program;
	}

	public void init() {
		program.init();
	}

	public void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
