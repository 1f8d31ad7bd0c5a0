// Stand-in for the unalcol library, which no registry serves: only the members this program calls.
package unalcol.search.solution;

import java.util.Hashtable;

import unalcol.search.Goal;

/**
 * An object with data about it, such as its goal and its quality.
 */
public class Solution<T> {
	protected T object;
	protected Hashtable<String, Object> data = new Hashtable<String, Object>();

	public Solution(T object, Goal goal) {
		this.object = object;
		data.put(Goal.class.getName(), goal);
	}

	public T object() {
		return object;
	}

	public Object data(String key) {
		return data.get(key);
	}

	public void set(String key, Object value) {
		data.put(key, value);
	}
}
