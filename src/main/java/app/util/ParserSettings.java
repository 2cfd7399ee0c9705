/*
 * Holds feature flags and properties for a component and recognizes only the ids registered
 * through addRecognizedFeatures and addRecognizedProperties. Lookups read the local value maps
 * first; for an unset id, an unrecognized id is passed to the parent's getter, which may throw, or
 * raises ConfigException when there is no parent. Setters run the same check before storing, so a
 * value is stored only for an id recognized here or accepted somewhere up the parent chain.
 * SUPPORTED_KEY is computed once in the static block.
 */
package app.util;

import java.util.ArrayList;
import java.util.HashMap;

public class ParserSettings
        implements ComponentManager {

    public ArrayList recognizedFeatures = new ArrayList();

    public ArrayList recognizedProperties = new ArrayList();

    public HashMap featureValues = new HashMap();

    public HashMap propertyValues = new HashMap();

    /**
     * Null means no delegation: unrecognized ids then fail directly with ConfigException.
     */
    public ComponentManager parent = null;

    public static final String SUPPORTED_KEY;

    // Decoded once when the class loads
    static {
        int mask = MaskSeed.value() ^ (0x6efa4b71 ^ 0x318b4bf9);
        short key = (short) (LiteralSeed.value() ^ mask);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int c = cursor.next();
            CharCodec codec = CharCodec.of(c);
            int code = codec.codeOf(c);
            short[] table = ShortTable.table;
            chars[length] = codec.charOf(code - (table[length % table.length] ^ key + length));
            length++;
        }
        SUPPORTED_KEY = new String(chars, 0, length);
    }

    public ParserSettings() {
        this(null);
    }

    public ParserSettings(ComponentManager parent) {
        this.parent = parent;
    }

    /**
     * Returns silently for a recognized id; otherwise the parent's getFeature is called only so it
     * can throw, and its result is discarded. With no parent, a ConfigException with code 0 is
     * thrown.
     */
    public void checkFeature(String featureId)
            throws ConfigException {
        if (!recognizedFeatures.contains(featureId)) {
            if (parent != null) {
                parent.getFeature(featureId);
            } else {
                throw new ConfigException(
                        (short) 0, featureId);
            }
        }
    }

    @Override
    public boolean getFeature(String featureId)
            throws ConfigException {
        // A stored flag wins even if its id is no longer checked; a recognized but unset id yields
        // false, for example after addRecognizedFeatures({"x"}) getFeature("x") is false until
        // setFeature("x", true).
        Boolean value = (Boolean) featureValues.get(featureId);
        if (value == null) {
            checkFeature(featureId);
            return false;
        }
        return value.booleanValue();
    }

    @Override
    public Object getProperty(String propertyId)
            throws ConfigException {
        Object value = propertyValues.get(propertyId);
        // A null value only triggers the check; a recognized but unset property, or one stored as
        // null, returns null, and the parent's value is never returned.
        if (value == null) {
            checkProperty(propertyId);
        }
        return value;
    }

    public void checkProperty(String propertyId)
            throws ConfigException {
        if (!recognizedProperties.contains(propertyId)) {
            if (parent != null) {
                parent.getProperty(propertyId);
            } else {
                throw new ConfigException(
                        (short) 0, propertyId);
            }
        }
    }

    public void addRecognizedProperties(String[] propertyIds) {
        // A null array counts as empty, and ids already present are skipped, so {"a", "a"} adds
        // "a" once.
        int count = (propertyIds != null) ? propertyIds.length : 0;
        for (var i = 0; i < count; i++) {
            var id = propertyIds[i];
            if (!recognizedProperties.contains(id)) {
                recognizedProperties.add(id);
            }
        }
    }

    public void setFeature(String featureId, boolean state)
            throws ConfigException {
        checkFeature(featureId);
        // The Boolean constants are stored, so getFeature unboxes shared instances.
        featureValues.put(featureId, state ? Boolean.TRUE : Boolean.FALSE);
    }

    public void setProperty(String propertyId, Object value)
            throws ConfigException {
        checkProperty(propertyId);
        propertyValues.put(propertyId, value);
    }

    /**
     * The same rules as addRecognizedProperties: a null array adds nothing and duplicates are
     * skipped.
     */
    public void addRecognizedFeatures(String[] featureIds) {
        var propCount = (featureIds != null) ? featureIds.length : 0;
        for (var i = 0; i < propCount; i++) {
            var id = featureIds[i];
            if (!recognizedFeatures.contains(id)) {
                recognizedFeatures.add(id);
            }
        }
    }
}
