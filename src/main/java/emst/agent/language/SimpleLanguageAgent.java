package emst.agent.language;

import emst.language.interpreter.language.Input;
import emst.language.interpreter.language.LanguageInterpreter;

import java.io.Reader;

import unalcol.agents.Action;
import unalcol.agents.Percept;
import unalcol.types.collection.vector.Vector;

/**
 * Agente programable con lenguaje simple
 *
 */
public class SimpleLanguageAgent extends LanguageAgentProgam<Input> {

    /**
     * Constructor con parámetros
     * @param interpreter el intérprete del agente
     * @param source El programa del agente
     */
    public SimpleLanguageAgent(LanguageInterpreter<Reader,Input,Vector<Action>> interpreter, String source) {
        super(interpreter, source);
    }

    @Override
    public Input getInput(Percept perception) {
        // The simple language only sees the raw percept, with no memory attached.
        return new Input(perception);
    }
    
}
