package app.util;

/** A channel provider found on the class path: whether it can run here, and its rank among the others. */
public abstract class XOw {
    /** Whether this provider can be used here. */
    public abstract boolean rwU();

    /** Its priority: the highest available one is chosen. */
    public abstract int kUU();
}
