/*
 * Keeps the available EngineFactory instances and hands them out in ranked order. Factories sit in
 * an insertion-ordered set. After each change the set is copied into an unmodifiable list sorted
 * from highest to lowest by OrderComparator, which getEntries and getPrimary read. getInstance
 * builds the shared registry once from the factories found by ServiceLoaderUtil, and resolve asks
 * each ranked factory in turn for a transport.
 */
package app.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ModuleRegistry {
    public static final Logger logger = Logger.getLogger(ModuleRegistry.class.getName());
    /**
     * A set, so registering an equal factory twice keeps one copy; its own order is only insertion
     * order, never the ranking.
     */
    public final LinkedHashSet<EngineFactory> entries = new LinkedHashSet();
    /**
     * Replaced as a whole on every sort and never changed in place, so a list already handed out
     * stays as it was; it is empty until the first sort, which makes getPrimary return null.
     */
    public List<EngineFactory> sortedEntries = Collections.emptyList();

    public static ModuleRegistry instance;

    /**
     * Both steps run under the same lock, so a synchronized getEntries never sees the set and the
     * sorted list out of step.
     */
    public synchronized void register(EngineFactory engineFactory) {
        this.addEntry(engineFactory);
        this.sortEntries();
    }

    private synchronized void addEntry(EngineFactory engineFactory) {
        // getInstance skips unavailable factories before calling here, but a direct register
        // passes isAvailable straight to Preconditions6.check.
        Preconditions6.check(engineFactory.isAvailable(), LegacyUtils.decodeStringKeyed("", (short)(RandomBits.getSeed() ^ 0x7EAF), (short)(RandomBits.getSeed() ^ 0x565)));
        this.entries.add(engineFactory);
    }

    /**
     * Removing a factory that was never added changes nothing but still re-sorts.
     */
    public synchronized void unregister(EngineFactory engineFactory) {
        this.entries.remove(engineFactory);
        this.sortEntries();
    }

    private synchronized void sortEntries() {
        ArrayList<EngineFactory> arrayList = new ArrayList<EngineFactory>(this.entries);
        // The comparator is reversed, so the factory OrderComparator ranks highest comes first and
        // becomes the primary.
        Collections.sort(arrayList, Collections.reverseOrder(new OrderComparator(this)));
        this.sortedEntries = Collections.unmodifiableList(arrayList);
    }

    /**
     * Synchronized on the class, so only the first caller loads factories. Each loaded factory is
     * logged at FINE, unavailable ones are skipped, and the list is sorted once after all
     * additions.
     */
    public static synchronized ModuleRegistry getInstance() {
        if (instance == null) {
            List list = ServiceLoaderUtil.loadAll(EngineFactory.class, ModuleRegistry.discoverEntries(), EngineFactory.class.getClassLoader(), new EngineFactoryAccessor(null));
            instance = new ModuleRegistry();
            for (EngineFactory engineFactory : (List<EngineFactory>) list) {
                logger.fine(AppUtils.decodeStringOffset("", (short)(MersenneTwister.getSeedInt() ^ 0xffffdd30)) + engineFactory);
                if (!engineFactory.isAvailable()) continue;
                instance.addEntry(engineFactory);
            }
            instance.sortEntries();
        }
        return instance;
    }

    public synchronized List<EngineFactory> getEntries() {
        return this.sortedEntries;
    }

    public EngineFactory getPrimary() {
        List<EngineFactory> list = this.getEntries();
        // Returns null instead of throwing when nothing is registered.
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Builds up to two class names and loads each with Class.forName. A ClassNotFoundException is
     * logged at FINE and that class is left out, so the returned unmodifiable list holds zero, one
     * or two classes. getInstance passes this list to ServiceLoaderUtil.
     */
    public static List<Class<?>> discoverEntries() {
        List<Class<?>> arrayList = new ArrayList<>();
        try {
            short key = (short)(SeedProvider.seedValue() ^ 0xFFFFE19C);
            short step = (short)(SeedProvider.seedValue() ^ 0xFFFFE231);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int c = cursor.nextChar();
                Utf8Category utf8Category = Utf8Category.kindOf(c);
                codes[n] = utf8Category.decodeValue(utf8Category.encodeValue(c) - (n * step ^ key));
                ++n;
            }
            arrayList.add(Class.forName(new String(codes, 0, n)));
        }
        catch (ClassNotFoundException classNotFoundException) {
            Logger log = logger;
            Level level = Level.FINE;
            short key = (short)(SeedGenerator.getSeed() ^ 0xFFFFD2E7);
            short offset = (short)(SeedGenerator.getSeed() ^ 0xFFFFB35B);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int c = cursor.nextChar();
                Utf8Category utf8Category = Utf8Category.kindOf(c);
                codes[n] = utf8Category.decodeValue(utf8Category.encodeValue(c) - (key + n) + offset);
                ++n;
            }
            String string = new String(codes, 0, n);
            log.log(level, string, classNotFoundException);
        }

        // The second lookup is independent: it runs whether or not the first class was found.
        try {
            short key = (short)(SeedProvider.seedValue() ^ 0xFFFF9137);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int c = cursor.nextChar();
                Utf8Category utf8Category = Utf8Category.kindOf(c);
                codes[n] = utf8Category.decodeValue(utf8Category.encodeValue(c) - (key + key + n));
                ++n;
            }
            arrayList.add(Class.forName(new String(codes, 0, n)));
        }
        catch (ClassNotFoundException classNotFoundException) {
            Logger log = logger;
            Level level = Level.FINE;
            short key = (short)(ConfigSeedSource.getSeed() ^ 0xFFFFD87A);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int c = cursor.nextChar();
                Utf8Category utf8Category = Utf8Category.kindOf(c);
                codes[n] = utf8Category.decodeValue(key + key + n + utf8Category.encodeValue(c));
                ++n;
            }
            String string = new String(codes, 0, n);
            log.log(level, string, classNotFoundException);
        }
        return Collections.unmodifiableList(arrayList);
    }

    /**
     * Walks the factories in ranked order and returns the first non-null reference from
     * openChannel; later factories are not asked. If every factory declines, the text gathered
     * from each factory's class name and identifier name goes into a BufferStateException.
     */
    public Transport<?> resolve(String string, ConnectionOptions connectionOptions) {
        if (!this.getEntries().isEmpty()) {
            StringBuilder stringBuilder = new StringBuilder();
            for (EngineFactory engineFactory : this.getEntries()) {
                ResourceIdentifier resourceIdentifier = engineFactory.openChannel(string, connectionOptions);
                if (resourceIdentifier.getReference() != null) {
                    return resourceIdentifier.getReference();
                }
                stringBuilder.append(JarVerifier.decodeWithTable("", (short)(DeviceSeedSource.getSeed() ^ 0x4CD7)));
                stringBuilder.append(engineFactory.getClass().getName());
                stringBuilder.append(AppUtils.decodeStringWithKey("", (short)(DeviceSeedSource.getSeed() ^ 0x8E7)));
                stringBuilder.append(resourceIdentifier.getName());
            }
            // The first two characters of the joined text are dropped before it becomes the
            // exception message.
            String message = stringBuilder.substring(2);
            throw new BufferStateException(message);
        }

        // Reached only when no factories are registered, which throws a BufferStateException with
        // a message of its own.
        short key = (short)(SeedProvider.seedValue() ^ 0xFFFFA681);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            Utf8Category utf8Category = Utf8Category.kindOf(c);
            codes[n] = utf8Category.decodeValue(key + key + key + n + utf8Category.encodeValue(c));
            ++n;
        }
        String message = new String(codes, 0, n);
        throw new BufferStateException(message);
    }
}
