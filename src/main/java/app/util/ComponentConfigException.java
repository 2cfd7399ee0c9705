package app.util;

/** A feature or property that a component does not know (type 0) or does not support (type 1). */
public class ComponentConfigException extends WrappedException5 {
    public static final short NOT_RECOGNIZED = 0;
    public static final short NOT_SUPPORTED = 1;

    private final short type;
    private final String identifier;

    public ComponentConfigException(short type, String identifier) {
        super(identifier);
        this.type = type;
        this.identifier = identifier;
    }

    public short getType() {
        return type;
    }

    public String getIdentifier() {
        return identifier;
    }
}
