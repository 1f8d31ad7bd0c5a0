package emst.language.interpreter.language.georgiou;

import emst.language.interpreter.language.Input;
import emst.language.interpreter.language.LanguageInterpreter;
import emst.language.interpreter.language.georgiou.ast.TExpr;
import emst.language.interpreter.language.georgiou.ast.TIfElse;
import emst.language.interpreter.language.georgiou.ast.TMove;
import emst.language.interpreter.language.georgiou.ast.TTurn;

import java.io.Reader;
import java.util.Scanner;

import unalcol.agents.Action;
import unalcol.types.collection.vector.Vector;

/**
 * Georgiou's language: lines of move, turn and if SENSOR LINE else LINE, words split by white
 * space.
 */
public class GeorgiouInterpreter extends LanguageInterpreter<Reader,Input,Vector<Action>> {

	protected GeorgiouASTExplorer explorer;

	protected void parse(Reader reader){
		Scanner words = new Scanner(reader);
		TExpr program = null;
		// Each line wraps the ones before it, so the last is outermost: "move turn" is
		// TExpr(TExpr(null, move), turn).
		while(words.hasNext())
			program = new TExpr(program, line(words));
		explorer = (program != null) ? new GeorgiouASTExplorer(program) : null;
	}

	private GeorgiouAST line(Scanner words){
		String word = words.next();
		if(word.equals("move"))
			return new TMove();
		if(word.equals("turn"))
			return new TTurn();
		if(!word.equals("if"))
			throw new IllegalArgumentException("Unknown line " + word);
		String sensor = words.next();
		// Every if needs its own else, read after its then-line: "if a if b move else turn else
		// turn".
		GeorgiouAST line = line(words);
		expect(words, "else");
		return new TIfElse(sensor, line, line(words));
	}

	/**
	 * Hands out the action of the next move or turn that the explorer brings to the top.
	 */
	public Vector<Action> compute(Input in){
		// explorer is null when the source had no lines, so nothing is stepped.
		if(exhausted() || explorer == null)
			return answer(null, in.perception);
		GeorgiouAST top = explorer.next(in);
		// Only a move or a turn gives an action; TExpr and TIfElse nodes the explorer returns are
		// stepped past.
		while(!(top instanceof TMove || top instanceof TTurn))
			top = explorer.next(in);
		return answer(new Action(top instanceof TMove ? "advance" : "rotate"), in.perception);
	}
}
