package com.symbol.emdk.personalshopper;

/** Result codes of the personal-shopper calls. */
public enum PersonalShopperResults {
    FAILURE(1, "The call failed"),
    FEATURE_NOT_SUPPORTED(4, "The device does not support this feature");

    private int value;
    private String description;
    private final String defaultDescription;

    PersonalShopperResults(int value, String description) {
        this.value = value;
        this.description = description;
        this.defaultDescription = description;
    }

    public int getValue() {
        return value;
    }

    /** Keeps the code (and text, when the service gave one) of a result, e.g. an unknown code under UNDEFINED. */
    public void setValue(int value, String description) {
        this.value = value;
        if (description != null && !description.isEmpty()) {
            this.description = description;
        } else {
            this.description = defaultDescription;
        }
    }

    public static String getErrorDescription(PersonalShopperResults result) {
        return result.description;
    }
}
