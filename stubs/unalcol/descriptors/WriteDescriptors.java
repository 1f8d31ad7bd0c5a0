// Stand-in for the unalcol library, which no registry serves: only the members this program calls.
package unalcol.descriptors;

import java.io.IOException;
import java.io.Writer;

import unalcol.io.Write;

/**
 * Writes an object's descriptors with the Write of double[].
 */
public class WriteDescriptors extends Write<Object> {
	@SuppressWarnings("unchecked")
	public void write(Object obj, Writer out) throws IOException {
		Write.get(double[].class).write(Descriptors.get(obj.getClass()).descriptors(obj), out);
	}
}
