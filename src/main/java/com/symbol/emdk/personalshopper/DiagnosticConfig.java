package com.symbol.emdk.personalshopper;

/** What a diagnostic is computed for: the average current drawn and the trip length in minutes. */
public class DiagnosticConfig {
    public int averageCurrent;
    public int tripInMinutes;

    public DiagnosticConfig(int averageCurrent, int tripInMinutes) {
        this.averageCurrent = averageCurrent;
        this.tripInMinutes = tripInMinutes;
    }
}
