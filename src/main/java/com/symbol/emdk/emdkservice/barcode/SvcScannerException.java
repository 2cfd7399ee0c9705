/*
 * A checked exception that carries a ScannerResults value, with a message taken from either the
 * caller's description or that result's standard description.
 */
package com.symbol.emdk.emdkservice.barcode;
import com.symbol.emdk.barcode.ScannerResults;

public class SvcScannerException extends Exception {
   public static final long serialVersionUID = 1L;
   public ScannerResults scannerResult;

   public SvcScannerException(ScannerResults scannerResult, int errCode, String errDescription) {
      super(errDescription);
      this.scannerResult = scannerResult;
      // Only UNDEFINED has the caller's code and description applied through setValue. Every other
      // result keeps its own value.
      if (scannerResult == ScannerResults.UNDEFINED) {
         this.scannerResult.setValue(errCode, errDescription);
      }

   }

   public SvcScannerException(ScannerResults scannerResult) {
      // The message is the standard description of the given result.
      super(ScannerResults.getErrorDescription(scannerResult));
      this.scannerResult = scannerResult;
   }

   public ScannerResults getResult() {
      return this.scannerResult;
   }
}
