package emst.io;

import emst.environment.MazeStructure;
import emst.types.Coordinate;

import java.io.IOException;
import java.util.Scanner;

import unalcol.io.ShortTermMemoryReader;

/**
 * Reads a maze file: the size, the four wall bit arrays (1 = open), the number of exits and each
 * exit as its cell index.
 */
public class MazeStructureReader {

	public static MazeStructure read(ShortTermMemoryReader reader) throws IOException{
		// Closing the scanner closes the reader, which the callers open for this read only.
		try(Scanner words = new Scanner(reader)){
			MazeStructure structure = new MazeStructure(words.nextInt());
			for(int d=0; d<4; d++){
				// Each string gives one direction's bits, '1' open and any other character closed.
				// Bits past the string's end are left as the structure made them.
				String bits = words.next();
				for(int i=0; i<bits.length(); i++)
					structure.walls[d].set(i, bits.charAt(i) == '1');
			}
			int exits = words.nextInt();
			for(int i=0; i<exits; i++){
				// Exits are cell indices. For example, "2 5 12" adds cells 5 and 12.
				Coordinate exit = structure.restore(words.nextInt());
				structure.addExit(exit.x, exit.y);
			}
			return structure;
		}
	}
}
