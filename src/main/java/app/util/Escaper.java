package app.util;

/** Turns text into a form that is safe in some context (markup, URLs, ...). */
public abstract class Escaper {

    public Escaper() {
    }

    /** The escaped form of the text. */
    public abstract String escape(String string);

    /** This escaper as a function. */
    public final Function5<String, String> asFunction() {
        return new StringResolver(this);
    }
}
