package emst.evolution.language.growing;

import emst.evolution.language.growing.generator.Generator;
import emst.evolution.test.ProgramSetting;
import emst.language.Translator;

import unalcol.clone.Clone;
import unalcol.search.multilevel.CodeDecodeMap;

/**
 * Decodes a genome into its program; coding grows a new random genome. Both keep a copy of the
 * params.
 */
public class ProgramGrow<G,P> implements CodeDecodeMap<ProgramSetting<G>,ProgramSetting<P>> {

	protected Translator<G,P> translator;
	protected Generator<G> generator;

	public ProgramGrow(Translator<G,P> translator, Generator<G> generator){
		this.translator = translator;
		this.generator = generator;
	}

	/**
	 * Only the params carry over; the genome is new and has nothing to do with program.program.
	 */
	public ProgramSetting<G> code(ProgramSetting<P> program){
		return new ProgramSetting<G>(generator.generate(), (double[])Clone.create(program.params));
	}

	public ProgramSetting<P> decode(ProgramSetting<G> genome){
		// Cloning the params means the program and its genome never share one array.
		return new ProgramSetting<P>(translator.translate(genome.program), (double[])Clone.create(genome.params));
	}
}
