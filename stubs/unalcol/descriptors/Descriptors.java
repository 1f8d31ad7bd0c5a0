// Stand-in for the unalcol library, which no registry serves: only the members this program calls.
package unalcol.descriptors;

import java.util.Hashtable;

import unalcol.io.Write;

/**
 * Describes objects of a type by numbers; one Descriptors is registered per class.
 */
public abstract class Descriptors<T> {
	protected static Hashtable<Class<?>, Descriptors<?>> registry = new Hashtable<Class<?>, Descriptors<?>>();

	public abstract double[] descriptors(T obj);

	public static void set(Class<?> type, Descriptors<?> descriptors) {
		registry.put(type, descriptors);
	}

	@SuppressWarnings("rawtypes")
	public static Descriptors get(Class<?> type) {
		return Write.find(registry, type);
	}
}
