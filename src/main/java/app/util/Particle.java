package app.util;

/** A particle of a content model: a term with its minimum and maximum occurrences. */
public interface Particle extends Described {
    int getStart();

    int getEnd();

    boolean isUnbounded();

    GrammarTerm getElement();

    IndexedSequence getLocation();
}
