package com.symbol.emdk.personalshopper;

/**
 * PersonalShopper Exception class
 * 
 * PersonalShopper Exception object holds error code which exactly represents
 * the PersonalShopper error exception condition.
 */
public class PersonalShopperException extends Exception 
{
	public static final long serialVersionUID = 1L;
	public PersonalShopperResults personalShopperResult = PersonalShopperResults.FEATURE_NOT_SUPPORTED;

	/**
	 * Creates PersonalShopper Exception object with PersonalShopper result object.
	 * 
	 * @param personalShopperResult - Enum member representing an PersonalShopper error
	 */
	public PersonalShopperException(PersonalShopperResults personalShopperResult) {

		super(PersonalShopperResults.getErrorDescription(personalShopperResult));

		this.personalShopperResult = personalShopperResult;

	}

	/**
	 * Constructor which accepts explicit result code.
	 * 
	 * @param personalShopperResult - Enum member representing an PersonalShopper error
	 * @param resultCode 
	 *            - Result code.
	 */
	public PersonalShopperException(PersonalShopperResults personalShopperResult, int resultCode) {

		super(PersonalShopperResults.getErrorDescription(personalShopperResult));

		this.personalShopperResult = personalShopperResult;
		this.personalShopperResult.setValue(resultCode, "");
	}

	/** 
	 * Constructor which accepts exception message.
	 *
	 * @param errorMessage - Error Message
	 */
	public PersonalShopperException(String errorMessage) {

		// Initialize with message describing result.
		super(errorMessage);

	}


	/**
	 * Constructor which accepts result code and an error message.
	 *
	 * @param personalShopperResult - Enum member representing an PersonalShopper error
	 * @param resultCode 
	 *            - Result code.
	 * @param errorDescription - Result Description.
	 *            
	 */
	public PersonalShopperException(PersonalShopperResults personalShopperResult, int resultCode,
			String errorDescription) {

		super(errorDescription);

		this.personalShopperResult = personalShopperResult;
		this.personalShopperResult.setValue(resultCode, errorDescription);
	}

	/**
	 * This method retrieves PersonalShopper results.
	 *
	 * @return PersonalShopperResults - PersonalShopper Results
	 */
	public PersonalShopperResults getResult()
	{
		return personalShopperResult;
	}

}
