// Stand-in for the unalcol library, which no registry serves: only the members this program calls.
package unalcol.io;

import java.io.IOException;
import java.io.Writer;
import java.util.Hashtable;
import java.util.Map;

/**
 * Writes objects of a type; one Write is registered per class.
 */
public abstract class Write<T> {
	protected static Hashtable<Class<?>, Write<?>> writers = new Hashtable<Class<?>, Write<?>>();

	public abstract void write(T obj, Writer out) throws IOException;

	public static void set(Class<?> type, Write<?> write) {
		writers.put(type, write);
	}

	@SuppressWarnings("rawtypes")
	public static Write get(Class<?> type) {
		return find(writers, type);
	}

	/**
	 * What is registered for the class or its nearest superclass, or null.
	 */
	public static <V> V find(Map<Class<?>, V> registry, Class<?> type) {
		for (Class<?> c = type; c != null; c = c.getSuperclass())
			if (registry.containsKey(c))
				return registry.get(c);
		return null;
	}
}
