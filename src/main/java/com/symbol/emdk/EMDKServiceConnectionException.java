package com.symbol.emdk;

/** Thrown when the EMDK service can't be bound. */
public class EMDKServiceConnectionException extends Exception {
    public static final long serialVersionUID = 1L;

    public EMDKServiceConnectionException(String message) {
        super(message);
    }
}
