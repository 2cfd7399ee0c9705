package app.util;

/**
 * Base class whose string form is the name given to it.
 */
public abstract class NamedConstant extends ConstantBase {

    public final String name;

    /**
     * Constructor for {@code NamedConstant}.
     *
     * @param name the name of the constant that this instance represents
     */
    public NamedConstant(String name) {
        this.name = Preconditions6.checkNotNull(name);
    }

    /**
     * Returns the name of this constant.
     */
    @Override
    public final String toString() {
        return name;
    }
}
