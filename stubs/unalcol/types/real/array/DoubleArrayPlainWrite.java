// Stand-in for the unalcol library, which no registry serves: only the members this program calls.
package unalcol.types.real.array;

import java.io.IOException;
import java.io.Writer;

import unalcol.io.Write;

/**
 * Writes the values separated by spaces, after their number when writeLength is true.
 */
public class DoubleArrayPlainWrite extends Write<double[]> {
	protected boolean writeLength;

	public DoubleArrayPlainWrite(boolean writeLength) {
		this.writeLength = writeLength;
	}

	public void write(double[] values, Writer out) throws IOException {
		StringBuilder text = new StringBuilder(writeLength ? values.length + " " : "");
		for (double v : values)
			text.append(v).append(' ');
		out.write(text.toString().trim());
	}
}
