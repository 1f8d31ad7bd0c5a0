/*
 * Checks which node each call to next hands back from hand-built Ariadne v2 trees, and that it
 * ends with null. The first test mixes a while loop, a counted repeat, an if with an elsif and an
 * assignment, changing the percept mid-run; the second nests one repeat in another.
 */
package emst.language.interpreter.language.ariadne.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import emst.agent.memory.ExplorationMemory;
import emst.language.interpreter.language.ariadne.AriadneInput;
import emst.language.interpreter.language.ariadne.v2.ast.TAssignment;
import emst.language.interpreter.language.ariadne.v2.ast.TElsif;
import emst.language.interpreter.language.ariadne.v2.ast.TIf;
import emst.language.interpreter.language.ariadne.v2.ast.TMoveTo;
import emst.language.interpreter.language.ariadne.v2.ast.TProgram;
import emst.language.interpreter.language.ariadne.v2.ast.TRepeat;
import emst.language.interpreter.language.ariadne.v2.ast.TWhile;

import org.junit.Test;

import unalcol.agents.Percept;

public class AriadneV2ASTExplorerTest {

	@Test
	public void explorerStepsThroughWhileRepeatIfAndAssignment(){
		TAssignment assign = new TAssignment(2);
		TProgram body = new TProgram(assign, null);
		TWhile loop = new TWhile("front", body);
		TMoveTo move = new TMoveTo();
		TProgram moves = new TProgram(move, null);
		TRepeat repeat = new TRepeat(2, moves);
		TMoveTo elsifMove = new TMoveTo();
		TProgram elsifProgram = new TProgram(elsifMove, null);
		TIf branch = new TIf("left", new TProgram(new TMoveTo(), null), new TElsif("right", elsifProgram, null), new TProgram(new TMoveTo(), null));
		TProgram last = new TProgram(branch, null);
		TProgram rest = new TProgram(repeat, last);
		// The tree reads: while front { assign 2 }, then repeat 2 { move }, then if left { move }
		// elsif right { move } else { move }.
		AriadneV2ASTExplorer explorer = new AriadneV2ASTExplorer(new TProgram(loop, rest));

		Percept open = new Percept();
		open.setAttribute("front", true);
		Percept closed = new Percept();
		closed.setAttribute("front", false);
		closed.setAttribute("left", false);
		closed.setAttribute("right", true);
		AriadneInput in = new AriadneInput(new ExplorationMemory(), open);
		// The loop comes back twice while front is true, and the explorer leaves it once the
		// percept turns closed at step 4. The repeat shows before each of its two passes and once
		// after, and the if takes the elsif branch because left is false and right true.
		AriadneV2AST[] tops = {loop, body, assign, loop, rest, repeat, moves, move, repeat, moves, move, repeat,
				last, branch, elsifProgram, elsifMove, null};
		for(int i=0; i<tops.length; i++){
			if(i == 4)
				in.perception = closed;
			AriadneV2AST top = explorer.next(in);
			// The repeat comes back as a copy that holds the passes left.
			assertSame("step " + i, tops[i], top instanceof TRepeat ? repeat : top);
		}
		assertEquals(2, in.direction);
	}

	@Test
	public void nestedRepeatRunsInFullOnEveryPass(){
		TMoveTo move = new TMoveTo();
		TRepeat inner = new TRepeat(2, new TProgram(move, null));
		AriadneV2ASTExplorer explorer = new AriadneV2ASTExplorer(new TProgram(new TRepeat(2, new TProgram(inner, null)), null));
		AriadneInput in = new AriadneInput(new ExplorationMemory(), new Percept());
		int moves = 0;
		for(AriadneV2AST top = explorer.next(in); top != null; top = explorer.next(in))
			if(top == move)
				moves++;
		// Two outer passes of two inner moves give 4; counting by identity works because move
		// nodes come back as themselves.
		assertEquals(4, moves);
	}
}
