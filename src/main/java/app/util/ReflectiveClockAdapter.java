/*
 * Wraps an object of a class resolved by name, exposing the object's long setter and no-argument
 * getter as a TimestampSource. The static block looks up the class, both methods and a public
 * no-argument constructor once. It stores them in the static fields on success, or stores a
 * failure in initFailure. isSupported reports that outcome, and the constructor rethrows the
 * stored failure, so callers should check isSupported before constructing. Each instance owns one
 * delegate and forwards every set and get to it reflectively.
 */
package app.util;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Drives an instance of a class looked up by reflection through its no-argument constructor,
 * a setter taking a long and a getter returning one.
 */
public final class ReflectiveClockAdapter implements TimestampSource {
    public static final Logger LOGGER = Logger.getLogger(ReflectiveClockAdapter.class.getName());
    public static Constructor<?> noArgConstructor;
    public static Method setValueMethod;
    public static Method getValueMethod;
    /**
     * Non-null exactly when the lookup failed or no public no-argument constructor exists. Every
     * constructor call then throws this same exception object.
     */
    public static RuntimeException initFailure;

    public final Object delegate;

    static {
        final short classSeed = (short) (SeedSource.seedValue() ^ 0xfffff19a);
        int[] classChars = new int["".length()];
        CharCursor classCursor = new CharCursor("");
        int classIndex = 0;
        while (classCursor.hasNext()) {
            int current = classCursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(current);
            int encoded = category.encodeValue(current);
            short[] table = ShortTable.table;
            // Each class-name code point is offset by a table entry XORed with twice the seed plus
            // its index, because + binds tighter than ^.
            classChars[classIndex] = category.decodeValue((table[classIndex % table.length] ^ classSeed + classSeed + classIndex) + encoded);
            classIndex++;
        }
        String className = new String(classChars, 0, classIndex);

        final short setterSeed = (short) (SeedSource.seedValue() ^ 0xffff92ba);
        int[] setterChars = new int["".length()];
        CharCursor setterCursor = new CharCursor("");
        int setterIndex = 0;
        while (setterCursor.hasNext()) {
            int current = setterCursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(current);
            // Each setter-name code point is shifted by three times the seed plus its index.
            setterChars[setterIndex] = category.decodeValue(setterSeed + setterSeed + setterSeed + setterIndex + category.encodeValue(current));
            setterIndex++;
        }
        String setterName = new String(setterChars, 0, setterIndex);
        String getterName = StringDecoderC.decodeWithSeeds("", (short) (XorShiftState.seedValue() ^ 0xffffc0a6), (short) (XorShiftState.seedValue() ^ 0xffffe472));

        Class<?> s;
        Method sm = null, gm = null;
        Constructor<?> c = null;
        Throwable failure = null;
        try {
            s = Class.forName(className);
            sm = s.getMethod(setterName, long.class);
            gm = s.getMethod(getterName);
            // Only public constructors are scanned, and the first one with no parameters is kept.
            for (Constructor<?> ctor : s.getConstructors()) {
                if (ctor.getParameterTypes().length == 0) {
                    c = ctor;
                    break;
                }
            }
        } catch (Throwable ex) {
            // Catching Throwable lets class initialisation finish even when the lookup fails, so
            // the failure is recorded and logged at FINE rather than propagated.
            failure = ex;
            final short messageSeed = (short) (RandomBits.getSeed() ^ 0xd8d);
            int[] messageChars = new int["".length()];
            CharCursor messageCursor = new CharCursor("");
            int messageIndex = 0;
            while (messageCursor.hasNext()) {
                int current = messageCursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(current);
                messageChars[messageIndex] = category.decodeValue(messageSeed + messageIndex + category.encodeValue(current));
                messageIndex++;
            }
            LOGGER.log(Level.FINE, new String(messageChars, 0, messageIndex), ex);
        }

        // A missing constructor also counts as a failure, and in that case initFailure wraps a
        // null cause. The three handles are either all set or all null.
        if (failure != null || c == null) {
            noArgConstructor = null;
            setValueMethod = null;
            getValueMethod = null;
            initFailure = new RuntimeException(failure);
        } else {
            noArgConstructor = c;
            setValueMethod = sm;
            getValueMethod = gm;
            initFailure = null;
        }
    }

    public static boolean isSupported() {
        return initFailure == null;
    }

    public ReflectiveClockAdapter() {
        RuntimeException failure = initFailure;
        if (failure != null) {
            throw failure;
        }
        try {
            // Each checked reflection exception is wrapped in a RuntimeException that keeps it as
            // the cause.
            this.delegate = noArgConstructor.newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A single shared argument array serves the value 1, and every other value gets a new
     * one-element array.
     */
    public static final Object[] ONE_ARGS = new Object[]{1L};
    @Override
    public void setTimestamp(long timestamp) {
        try {
            setValueMethod.invoke(delegate, (timestamp == 1L ? ONE_ARGS : new Object[]{timestamp}));
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public long getTimestamp() {
        try {
            // The getter's result is cast to Long and unboxed, so a null return would throw
            // NullPointerException.
            return ((Long) getValueMethod.invoke(delegate));
        } catch (IllegalAccessException e) {
            throw new RuntimeException();
        } catch (InvocationTargetException e) {
            throw new RuntimeException();
        }
    }

}
