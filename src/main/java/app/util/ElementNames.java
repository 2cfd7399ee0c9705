package app.util;

import org.apache.xerces.impl.xs.SchemaSymbols;

/** Local names of the schema elements and attributes inside an identity constraint. */
public final class ElementNames {
    public static final String ANNOTATION = SchemaSymbols.ELT_ANNOTATION;
    public static final String SELECTOR = SchemaSymbols.ELT_SELECTOR;
    public static final String FIELD = SchemaSymbols.ELT_FIELD;
    public static final String XPATH = SchemaSymbols.ATT_XPATH;

    private ElementNames() {
    }
}
