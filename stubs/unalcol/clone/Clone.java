// Stand-in for the unalcol library, which no registry serves: only the members this program calls.
package unalcol.clone;

import java.lang.reflect.Array;

public class Clone {
	/**
	 * A shallow copy of an array, or what the object's public clone gives.
	 */
	public static Object create(Object obj) {
		try {
			if (!obj.getClass().isArray())
				return obj.getClass().getMethod("clone").invoke(obj);
			int n = Array.getLength(obj);
			Object copy = Array.newInstance(obj.getClass().getComponentType(), n);
			System.arraycopy(obj, 0, copy, 0, n);
			return copy;
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
