package emst.language.interpreter.language.ariadne.v1;

import emst.language.interpreter.language.LanguageInterpreter;
import emst.language.interpreter.language.ariadne.AriadneInput;
import emst.language.interpreter.language.ariadne.v1.ast.TAction;
import emst.language.interpreter.language.ariadne.v1.ast.TProgram;
import emst.language.interpreter.language.ariadne.v1.ast.TRepeat;
import emst.language.interpreter.language.ariadne.v1.ast.TStatement;

import java.io.Reader;
import java.util.Scanner;

import unalcol.agents.Action;
import unalcol.types.collection.list.Stack;
import unalcol.types.collection.vector.Vector;

/**
 * Ariadne v1: advance, rotate and repeat N times { ... }, words split by white space. The tree is
 * walked with a stack, one action at a time, starting again from the top when it ends.
 */
public class AriadneV1Interpreter extends LanguageInterpreter<Reader,AriadneInput,Vector<Action>> implements AriadneV1ASTVisitor {

	protected TProgram tree;
	/**
	 * Statements still to run; the last one pushed runs first.
	 */
	protected Stack<TStatement> stack = new Stack<TStatement>();
	protected Action action;

	protected void parse(Reader reader){
		// Drops what an earlier program left to run, so each parse starts from an empty stack.
		stack.clear();
		Scanner words = new Scanner(reader);
		tree = program(words);
		// program stops at a stray }, so a } with no { before it ends up here.
		if(words.hasNext())
			throw new IllegalArgumentException("Unexpected " + words.next());
		restart();
	}

	/**
	 * Starts the tree again from its top.
	 */
	private void restart(){
		// A null tree, from an empty source, pushes nothing.
		push(tree);
	}

	private TProgram program(Scanner words){
		// A program ends at the end of input or at the } that closes its repeat, so an empty body
		// gives null.
		if(!words.hasNext() || words.hasNext("\\}"))
			return null;
		return new TProgram(statement(words), program(words));
	}

	private TStatement statement(Scanner words){
		String word = words.next();
		if(word.equals("advance") || word.equals("rotate"))
			return new TAction(word);
		if(!word.equals("repeat"))
			throw new IllegalArgumentException("Unknown statement " + word);
		// nextInt throws on a word that is not a number; zero or a negative count parses but runs
		// nothing.
		int times = words.nextInt();
		expect(words, "times");
		expect(words, "{");
		TProgram program = program(words);
		expect(words, "}");
		return new TRepeat(times, program);
	}

	public Vector<Action> compute(AriadneInput in){
		// Past the limits no statement is stepped, and answer gets null just as when a pass gives
		// no action.
		return answer(exhausted() ? null : next(in), in.perception);
	}

	/**
	 * Steps until a statement hands out an action; null when a whole pass gives none.
	 */
	private Action next(AriadneInput in){
		action = null;
		boolean restarted = false;
		// A second empty stack in one call means a whole pass from the top gave no action, as in
		// "repeat 3 times { }", so it returns instead of looping.
		while(action == null){
			if(!stack.isEmpty())
				stack.pop().accept(this, in);
			else if(restarted)
				return null;
			else{
				restart();
				restarted = true;
			}
		}
		return action;
	}

	private void push(TStatement statement){
		if(statement != null)
			stack.add(statement);
	}

	public void visit(TProgram program, AriadneInput in){
		// The rest goes in first, so the statement on top runs before it.
		push(program.program);
		push(program.statement);
	}

	public void visit(TRepeat repeat, AriadneInput in){
		if(repeat.times > 0){
			// A copy with one time fewer goes under the body, so the tree is never changed and
			// restart can reuse it: 2 runs the body twice, then a 0 copy does nothing.
			stack.add(new TRepeat(repeat.times - 1, repeat.program));
			push(repeat.program);
		}
	}

	public void visit(TAction statement, AriadneInput in){
		// Only actions set this, and that ends the loop in next.
		action = new Action(statement.code);
	}
}
