package emst.agent.language;

import emst.agent.StoppableAgentProgram;
import emst.language.interpreter.language.LanguageInterpreter;

import java.io.BufferedReader;
import java.io.Reader;
import java.io.StringReader;

import unalcol.agents.Action;
import unalcol.agents.Percept;
import unalcol.types.collection.vector.Vector;

/**
 * Agente programable con interprete de lenguaje
 *
 * @param <I>
 */
public abstract class LanguageAgentProgam<I> implements StoppableAgentProgram {
    
    /**
     * Acciones por devolver
     */
    protected Vector<Action> actions;
    
    /**
     * Interprete de lenguaje
     */
    protected LanguageInterpreter<Reader,I,Vector<Action>> interpreter;
    
    /**
     * Programa del agente
     */
    protected String source;
    
    /**
     * Constructor con parámetros
     * @param interpreter el intérprete del agente
     * @param source El programa del agente
     */
    public LanguageAgentProgam( LanguageInterpreter<Reader,I,Vector<Action>> interpreter, String source ){
        this.interpreter = interpreter;
        this.source = source;
    }
    
    @Override
    public Action compute(Percept perception) {
		// An agent that has left the maze stops immediately. It skips interpreting and ignores any
		// queued actions.
		if( isExit( perception ) ) return new Action("die");
		update(perception);
        // Actions are served one at a time from the front of the queue.
        Action action = actions.get(0);
        actions.remove(0);
        return action;
    }
    
    /**
     * Determina si el agente está afuera del laberinto
     * 
     * @param perception
     * @return
     */
    public boolean isExit( Percept perception ){
        return (Boolean)perception.getAttribute( "exit" );
    }

    /**
     * Actualiza la lista de acciones por retornar desde el intérprete
     * @param perception
     */
    public void update( Percept perception ){
        // The interpreter is invoked repeatedly until it produces at least one action. If the
        // program never yields an action, this loop does not end.
        while( actions.isEmpty() ){
            I i = getInput( perception );
            actions = interpreter.compute(i);
        }
    }

    /**
     * Obtiene el objeto con el cual se evaluará la regla del agente 
     * @param perception percepciones del agente
     * @return Objeto con el cual se evaluá la regla del lenguaje
     */
    public abstract I getInput( Percept perception );

    public void init(){
        actions = new Vector<Action>();
        // An empty program is not sent to the interpreter. Instead the agent gets a single "die"
        // action.
        if( !source.equals("") ){
            interpreter.enter( new BufferedReader( new StringReader( source ) ) );
        }
        else{
            actions.add( new Action("die") );
        }
    }

    public LanguageInterpreter<Reader,I,Vector<Action>> getInterpreter(){
        return interpreter;
    }

    @Override
    public void stop() {
       // Stopping the agent is delegated to the interpreter.
       interpreter.stop();
    }
}
