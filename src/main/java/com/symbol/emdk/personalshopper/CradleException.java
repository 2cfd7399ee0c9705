package com.symbol.emdk.personalshopper;

/**
 * Cradle Exception
 * <p>Holds error code representing various cradle exceptions
 * 
 */
public class CradleException extends Exception
{
	public static final long serialVersionUID = 1L;
	public CradleResults cradleResult = CradleResults.FEATURE_NOT_SUPPORTED;


	/**
	 * Creates Cradle Exception object with Cradle result object
	 * 
	 * @param cradleResults - Enum member representing an Cradle error
	 */
	public CradleException(CradleResults cradleResults) 
	{

		super(CradleResults.getErrorDescription(cradleResults));
		this.cradleResult = cradleResults;

	}

	/**
	 * Constructor which accepts explicit result code.
	 * 
	 * @param cradleResults - Enum member representing an Cradle error
	 * @param resultCode 
	 */
	public CradleException(CradleResults cradleResults, int resultCode) 
	{

		// Initialize with message describing result.
		super(CradleResults.getErrorDescription(cradleResults));
		this.cradleResult = cradleResults;
		this.cradleResult.setValue(resultCode, "");

	}

	/**
	 * Constructor which accepts Exception message.
	 * 
	 * @param errorMessage - Error message
	 */
	public CradleException(String errorMessage)
	{

		// Initialize with message describing result.
		super(errorMessage);

	}

	/**
	 * Constructor which accepts Cradle Results, result code and an error message.
	 *
	 * @param cradleResults- Enum member representing an Cradle error
	 * @param resultCode
	 * @param errorDescription - error description
	 *
	 */
	public CradleException(CradleResults cradleResults, int resultCode, String errorDescription)
	{

		// Initialize with description.
		super(errorDescription);
		this.cradleResult = cradleResults;
		this.cradleResult.setValue(resultCode, errorDescription);

	}

	/**
	 * This method retrieves Cradle Results
	 *
	 * @return Cradle Results value
	 */
	public CradleResults getResult() 
	{
		return this.cradleResult;
	}

}
