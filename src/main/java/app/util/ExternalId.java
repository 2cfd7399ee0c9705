/*
 * Identifier record that adds a systemId and a Vector of alternateIds to the identifiers inherited
 * from ExternalIdentifier. Each constructor first fills the inherited fields through
 * setIdentifiers, in the order public, base, literal, expanded, and then sets systemId with no
 * alternates. Equality lets either the systemId or the alternate list match and requires exact
 * publicId and expandedSystemId, which are also the only inputs to hashCode.
 */
package app.util;

import java.util.Vector;

public class ExternalId extends ExternalIdentifier implements Labelled {
    public String systemId = null;
    public Vector alternateIds = null;

    public ExternalId(SourceInput input) {
        // Passes the input's base URI as the literal id and its system id as the expanded id.
        setIdentifiers(input.getPublicId(), null, input.getBaseUri(), input.getSystemId());
        this.systemId = null;
        this.alternateIds = null;
    }

    public ExternalId(SourceLocator locator, String systemId) {
        setIdentifiers(locator.getPublicId(), locator.getBaseSystemId(), locator.getSystemId(), locator.getExpandedSystemId());
        this.systemId = systemId;
        alternateIds = null;
    }

    public ExternalId(String publicId, String baseSystemId, String literalSystemId, String expandedSystemId, String systemId) {
        setIdentifiers(publicId, baseSystemId, literalSystemId, expandedSystemId);
        this.systemId = systemId;
        alternateIds = null;
    }

    /**
     * Clears alternateIds, so a later setAlternateIds call is needed to restore them.
     */
    public void setSystemId2(String systemId) {
        this.systemId = systemId;
        alternateIds = null;
    }

    @Override
    public String getLabel() {
        return systemId;
    }

    public void setAlternateIds(Vector alternateIds) {
        this.alternateIds = alternateIds;
    }

    @Override
    public String getTypeName() {
        // Builds the name code point by code point: each is mapped to its Utf8Category value,
        // shifted by three times the seed plus its index, and mapped back.
        short seed = (short) (SeededRandom.nextInt() ^ 0xFFFFE8AB);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(c);
            codePoints[i] = category.decodeValue(seed + seed + seed + i + category.encodeValue(c));
            i++;
        }

        return new String(codePoints, 0, i);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CacheKey2)) {
            return false;
        }

        if (!getTypeName().equals(((CacheKey2) obj).getTypeName())) {
            return false;
        }

        ExternalId other = (ExternalId) obj;
        // With a systemId here, the other's systemId must match when present and its alternate
        // list must contain it when present; e.g. "a" matches another with no systemId and
        // alternates ["a", "b"].
        if (systemId != null) {
            if (other.systemId != null && !other.systemId.equals(systemId)) {
                return false;
            }
            if (other.alternateIds != null && !other.alternateIds.contains(systemId)) {
                return false;
            }
        } else if (alternateIds != null) {
            if (other.systemId == null) {
                if (other.alternateIds == null) {
                    return false;
                }

                boolean found = false;
                for (int i = 0; i < alternateIds.size(); i++) {
                    String id = (String) alternateIds.elementAt(i);
                    found = other.alternateIds.contains(id);
                    if (found) {
                        break;
                    }
                }

                if (!found) {
                    return false;
                }
            } else if (!alternateIds.contains(other.systemId)) {
                return false;
            }
        }

        if (publicId != null) {
            if (!publicId.equals(other.publicId)) {
                return false;
            }
        } else if (other.publicId != null) {
            return false;
        }

        if (expandedSystemId != null) {
            if (!expandedSystemId.equals(other.expandedSystemId)) {
                return false;
            }
        } else if (other.expandedSystemId != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Uses only publicId, then expandedSystemId, which equals requires to match exactly, so
        // equal objects hash alike even when their systemId and alternates differ.
        return publicId != null ? publicId.hashCode() : expandedSystemId != null ? expandedSystemId.hashCode() : 0;
    }
}
