/*
 * Unit checks for MazeStructure on a 15-by-15 grid, with a fresh structure from setUp for each
 * test. They cover: a new maze has every side clear; parse numbers cells row by row; adding and
 * removing a wall toggles isClear; isClear agrees with the walls[d] bit sets; bounds checking; and
 * exit flags.
 */
package emst.test.environment;

import emst.environment.MazeStructure;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

import unalcol.random.integer.IntUniform;

public class MazeStructureTest {

  protected int size = 15;
  protected MazeStructure structure;
	
  @Before
	public void setUp() throws Exception {
		structure = new MazeStructure(size);
	}

  @Test
  public void creationTest(){
    MazeStructure other = new MazeStructure(size); 
    for(int x=0; x<size; x++)
      for(int y=0; y<size; y++)
        for(int d=0; d<4; d++)
          Assert.assertEquals(true, other.isClear(x, y, d));
  }
  
  @Test
  public void parseTest(){
    for(int x=0; x<structure.size; x++)
      for(int y=0; y<structure.size; y++)
        Assert.assertEquals(structure.parse(x, y), y*structure.size+x);
  }
  
  @Test
  public void addWalltest(){
    Assert.assertEquals(true, structure.isClear(3, 4, 3));
    // Side 3 of cell (3,4) serves as the example; adding and then removing the wall must bring
    // back the clear state.
    structure.addWall(3, 4, 3);
    Assert.assertEquals(false, structure.isClear(3, 4, 3));
    structure.removeWall(3, 4, 3);
    Assert.assertEquals(true, structure.isClear(3, 4,3));
  }
  
  @Test
  public void getLocationWallsTest(){
    //TODO add method getLocationWalls() if possible
    IntUniform pos = new IntUniform(size);
    IntUniform dir = new IntUniform(4);
    for(int i=0; i<100; i++){
      // Random draws may hit the same side twice, which does no harm because the check below only
      // compares two views of the same state.
      structure.addWall(pos.generate(), pos.generate(), dir.generate());
    }
    for(int x=0; x<size; x++)
      for(int y=0; y<size; y++)
        for(int d=0; d<4; d++)
          Assert.assertEquals(structure.isClear(x,y,d), structure.walls[d].get(structure.parse(x,y)));
    structure = new MazeStructure(size);
  }
  
  @Test
  public void isValidLocationTest(){
    IntUniform pos = new IntUniform(size*2);
    for(int i=0; i<100; i++){
      // Subtracting 8 lets coordinates fall below zero as well as past size-1, so both the true
      // and the false branches get tested.
      int x = pos.generate()-8;
      int y = pos.generate()-8;
      // A location is valid only when both coordinates lie in [0, size).
      if(x>=0 && x<size && y>=0 && y<size)
        Assert.assertEquals(true, structure.isValidLocation(x, y));
      else
        Assert.assertEquals(false, structure.isValidLocation(x, y));
    }
  }
  
  @Test
  public void isExitTest(){
    Assert.assertEquals(false, structure.isExit(3, 6));
    structure.addExit(3, 6);
    Assert.assertEquals(true, structure.isExit(3, 6));
    structure.removeExit(3, 6);
    Assert.assertEquals(false, structure.isExit(3, 6));
    Assert.assertEquals(false, structure.isExit(3, 6));
    structure.addExit(3, 6);
    // Adding the same exit twice and removing it once leaves no exit, so exits act as a flag, not
    // a counter.
    structure.addExit(3, 6);
    Assert.assertEquals(true, structure.isExit(3, 6));
    structure.removeExit(3, 6);
    Assert.assertEquals(false, structure.isExit(3, 6));
  }
}
