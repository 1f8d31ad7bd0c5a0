// Stand-in for the unalcol library, which no registry serves: only the members this program calls.
package unalcol.evolution.haea;

import java.io.IOException;
import java.io.Writer;
import java.util.Arrays;

import unalcol.io.Write;

/**
 * Writes the step's descriptors as a list.
 */
@SuppressWarnings("rawtypes")
public class WriteHaeaStep extends Write<HaeaStep> {
	public void write(HaeaStep step, Writer out) throws IOException {
		out.write(Arrays.toString(new HaeaStepDescriptors().descriptors(step)));
	}
}
