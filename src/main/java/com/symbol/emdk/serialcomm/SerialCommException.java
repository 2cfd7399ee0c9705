package com.symbol.emdk.serialcomm;

/** A serial port call that failed, with its result. */
public class SerialCommException extends Exception {
    public static final long serialVersionUID = 1L;

    public final SerialCommResults result;

    public SerialCommException(SerialCommResults result) {
        super(SerialCommResults.getErrorDescription(result));
        this.result = result;
    }

    public SerialCommResults getResult() {
        return result;
    }
}
