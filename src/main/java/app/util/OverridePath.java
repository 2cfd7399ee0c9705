package app.util;

/**
 * An element that may substitute for a substitution group's head, with the derivations its type takes
 * from the head's type and the substitutions blocked along the way.
 */
public class OverridePath {
    public LayoutNode method;
    public short pathFlags;
    public short restrictedFlags;

    public OverridePath() {
    }

    public OverridePath(LayoutNode method, short pathFlags, short restrictedFlags) {
        this.method = method;
        this.pathFlags = pathFlags;
        this.restrictedFlags = restrictedFlags;
    }
}
