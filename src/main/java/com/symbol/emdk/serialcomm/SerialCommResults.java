/*
 * Pairs each serial result with the service's numeric code and a message, which
 * getErrorDescription returns.
 */
package com.symbol.emdk.serialcomm;

/** Result codes of the serial port calls, as the EMDK service returns them. */
public enum SerialCommResults {
    SUCCESS(0, "The call succeeded"),
    FAILURE(1, "The call failed"),
    EMDK_NOT_OPENED(5, "The EMDK service is not connected"),
    UNDEFINED(-1, "The service returned a code this library does not know");

    private int value;
    private String description;

    SerialCommResults(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public int getValue() {
        return value;
    }

    /**
     * Enum constants are shared across the process, so a value set here changes that constant's
     * code for every later getValue call.
     */
    public void setValue(int value) {
        this.value = value;
    }

    public static String getErrorDescription(SerialCommResults result) {
        return result.description;
    }
}
