/*
 * Holds one static registry entry for ConfigMessage, created once at class initialization from a
 * string decoded with two seed-derived keys.
 */
package app.util;

/**
 * Holds the {@link RegistryEntry} for {@link ConfigMessage}.
 */
public final class TypeRegistry2 {
   public static final RegistryEntry<ConfigMessage> registry = SerializationHelper.entryFor(ConfigMessage.class,
         ApkPathResolver.decodeTextWithKey("",
               (short) (SeedProvider.seedValue() ^ 0xfffff3ec),
               (short) (SeedProvider.seedValue() ^ 0xffffaacc)));
}
