/*
 * Process-wide registry of PolicyProvider objects indexed by name. getInstance lazily builds the
 * single instance from providers that ServiceLoaderUtil finds, using classes resolved at class
 * initialisation, and keeps only those reporting themselves available. Each register or unregister
 * rebuilds the name index from scratch, where the highest priority per name wins. All instance
 * methods synchronize on the registry, and getAll returns a copy so callers never see later
 * changes.
 */
package app.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.Nullable;

public final class ProviderRegistry {
  public static final Logger LOGGER = Logger.getLogger(ProviderRegistry.class.getName());
  /**
   * Resolved once during class initialisation; a class that fails to load is logged and left out,
   * so this list may be empty.
   */
  public static final Iterable<Class<?>> bootstrapClasses = loadProviders();

  public static ProviderRegistry instance;

  /**
   * Keeps registration order and holds a provider only once, by its equals.
   */
  public final LinkedHashSet<PolicyProvider> registrations = new LinkedHashSet<>();
  /**
   * Derived from registrations and changed only by rebuildIndex.
   */
  public final LinkedHashMap<String, PolicyProvider> registry = new LinkedHashMap<>();

  public synchronized void register(PolicyProvider registration) {
    addRegistration(registration);
    rebuildIndex();
  }

  private synchronized void addRegistration(PolicyProvider registration) {
    // Unlike getInstance, which silently skips unavailable providers, registering one directly
    // fails in this check.
    Preconditions6.checkArgument(
        registration.isAvailable(),
        AppUtils.decodeStringWithKey("", (short) (RandomBits.getSeed() ^ 0x438E)));
    registrations.add(registration);
  }

  public synchronized void unregister(PolicyProvider registration) {
    // Removing a provider that was never registered leaves the set unchanged; the index is rebuilt
    // either way.
    registrations.remove(registration);
    rebuildIndex();
  }

  private synchronized void rebuildIndex() {
    // Clearing first makes unregistered providers disappear from the index.
    registry.clear();
    for (PolicyProvider registration : registrations) {
      String logicalName = registration.getName();
      PolicyProvider existing = registry.get(logicalName);
      // For the same name, the registration with the highest priority wins.
      if (existing == null || existing.getPriority() < registration.getPriority()) {
        // The strict less-than keeps the earlier registration when two providers share a name and
        // priority.
        registry.put(logicalName, registration);
      }
    }
  }

  public static synchronized ProviderRegistry getInstance() {
    // Synchronized on the class, so only one thread builds the instance; the index is rebuilt once
    // after all providers are added instead of once per provider.
    if (instance == null) {
      List<PolicyProvider> providers = ServiceLoaderUtil.loadAll(
          PolicyProvider.class, bootstrapClasses, PolicyProvider.class.getClassLoader(), new ItemPredicate());
      instance = new ProviderRegistry();
      for (PolicyProvider provider : providers) {
        LOGGER.fine(LegacyUtils.decodeStringOffset("", (short) (DeviceSeedSource.getSeed() ^ 0x3283)) + provider);
        if (provider.isAvailable()) {
          instance.addRegistration(provider);
        }
      }
      instance.rebuildIndex();
    }
    return instance;
  }

  @Nullable
  public synchronized PolicyProvider findByName(String name) {
    short seed = (short) (AppSeedSource.getSeed() ^ 0xffff89cf);
    int[] codePoints = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int length = 0;
    while (reader.hasNext()) {
      int codePoint = reader.next();
      GlyphShifter shifter = GlyphShifter.of(codePoint);
      codePoints[length] = shifter.fromIndex(shifter.toIndex(codePoint) - (seed + seed + seed + length));
      length++;
    }
    return registry.get(Preconditions6.checkNotNull(name, new String(codePoints, 0, length)));
  }

  public synchronized Map<String, PolicyProvider> getAll() {
    // The copy keeps the index's order and is detached from later registry changes.
    return new LinkedHashMap<>(registry);
  }

  public static List<Class<?>> loadProviders() {
    ArrayList<Class<?>> classes = new ArrayList<>();
    // The two class lookups are independent: a missing first class is logged as a warning, a
    // missing second one at fine level, and the other lookup still runs.
    try {
      classes.add(Class.forName(StringDecoderC.decodePair("",
          (short) (SeededRandom.nextInt() ^ 0xffffdaa8), (short) (SeededRandom.nextInt() ^ 0xffffa04b))));
    } catch (ClassNotFoundException e) {
      short warningSeed = (short) (ProcessSeedSource.getSeed() ^ 0xffffc414);
      int[] warningCodePoints = new int["".length()];
      CodePointReader warningReader = new CodePointReader("");
      int warningLength = 0;
      while (warningReader.hasNext()) {
        int codePoint = warningReader.next();
        GlyphShifter shifter = GlyphShifter.of(codePoint);
        warningCodePoints[warningLength] = shifter.fromIndex(warningSeed + warningLength + shifter.toIndex(codePoint));
        warningLength++;
      }
      LOGGER.log(Level.WARNING, new String(warningCodePoints, 0, warningLength), e);
    }
    short seed = (short) (SessionSeedSource.getSeed() ^ 0xffff88c7);
    short step = (short) (SessionSeedSource.getSeed() ^ 0xfffff367);
    int[] codePoints = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int length = 0;
    while (reader.hasNext()) {
      int codePoint = reader.next();
      GlyphShifter shifter = GlyphShifter.of(codePoint);
      int index = shifter.toIndex(codePoint);
      short[] keys = KeyTable.values;
      codePoints[length] = shifter.fromIndex((keys[length % keys.length] ^ seed + seed + length * step) + index);
      length++;
    }
    String className = new String(codePoints, 0, length);
    try {
      classes.add(Class.forName(className));
    } catch (ClassNotFoundException e) {
      short fineSeed = (short) (DeviceSeedSource.getSeed() ^ 0x2ca5);
      int[] fineCodePoints = new int["".length()];
      CodePointReader fineReader = new CodePointReader("");
      int fineLength = 0;
      while (fineReader.hasNext()) {
        int codePoint = fineReader.next();
        GlyphShifter shifter = GlyphShifter.of(codePoint);
        fineCodePoints[fineLength] = shifter.fromIndex((fineSeed ^ fineLength) + shifter.toIndex(codePoint));
        fineLength++;
      }
      LOGGER.log(Level.FINE, new String(fineCodePoints, 0, fineLength), e);
    }
    // Callers get a read-only list of whichever classes loaded.
    return Collections.unmodifiableList(classes);
  }
}
