package emst.agent.language;

import emst.agent.memory.ExplorationMemory;
import emst.language.interpreter.language.LanguageInterpreter;
import emst.language.interpreter.language.ariadne.AriadneInput;

import java.io.Reader;

import unalcol.agents.Action;
import unalcol.agents.Percept;
import unalcol.types.collection.vector.Vector;

public class Ariadne extends LanguageAgentProgam<AriadneInput> {

	/**
	 * Memoria del agente
	 */
	protected ExplorationMemory memory;
	
	/**
	 * Constructor con parámetros
	 * @param interpreter
	 * @param source
	 */
	public Ariadne( LanguageInterpreter<Reader,AriadneInput,Vector<Action>> interpreter, String source ){
		super(interpreter, source);
		memory = new ExplorationMemory();
	}
		
	/**
	 * Guarda la percepción en memoria y retorna la acción dada por el programa
	 */
	@Override
	public Action compute(Percept prcpt) {
		// The percept is stored before running the program so that its input sees the current
		// state. The chosen action is recorded afterwards.
		memory.store(prcpt);
		Action action = super.compute(prcpt); 
		memory.update(action);
		return action;
	}

	@Override
	public void init(){
		super.init();
		// Clearing the memory on init keeps a reused agent from carrying state between runs.
		memory.clear();
	}

	@Override
	public AriadneInput getInput(Percept perception) {
		return new AriadneInput(memory, perception);
	}
	
}
