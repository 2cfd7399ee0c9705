/*
 * Carries the SimulScanResults of a failed call. The one-argument constructor uses the result's
 * description as the message; the two-argument one uses the caller's own text.
 */
package com.symbol.emdk.simulscan;

/** A SimulScan call that failed, with its result. */
public class SimulScanException extends Exception {
    public static final long serialVersionUID = 1L;

    public final SimulScanResults result;

    public SimulScanException(SimulScanResults result) {
        super(SimulScanResults.getErrorDescription(result));
        this.result = result;
    }

    public SimulScanException(SimulScanResults result, String message) {
        super(message);
        this.result = result;
    }

    public SimulScanResults getResult() {
        return result;
    }
}
