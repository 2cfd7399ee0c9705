package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** The predicates that need no state: match everything, nothing, only null, or anything but null. */
public enum MatcherKind implements Matcher3<Object> {
    /** Matches every value (no condition to fail). */
    EMPTY {
        @Override
        public boolean test(@NullableDecl Object value) {
            return true;
        }
    },
    /** Matches every value but null. */
    NULL_SAFE {
        @Override
        public boolean test(@NullableDecl Object value) {
            return value != null;
        }
    },
    /** Matches only null: what a value test against null needs. */
    ALWAYS {
        @Override
        public boolean test(@NullableDecl Object value) {
            return value == null;
        }
    },
    /** Matches no value. */
    NEVER {
        @Override
        public boolean test(@NullableDecl Object value) {
            return false;
        }
    };

    @SuppressWarnings("unchecked")
    public <T> Matcher3<T> createMatcher() {
        return (Matcher3<T>) this;
    }
}
