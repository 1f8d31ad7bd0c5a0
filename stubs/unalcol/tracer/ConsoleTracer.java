// Stand-in for the unalcol library, which no registry serves: only the members this program calls.
package unalcol.tracer;

import java.io.IOException;
import java.io.StringWriter;

import unalcol.io.Write;

/**
 * Prints one line a trace: each object with the Write registered for its class, else as text.
 */
public class ConsoleTracer extends Tracer {
	@SuppressWarnings("unchecked")
	public void add(Object... objects) {
		StringWriter line = new StringWriter();
		for (Object obj : objects) {
			Write<Object> write = Write.get(obj.getClass());
			try {
				if (write != null)
					write.write(obj, line);
				else
					line.write(obj.toString());
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
			line.write(' ');
		}
		System.out.println(line.toString().trim());
	}
}
