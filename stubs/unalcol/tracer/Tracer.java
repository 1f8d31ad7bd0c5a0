// Stand-in for the unalcol library, which no registry serves: only the members this program calls.
package unalcol.tracer;

import java.util.Map;
import java.util.WeakHashMap;

import unalcol.types.collection.vector.Vector;

/**
 * Receives what an owner traces.
 */
public abstract class Tracer {
	protected static Map<Object, Vector<Tracer>> tracers = new WeakHashMap<Object, Vector<Tracer>>();

	public static void addTracer(Object owner, Tracer tracer) {
		if (!tracers.containsKey(owner))
			tracers.put(owner, new Vector<Tracer>());
		tracers.get(owner).add(tracer);
	}

	public static void trace(Object owner, Object... objects) {
		if (tracers.containsKey(owner))
			for (Tracer tracer : tracers.get(owner))
				tracer.add(objects);
	}

	public abstract void add(Object... objects);
}
