/*
 * Loads XML Schema grammars through a Xerces XMLSchemaLoader and turns them into SchemaModel
 * results, and exposes the loader's DOM parameters through this same object. The constructor
 * registers resultStore on the loader as a property. Every parse method that reaches its try block
 * clears that store first. Single-source calls (a URI or an LSInput) return the loaded grammar's
 * own model, while list calls load each entry in order and return resultStore.buildRegistry(). Any
 * exception is passed to schemaLoader.qTn and the call returns null.
 */
package app.util;

import org.apache.xerces.impl.xs.XMLSchemaLoader;
import org.w3c.dom.DOMConfiguration;
import org.w3c.dom.DOMException;
import org.w3c.dom.DOMStringList;
import org.w3c.dom.ls.LSInput;

public final class SchemaParserImpl implements DomLoader, DOMConfiguration {

    /**
     * Shared by all parse calls and cleared at the start of each one, so what buildRegistry
     * collects comes from the current call's inputs.
     */
    public final ServiceRegistry3 resultStore = new MemoryResultStore();
    public final XMLSchemaLoader schemaLoader = new XMLSchemaLoader();

    public SchemaParserImpl() {
        // Decode the property name under which the result store is registered
        short key = (short) (HashUtils.seed() ^ 0xFFFFC3D8);
        CharCursor it = new CharCursor("");
        int[] codePoints = new int["".length()];
        int ci = 0;
        while (it.hasNext()) {
            int c = it.nextChar();
            Utf8Category kind = Utf8Category.kindOf(c);
            codePoints[ci] = kind.toCodePoint(key + key + ci + kind.fromCodePoint(c));
            ci++;
        }
        // The property name is computed at runtime by the loop above, and the store is attached
        // once here, before any parse method can run.
        schemaLoader.setProperty(new String(codePoints, 0, ci), resultStore);
    }

    @Override
    public DOMConfiguration getConfig() {
        return this;
    }

    @Override
    public SchemaModel parseUri(String uri) {
        try {
            resultStore.clear();
            SourceInput input = new SourceInput(null, uri, null);
            // The cast needs Vdn's result to be a LoadedSchema; any other result throws
            // ClassCastException, which the catch turns into a null return.
            LoadedSchema grammar =
                (LoadedSchema) schemaLoader.Vdn(input);
            return grammar.toModel();
        } catch (Exception ex) {
            schemaLoader.qTn(ex);
            return null;
        }
    }

    @Override
    public SchemaModel parseResource(StringList schemaList) {
        int length = schemaList.getLength();
        // An empty list returns null at once, without clearing resultStore.
        if (length == 0) {
            return null;
        }

        try {
            resultStore.clear();
            for (int i = 0; i < length; i++) {
                SourceInput input = new SourceInput(
                    null, schemaList.item(i), null);
                schemaLoader.Vdn(input);
            }
            // The result is built from what the store gathered across all inputs; the individual
            // Vdn return values are not used.
            return resultStore.buildRegistry();
        } catch (Exception ex) {
            schemaLoader.qTn(ex);
            return null;
        }
    }

    @Override
    public SchemaModel parseStream(InputList dataList) {
        int length = dataList.getLength();
        if (length == 0) {
            return null;
        }

        try {
            resultStore.clear();
            for (int i = 0; i < length; i++) {
                // Each LSInput passes through HTn before Vdn; one failing item stops the loop and
                // the whole call returns null.
                schemaLoader.Vdn(schemaLoader.HTn(dataList.item(i)));
            }
            return resultStore.buildRegistry();
        } catch (Exception ex) {
            schemaLoader.qTn(ex);
            return null;
        }
    }

    /**
     * The parameter methods forward straight to the loader, so settings made here apply to every
     * later parse.
     */
    @Override
    public boolean canSetParameter(String name, Object state) {
        return schemaLoader.canSetParameter(name, state);
    }

    @Override
    public Object getParameter(String name) throws DOMException {
        return schemaLoader.getParameter(name);
    }

    @Override
    public DOMStringList getParameterNames() {
        return schemaLoader.getParameterNames();
    }

    @Override
    public SchemaModel parseLSInput(LSInput input) {
        try {
            resultStore.clear();
            LoadedSchema grammar = (LoadedSchema) schemaLoader.Vdn(
                schemaLoader.HTn(input));
            return grammar.toModel();
        } catch (Exception ex) {
            schemaLoader.qTn(ex);
            return null;
        }
    }

    @Override
    public void setParameter(String name, Object value) throws DOMException {
        schemaLoader.setParameter(name, value);
    }

}
