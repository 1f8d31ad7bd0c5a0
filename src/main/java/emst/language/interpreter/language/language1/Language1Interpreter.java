package emst.language.interpreter.language.language1;

import emst.language.interpreter.language.ariadne.v1.AriadneV1Interpreter;

/**
 * The Ariadne agent's first language is Ariadne v1.
 */
public class Language1Interpreter extends AriadneV1Interpreter {
}
