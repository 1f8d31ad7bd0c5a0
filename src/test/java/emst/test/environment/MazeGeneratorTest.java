/*
 * Shared JUnit checks for a MazeGenerator on a 15-by-15 grid: init, the static find and chooseOne
 * helpers, wall add and remove, and moveTo. setUp fixes only the size, so a concrete subclass must
 * supply the generator. The wall and move tests build their own MazeStructure and use the
 * generator's dx, dy, inv and randDir tables to reach the neighbouring cell and its opposite side.
 */
package emst.test.environment;

import emst.environment.MazeStructure;
import emst.environment.generate.MazeGenerator;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

import unalcol.random.integer.IntUniform;
import unalcol.types.collection.vector.Vector;

public abstract class MazeGeneratorTest {

  /**
   * Never assigned here; initTest needs a subclass to set it, or the first call fails.
   */
  protected MazeGenerator generator;
  protected int size;
  
  @Before
	public void setUp() throws Exception {
		size = 15;
	}

  @Test
  public void initTest(){
    generator.init(size);
    Assert.assertEquals(size, generator.output().size);
    // After init every side of every cell must read as clear.
    testFillValue(true);
  }

  /**
   * Covers size*size cells with four sides each, so 15*15*4 = 900 assertions.
   */
  public void testFillValue(boolean value){
    for(int x=0; x<size; x++)
      for(int y=0; y<size; y++)
        for(int d=0; d<4; d++) Assert.assertEquals(value, generator.output().isClear(x, y, d));
  }
  
  @Test
  public void findTest(){
    Vector<Integer> vector = new Vector<Integer>();
    // Records which of 0..99 went into the vector, so find is checked both for present values
    // (index >= 0) and for absent ones (negative).
    boolean[] in = new boolean[100];
    for(int i=0; i<100; i++){
      if(Math.random()>0.5){
        vector.add(i);
        in[i] = true;
      }
    }
    for(int i=0; i<100; i++)
      Assert.assertEquals(in[i], MazeGenerator.find(vector, i)>=0);
    
  }
  
  @Test
  public void chooseOneTest(){
    Vector<Integer> vector = new Vector<Integer>();
    for(int i=0; i<100; i++)
      if(Math.random()>0.5){
        vector.add(i);
      }
    for(int i=0; i<100; i++){
      // Any returned element must be one that find locates in the vector.
      int elem = MazeGenerator.chooseOne(vector);
      Assert.assertEquals(true, MazeGenerator.find(vector, elem)>=0);
    }
  }

  @Test
  public void addRemoveWallTest(){
    MazeStructure structure = new MazeStructure(size);
    IntUniform pos = new IntUniform(size);
    for(int i=0; i<size; i++){
      int x = pos.generate();
      int y = pos.generate();
      int d = MazeGenerator.randDir.generate();               
      MazeGenerator.addWall(structure, structure.parse(x, y),d);
      // The wall must show from both cells: side d of (x,y) and the opposite side inv[d] of the
      // neighbour (x+dx[d], y+dy[d]). The neighbour check is skipped when that cell lies off the
      // grid.
      Assert.assertEquals(false, structure.isClear(x, y, d));
      int nx = x + MazeGenerator.dx[d];
      int ny = y + MazeGenerator.dy[d];
      int nd = MazeGenerator.inv[d]; 
      if(structure.isValidLocation(nx, ny)){
        Assert.assertEquals(false, structure.isClear(nx, ny, nd));
      }
      MazeGenerator.removeWall(structure, structure.parse(x, y),d);
      // Removing the wall must reopen both sides again.
      Assert.assertEquals(true, structure.isClear(x, y, d));
      if(structure.isValidLocation(nx, ny)){
        Assert.assertEquals(true, structure.isClear(nx, ny, nd));
      }
      
    }
  }

  @Test
  public void moveToTest(){
    MazeStructure structure = new MazeStructure(size);
    IntUniform pos = new IntUniform(size);
    for(int i=0; i<size; i++){
      int x = pos.generate();
      int y = pos.generate();
      int d = MazeGenerator.randDir.generate();
      int nx = x + MazeGenerator.dx[d];
      int ny = y + MazeGenerator.dy[d];
      // moveTo returns the neighbour's index when that cell is on the grid; at the border it
      // returns the start index, so the mover stays put.
      if(structure.isValidLocation(nx, ny))
        Assert.assertEquals(structure.parse(nx, ny), MazeGenerator.moveTo(structure, structure.parse(x, y), d));
      else
        Assert.assertEquals(structure.parse(x, y), MazeGenerator.moveTo(structure, structure.parse(x, y), d));
    }
  }

}
