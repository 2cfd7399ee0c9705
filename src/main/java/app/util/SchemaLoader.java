/*
 * Abstract entry point that obtains a loader either from a path string or from an array of
 * classes, in both cases by handing off to ContextFactory. Along the path chain, load fills in the
 * context class loader and loadWithLoader adds an empty options map before loadWithOptions makes
 * the final call. Subclasses supply createSession, parseLegacy and parse. readAs, getWriter and
 * write throw UnsupportedOperationException unless a subclass overrides them.
 */
package app.util;

import java.io.IOException;
import java.security.AccessController;
import java.util.Collections;
import java.util.Map;

import org.w3c.dom.Node;

public abstract class SchemaLoader {
    public static final String TEXT;

    static {
        // TEXT is computed once, at class load, by shifting each code point by a seed-derived key
        // plus its index.
        String encoded = "";
        short versionKey = (short) (XorShiftState.seedValue() ^ (0x6343276e ^ 0x9cbc8c58));
        int offset = 0;
        int[] decoded = new int[encoded.length()];
        CharCursor cursor = new CharCursor(encoded);
        int writeIndex = 0;
        while (cursor.hasNext()) {
            int raw = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(raw);
            int value = category.decodeValue(category.encodeValue(raw) + versionKey + writeIndex);
            decoded[writeIndex] = value;
            writeIndex++;
        }
        String text = new String(decoded, offset, writeIndex);
        TEXT = text;
    }

    public static SchemaLoader load(String str) throws NestedException {
        return loadWithLoader(str, defaultClassLoader());
    }

    public static SchemaLoader loadWithLoader(String str, ClassLoader classLoader) throws NestedException {
        return loadWithOptions(str, classLoader, Collections.emptyMap());
    }

    public static SchemaLoader loadWithOptions(String str, ClassLoader classLoader, Map<String, ?> options) throws NestedException {
        String rawEncoded = "";
        short lengthModifier = (short) (SeededRandom.nextInt() ^ 0xffffa6fb);
        short startKey = (short) (SeededRandom.nextInt() ^ 0xffffb4d8);
        // The first argument to fromPath is decoded again on every call; it is not cached.
        String decoded = CryptoUtils.decodeWithKeyTable(rawEncoded, lengthModifier, startKey);
        return ContextFactory.fromPath(decoded, str, classLoader, options);
    }

    public static SchemaLoader ofClasses(Class<?>... classArr) throws NestedException {
        return ofClassesWithOptions(classArr, Collections.emptyMap());
    }

    public static SchemaLoader ofClassesWithOptions(Class<?>[] classArr, Map<String, ?> options) throws NestedException {
        if (classArr != null) {
            // A null entry anywhere, found by scanning from the end, rejects the whole array
            // before ContextFactory sees it.
            for (int i = classArr.length - 1; i >= 0; i--) {
                if (classArr[i] == null) {
                    throw new IllegalArgumentException();
                }
            }
            return ContextFactory.fromClasses(classArr, options);
        } else {
            throw new IllegalArgumentException();
        }
    }

    public abstract XmlBinding createSession() throws NestedException;

    @Deprecated
    public abstract LegacyParser parseLegacy() throws NestedException;

    public abstract LoadedSchema parse() throws NestedException;

    public <T> XmlNodeAdapter<T> readAs(Class<T> cls) {
        throw new UnsupportedOperationException();
    }

    public XmlNodeAdapter<Node> readDom() {
        // This inherits readAs's UnsupportedOperationException unless a subclass overrides readAs.
        return readAs(Node.class);
    }

    public QNameConverter getWriter() {
        throw new UnsupportedOperationException();
    }

    public void write(ResultFactory2 object) throws IOException {
        throw new UnsupportedOperationException();
    }

    public static ClassLoader defaultClassLoader() {
        // With no security manager, the context class loader is read directly; otherwise the
        // lookup runs through AccessController.doPrivileged.
        if (System.getSecurityManager() == null) {
            return Thread.currentThread().getContextClassLoader();
        }
        return (ClassLoader) AccessController.doPrivileged(new ContextClassLoaderAction());
    }
}
