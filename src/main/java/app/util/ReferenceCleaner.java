/*
 * Registers itself with a finalizer mechanism found by reflection, handing over a reference queue
 * and a phantom reference to this object. The register method is looked up once, during class
 * initialisation, on the first class that one of three finders can load. If registration fails,
 * finalizerAvailable is false, and references on the queue are then finalized here whenever close
 * or drainQueue runs.
 */
package app.util;

import com.google.common.base.FinalizableReference;

import java.io.Closeable;
import java.lang.ref.PhantomReference;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.reflect.Method;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ReferenceCleaner implements Closeable {
    public static final Logger LOGGER = Logger.getLogger(ReferenceCleaner.class.getName());
    public static final String DECODED_TEXT =
            StringDecoderC.decodeWithKeys("", (short) (RandomBits.getSeed() ^ 0x76B7), (short) (RandomBits.getSeed() ^ 0x3942));

    /**
     * Resolved during class initialisation. If no finder yields a class, or the method is absent,
     * an AssertionError stops the class from loading.
     */
    public static final Method registerMethod =
            findRegisterMethod(
                    firstAvailableClass(new SystemClassLoaderFinder(), new ClassLoaderFinder(), new DefaultClassFinder()));

    public final ReferenceQueue<Object> queue = new ReferenceQueue<Object>();
    /**
     * Tied to queue, so enqueuing it, as close does, puts it where queue polling will find it.
     */
    public final PhantomReference<Object> phantomRef = new PhantomReference<Object>(this, queue);
    public final boolean finalizerAvailable;

    public static Logger getLogger() {
        return LOGGER;
    }

    public ReferenceCleaner() {
        boolean finalizerAvailable = true;
        try {
            // The null receiver means a static method is called. The arguments match the three
            // parameter types that findRegisterMethod looked up.
            registerMethod.invoke(null, FinalizableReference.class, queue, phantomRef);
        } catch (IllegalAccessException impossible) {
            throw new AssertionError(impossible);
        } catch (Throwable t) {
            getLogger()
                    .log(
                            Level.INFO,
                            CryptoUtils.decodeString("", (short) (SeededRandom.nextInt() ^ 0xFFFFE787), (short) (SeededRandom.nextInt() ^ 0xFFFFED9E)),
                            t);
            finalizerAvailable = false;
        }
        this.finalizerAvailable = finalizerAvailable;
    }

    @Override
    public void close() {
        // The phantom reference is enqueued before draining, so a drain done here sees it together
        // with anything else waiting.
        phantomRef.enqueue();
        drainQueue();
    }

    public void drainQueue() {
        // When registration succeeded, the external mechanism owns the queue and nothing is
        // drained here.
        if (finalizerAvailable) {
            return;
        }
        for (Reference<?> ref = queue.poll(); ref != null; ref = queue.poll()) {
            // The reference is cleared before finalizeReferent runs. A failing finalizer is logged
            // at SEVERE and the loop moves on to the next reference.
            ref.clear();
            try {
                ((FinalizableReference) ref).finalizeReferent();
            } catch (Throwable t) {
                final short base = (short) (DeviceSeedSource.seedValue() ^ 0x5486);
                final short step = (short) (DeviceSeedSource.seedValue() ^ 0xc91);
                int[] codePoints = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int current = cursor.nextChar();
                    Utf8Category category = Utf8Category.kindOf(current);
                    int encoded = category.encodeValue(current);
                    short[] table = ShortTable.table;
                    codePoints[index] = category.decodeValue(encoded - (table[index % table.length] ^ index * step + base));
                    index++;
                }
                LOGGER.log(Level.SEVERE, new String(codePoints, 0, index), t);
            }
        }
    }

    public static Class<?> firstAvailableClass(ClassProvider2... providers) {
        // Providers are tried in the order given, and the first non-null class wins. If none
        // yields one, an AssertionError is thrown.
        for (ClassProvider2 provider : providers) {
            Class<?> clazz = provider.loadTargetClass();
            if (clazz != null) {
                return clazz;
            }
        }
        throw new AssertionError();
    }

    public static Method findRegisterMethod(Class<?> finalizableReferenceClass) {
        final short base = (short) (SeedProvider.seedValue() ^ 0xffffba8a);
        final short offset = (short) (SeedProvider.seedValue() ^ 0xffffb719);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int current = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(current);
            int encoded = category.encodeValue(current);
            // Each code point of the method name is reduced by the base plus its index, and then
            // by the offset.
            codePoints[index] = category.decodeValue(encoded - (base + index) - offset);
            index++;
        }
        String methodName = new String(codePoints, 0, index);

        try {
            // Only a public method with exactly these three parameter types matches, and its
            // absence becomes an AssertionError.
            return finalizableReferenceClass.getMethod(
                    methodName, Class.class, ReferenceQueue.class, PhantomReference.class);
        } catch (NoSuchMethodException e) {
            throw new AssertionError(e);
        }
    }
}
