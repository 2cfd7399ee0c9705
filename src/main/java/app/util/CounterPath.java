package app.util;

/** The case of a {@link Record}'s one-of: which of its fifteen parts it holds, by field number. */
public enum CounterPath {
    SUFFIX_RECORD(1),
    HEADER_RECORD(2),
    LIMIT_RECORD(3),
    BODY_RECORD(4),
    META_RECORD(5),
    RANGE_RECORD(6),
    FOOTER_RECORD(7),
    SPEC_HEADER(8),
    SECONDARY_RECORD(9),
    TERTIARY_RECORD(10),
    SECONDARY_OPTION(11),
    STATE_RECORD(12),
    ALIAS_RECORD(13),
    TOKEN_RECORD(14),
    PRIMARY_OPTION(15),
    PART_NOT_SET(0);

    private final int number;

    CounterPath(int number) {
        this.number = number;
    }

    public static CounterPath forNumber(int number) {
        for (CounterPath value : values()) {
            if (value.number == number) {
                return value;
            }
        }
        return null;
    }
}
