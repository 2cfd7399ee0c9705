package app.util;

import org.apache.xerces.impl.xpath.XPath;

/**
 * The node test of an XPath step: a name ({@link #QNAME}, the name in {@link #target}), any name
 * ({@link #WILDCARD}), any node ({@link #NODE}) or any name in one namespace ({@link #NAMESPACE}).
 */
public class MatchValue implements Cloneable {
    public static final short QNAME = 1;
    public static final short WILDCARD = 2;
    public static final short NODE = 3;
    public static final short NAMESPACE = 4;

    public final short kind;
    public final Credentials2 target;

    public MatchValue(short kind, Credentials2 target) {
        this.kind = kind;
        this.target = target;
    }

    /** The node test that xercesImpl's XPath parsed. */
    public MatchValue(XPath.NodeTest test) {
        this(test.type, new Credentials2(test.name.prefix, test.name.localpart, test.name.rawname, test.name.uri));
    }

    @Override
    public Object clone() {
        return new MatchValue(kind, (Credentials2) target.clone());
    }

    @Override
    public String toString() {
        switch (kind) {
            case QNAME:
                return target.domain != null ? target.domain : target.value;
            case WILDCARD:
                return "*";
            case NODE:
                return "node()";
            default:
                return target.name + ":*";
        }
    }
}
