// Stand-in for the unalcol library, which no registry serves: only the members this program calls.
package unalcol.agents;

import java.util.Hashtable;

/**
 * What an agent perceives, as attributes by name.
 */
public class Percept {
	protected Hashtable<String, Object> attributes = new Hashtable<String, Object>();

	public Object getAttribute(String name) {
		return attributes.get(name);
	}

	public void setAttribute(String name, Object value) {
		attributes.put(name, value);
	}
}
