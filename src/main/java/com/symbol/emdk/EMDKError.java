/*
 * Pairs a top-level error code with a list of sub-error codes; both fields are public and can be
 * reassigned.
 */
package com.symbol.emdk;

import java.util.ArrayList;

public class EMDKError {
  public EMDKErrorCode errorCode;
  
  public ArrayList<EMDKSubErrorCode> subErrorCodes;
  
  public EMDKError(EMDKErrorCode errorCode, ArrayList<EMDKSubErrorCode> subErrorCodes) {
    this.errorCode = errorCode;
    this.subErrorCodes = subErrorCodes;
  }
}
