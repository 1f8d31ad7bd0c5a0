// Stand-in for the unalcol library, which no registry serves: only the members this program calls.
package unalcol.io;

import java.io.FilterReader;
import java.io.Reader;

/**
 * A reader over the given one.
 */
public class ShortTermMemoryReader extends FilterReader {
	public ShortTermMemoryReader(Reader in) {
		super(in);
	}
}
