package com.symbol.emdk.simulscan;

/** Result codes of the SimulScan calls, as the EMDK service returns them. */
public enum SimulScanResults {
    SUCCESS(0, "The call succeeded"),
    FAILURE(1, "The call failed"),
    INVALID_OBJECT(3, "The object was released or is not valid"),
    EMDK_NOT_OPENED(5, "The EMDK service is not connected"),
    FAILED_TO_LOAD_TEMPLATE(6, "The template could not be loaded");

    private int value;
    private String description;

    SimulScanResults(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public int getValue() {
        return value;
    }

    public static String getErrorDescription(SimulScanResults result) {
        return result.description;
    }

    /** The result the service's code stands for; a code with no name here is a failure. */
    public static SimulScanResults getSimulScanResult(int value) {
        for (SimulScanResults result : values()) {
            if (result.value == value) {
                return result;
            }
        }
        return FAILURE;
    }
}
