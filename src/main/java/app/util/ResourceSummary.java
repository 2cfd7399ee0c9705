package app.util;

/** Which field of {@link TreeNode2}'s kind one-of is set, by its field number (0 when none is). */
public enum ResourceSummary {
    TEXT(2),
    TAG(3),
    REF(4),
    DELETE(5),
    CONDITION(6),
    NODE(8),
    KIND_NOT_SET(0);

    private final int value;

    ResourceSummary(int value) {
        this.value = value;
    }

    public int getNumber() {
        return value;
    }

    public static ResourceSummary forNumber(int value) {
        for (ResourceSummary kind : values()) {
            if (kind.value == value) {
                return kind;
            }
        }
        return null;
    }
}
