// Stand-in for the unalcol library, which no registry serves: only the members this program calls.
package unalcol.agents;

/**
 * An action named by its code.
 */
public class Action {
	protected String code;

	public Action(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
