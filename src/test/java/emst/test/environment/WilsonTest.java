/*
 * Runs the shared maze generator checks against Wilson, overriding the init check to expect the
 * requested size with every wall closed.
 */
package emst.test.environment;

import emst.environment.generate.walls.Wilson;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class WilsonTest extends MazeGeneratorTest {

	@Before
	public void setUp() throws Exception {
		super.setUp();
		generator = new Wilson();
	}

	/**
	 * Wilson's init closes every side of every cell.
	 */
	@Test
	@Override
	public void initTest(){
		generator.init(size);
		Assert.assertEquals(size, generator.output().size);
		testFillValue(false);
	}
}
