/*
 * Pairs a name with a property map and rejects null for either at construction, using error
 * messages decoded at run time. Equality and the hash code both use the name and the map, so two
 * instances are equal when their names match and their maps are equal. toString labels the two
 * fields through a DescriptionBuilder.
 */
package app.util;

import java.util.Map;

/**
 * A set of properties under a name.
 */
public final class NamedProperties {

    public final String name;
    public final Map<String, ?> properties;

    /**
     * Constructs a named properties object.
     *
     * @param name the name of the property set
     * @param properties the property values
     */
    public NamedProperties(
            String name,
            Map<String, ?> properties) {
        // A null name fails here, before the map is checked.
        this.name = Preconditions6.checkNotNull(name,
                ApkPathResolver.decodeXorText("", (short) (BuildSeedSource.nextInt() ^ 0xffffd3b3)));
        short key = (short) (AppSeedSource.getSeed() ^ 0xffffb9f1);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            // Subtracts three times the key plus the position from each mapped index to form the
            // message for a null map.
            codePoints[count] = mapper.fromIndex(mapper.toIndex(codePoint) - (key + key + key + count));
            count++;
        }
        this.properties = Preconditions6.checkNotNull(properties,
                new String(codePoints, 0, count));
    }

    /**
     * Returns the name of the property set.
     *
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the properties.
     *
     * @return the properties
     */
    public Map<String, ?> getProperties() {
        return properties;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof NamedProperties) {
            NamedProperties other = (NamedProperties) obj;
            // The map comparison uses Map.equals, so two maps with the same entries match whatever
            // their classes.
            return name.equals(other.name)
                    && properties.equals(other.properties);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal instances get equal hash
        // codes.
        return EqualityUtil.hash(name, properties);
    }

    @Override
    public String toString() {
        DescriptionBuilder builder = ContextHolder2.describe(this);
        short key = (short) (KeyProviderC.getValue() ^ 0xffffa072);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            // Subtracts the key plus the position, so each later code point is shifted one further
            // than the one before.
            codePoints[count] = mapper.fromIndex(mapper.toIndex(codePoint) - (key + count));
            count++;
        }
        return builder
                .add(new String(codePoints, 0, count), name)
                .add(StringDecoderC.decodePair("", (short) (KeyProviderC.getValue() ^ 0xffffa936), (short) (KeyProviderC.getValue() ^ 0xfffffb87)), properties)
                .toString();
    }
}
