package com.symbol.emdk.barcode;

/** Result codes of the scanner calls, as the EMDK service returns them. */
public enum ScannerResults {
    SUCCESS(0, "The call succeeded"),
    FAILURE(1, "The call failed"),
    UNDEFINED(-1, "The service returned a code this library does not know");

    private int value;
    private String description;
    private final String defaultDescription;

    ScannerResults(int value, String description) {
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

    public static String getErrorDescription(ScannerResults result) {
        return result.description;
    }
}
