package com.symbol.emdk.personalshopper;

/** Result codes of the cradle calls. */
public enum CradleResults {
    INVALID_OBJECT(3, "The object was released or is not valid"),
    FEATURE_NOT_SUPPORTED(4, "The device does not support this feature");

    private int value;
    private String description;
    private final String defaultDescription;

    CradleResults(int value, String description) {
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

    public static String getErrorDescription(CradleResults result) {
        return result.description;
    }
}
