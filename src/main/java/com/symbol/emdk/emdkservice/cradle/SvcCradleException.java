/*
 * Exception that carries a SvcCradleResults value. The one-argument constructor takes its message
 * from that result's error description, while the three-argument one uses the caller's message
 * and, only for UNDEFINED, also records the custom code and message on the result.
 */
package com.symbol.emdk.emdkservice.cradle;

public class SvcCradleException extends Exception {

    public static final long serialVersionUID = 1L;
    public SvcCradleResults cradleResult;

    public SvcCradleException(SvcCradleResults result) {
        super(SvcCradleResults.getErrorDescription(result));
        this.cradleResult = result;
    }

    public SvcCradleException(SvcCradleResults result, int customCode, String customMessage) {
        super(customMessage);
        this.cradleResult = result;
        // For any other result, customCode is ignored and the result keeps its own code.
        if (result == SvcCradleResults.UNDEFINED) {
            this.cradleResult.setValue(customCode, customMessage);
        }
    }

    public SvcCradleResults getResult() {
        return cradleResult;
    }
}
