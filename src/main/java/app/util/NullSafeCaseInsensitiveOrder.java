/*
 * Orders strings case-insensitively after passing each through CryptoUtils.internString, putting
 * null before any non-null value.
 */
package app.util;

import java.util.Comparator;

public final class NullSafeCaseInsensitiveOrder implements Comparator<String> {
        @Override
        public int compare(final String lhs, final String rhs) {
            String s1 = CryptoUtils.internString(lhs);
            String s2 = CryptoUtils.internString(rhs);
            // This identity check returns 0 for two nulls or for the same instance.
            if (s1 == s2) return 0;
            if (s1 == null) return -1;
            if (s2 == null) return 1;
            return String.CASE_INSENSITIVE_ORDER.compare(s1, s2);
        }
    }
