package app.util;

/** A model group of a content model: its compositor, its particles and its annotations. */
public interface GrammarNode extends GrammarTerm {
    /** 1 for a sequence, 2 for a choice, 3 for all. */
    short getPrecedence();

    IndexedSequence newCursor();

    OptionSpec getFirstElement();

    IndexedSequence getElements();
}
