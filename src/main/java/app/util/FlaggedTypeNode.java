package app.util;

/** A complex type's derivation flags: how it derives from its base, and which substitutions it blocks. */
public abstract class FlaggedTypeNode implements TypeNode {
    /** The derivation method (extension 1, restriction 2). */
    public short flags;
    /** The substitutions the type blocks (extension 1, restriction 2). */
    public short restrictedFlags;
}
