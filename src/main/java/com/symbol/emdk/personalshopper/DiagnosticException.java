package com.symbol.emdk.personalshopper;

/**
 * Diagnostic Exception class
 * 
 * Diagnostic Exception object holds error code which exactly represents
 * the diagnostic error exception condition.
 */
public class DiagnosticException extends Exception 
{
	public static final long serialVersionUID = 1L;
	public DiagnosticResults diagnosticResult = DiagnosticResults.FEATURE_NOT_SUPPORTED;

	/**
	 * Creates Diagnostic Exception object with Diagnostic Result object.
	 * 
	 * @param diagnosticResult - Enum member representing an diagnostic error
	 */
	public DiagnosticException(DiagnosticResults diagnosticResult) {

		super(DiagnosticResults.getErrorDescription(diagnosticResult));

		this.diagnosticResult = diagnosticResult;

	}

	/**
	 * Constructor which accepts explicit result code.
	 * 
	 * @param diagnosticResult - Enum member representing an Diagnostic error
	 * @param resultCode 
	 *            - Result code.
	 */
	public DiagnosticException(DiagnosticResults diagnosticResult, int resultCode) {

		super(DiagnosticResults.getErrorDescription(diagnosticResult));

		this.diagnosticResult = diagnosticResult;
		this.diagnosticResult.setValue(resultCode, "");
	}

	/** 
	 * Constructor which accepts exception message.
	 *
	 * @param errorMessage - Error Message
	 */
	public DiagnosticException(String errorMessage) {

		// Initialize with message describing result.
		super(errorMessage);

	}


	/**
	 * Constructor which accepts result code and an error message.
	 *
	 * @param diagnosticResult - Enum member representing an Diagnostic error
	 * @param resultCode 
	 *            - Result code.
	 * @param errorDescription - Result Description.
	 *            
	 */
	public DiagnosticException(DiagnosticResults diagnosticResult, int resultCode,
			String errorDescription) {

		super(errorDescription);

		this.diagnosticResult = diagnosticResult;
		this.diagnosticResult.setValue(resultCode, errorDescription);
	}

	/**
	 * This method retrieves Diagnostic results.
	 *
	 * @return DiagnosticResults - Diagnostic Results
	 */
	public DiagnosticResults getResult()
	{
		return diagnosticResult;
	}

}
