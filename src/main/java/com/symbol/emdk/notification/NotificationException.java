/*
 * Carries a NotificationResults value alongside the message. The constructors take the message
 * either from the result's error description or from given text, and those taking an extended code
 * pass it to result.setValue.
 */
package com.symbol.emdk.notification;

/*
 * NotificationException.java
 *
 *      An exception specific to notification functions.
 */
public class NotificationException extends Exception {


    public NotificationException(NotificationResults result) {
        super(NotificationResults.getErrorDescription(result));
        this.notificationResult = result;
    }

    /**
     * Here the message is the extended text itself, not the result's description.
     */
    public NotificationException(NotificationResults result, int extErrCode, String extErrStringVal) {
        super(extErrStringVal);
        this.notificationResult = result;
        result.setValue(extErrCode, extErrStringVal);
    }

    public NotificationException(NotificationResults result, int extErrCode) {
        super(NotificationResults.getErrorDescription(result));
        this.notificationResult = result;
        // Passes an empty string as the extended text.
        result.setValue(extErrCode, "");
    }
    
    /**
     * notificationResult stays null, so getResult returns null.
     */
    public NotificationException(String message) {
		super(message);
	}
        
    public static final long serialVersionUID = 0x1L;

    /**
    * @return the result
    */
    public NotificationResults getResult() {
      return notificationResult;
    }  
  
    public NotificationResults notificationResult;
}
