/*
 * An exception that carries a ScannerResults value. Its message comes either from that result's
 * error description or from the caller's string.
 */
package com.symbol.emdk.barcode;

public class ScannerException extends Exception
{

  public static final long serialVersionUID = 1L;
  
  public ScannerResults scannerResult;
  public ScannerException(ScannerResults pScannerResult)
  {
    super(ScannerResults.getErrorDescription(pScannerResult));
    scannerResult = pScannerResult;
  }
  public ScannerException(ScannerResults pScannerResult, int code, String string)
  {
    super(string);
    scannerResult = pScannerResult;
    // Records the code and text on the passed ScannerResults object itself, so every holder of
    // that same object sees the change.
    scannerResult.setValue(code, string);
  }
  public ScannerException(String eMDKGeneralErrorException)
  {
    // scannerResult stays null here, so getResult returns null for exceptions built this way.
    super(eMDKGeneralErrorException);    
  }
  public ScannerException(ScannerResults pScannerresult, int errcode)
  {
    super(ScannerResults.getErrorDescription(pScannerresult));
    scannerResult = pScannerresult;
    scannerResult.setValue(errcode,"");
  }
  public ScannerResults getResult()
  {
    return scannerResult;
  }

}
