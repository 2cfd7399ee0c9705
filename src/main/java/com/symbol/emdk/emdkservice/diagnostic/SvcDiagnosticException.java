/*
 * Exception that carries a SvcDiagnosticResults value. The one-argument form builds its message
 * from that result's error description. The three-argument form uses the given message and, when
 * the result is UNDEFINED, also sets the custom code and text on it.
 */
package com.symbol.emdk.emdkservice.diagnostic;

public class SvcDiagnosticException extends Exception 
{
    public static final long serialVersionUID = 1L;
    public SvcDiagnosticResults diagnosticResult;

    public SvcDiagnosticException(SvcDiagnosticResults result) 
    {
        super(SvcDiagnosticResults.getErrorDescription(result));
        this.diagnosticResult = result;
    }

    public SvcDiagnosticException(SvcDiagnosticResults result, int customCode, String customMessage) 
    {
        super(customMessage);
        this.diagnosticResult = result;
        // Other result values are kept unchanged and customCode is ignored.
        if (result == SvcDiagnosticResults.UNDEFINED) 
        {
            this.diagnosticResult.setValue(customCode, customMessage);
        }
    }

    public SvcDiagnosticResults getResult() 
    {
        return diagnosticResult;
    }
}
