package com.symbol.emdk.emdkservice.cradle;

/** Result codes of the EMDK service's cradle calls. */
public enum SvcCradleResults {
    SUCCESS(0, "The call succeeded"),
    FAILURE(1, "The call failed"),
    UNDEFINED(-1, "The service returned a code this library does not know");

    private int value;
    private String description;
    private final String defaultDescription;

    SvcCradleResults(int value, String description) {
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

    public static String getErrorDescription(SvcCradleResults result) {
        return result.description;
    }
}
