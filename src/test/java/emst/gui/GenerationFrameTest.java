/*
 * Drives the maze generation window end to end: it points the window at a fresh temporary folder
 * that already holds maze1.txt, asks for three mazes of size exactly 10, clicks generate, then
 * reads each new file back.
 */
package emst.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import emst.environment.MazeStructure;
import emst.io.MazeStructureReader;

import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.Test;

import unalcol.io.ShortTermMemoryReader;

public class GenerationFrameTest {

	/**
	 * Reads a private field of the frame by reflection; a renamed field makes getDeclaredField
	 * throw and fails the test.
	 */
	private Object field(GenerationFrame frame, String name) throws Exception {
		Field field = GenerationFrame.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(frame);
	}

	@Test
	public void generateWritesReadableMazesPastTakenNames() throws Exception {
		File folder = Files.createTempDirectory("mazes").toFile();
		// The taken name makes the expected new files maze2.txt to maze4.txt, so numbering must
		// continue past it.
		assertTrue(new File(folder, "maze1.txt").createNewFile());
		GenerationFrame frame = new GenerationFrame();
		((JTextField)field(frame, "folderTextField")).setText(folder.getPath());
		frame.numberSpinner.setValue(3.0);
		frame.minMazeSizeSpinner.setValue(10.0);
		frame.maxMazeSizeSpinner.setValue(10.0);
		((JButton)field(frame, "generateButton")).doClick();
		frame.dispose();

		// One placeholder plus three generated files gives 4.
		assertEquals(4, folder.list().length);
		for(int v=2; v<=4; v++){
			MazeStructure maze = MazeStructureReader.read(new ShortTermMemoryReader(new FileReader(new File(folder, "maze"+v+".txt"))));
			assertEquals(10, maze.size);
			assertTrue(maze.exits.size() >= 1);
		}
	}
}
