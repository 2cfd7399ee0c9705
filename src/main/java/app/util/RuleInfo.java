package app.util;

/** A to-be-found rule of the customer's settings: their rules map is keyed by the rule, its key is the rule's name. */
public final class RuleInfo {
    private final String name;

    private RuleInfo(String name) {
        this.name = name;
    }

    public static RuleInfo of(String key) {
        return new RuleInfo(key);
    }

    public String getName() {
        return name;
    }
}
