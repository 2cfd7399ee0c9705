/*
 * Exception that carries a NotificationResults value. The one-argument constructor takes its
 * message from getErrorDescription. The three-argument one uses customMessage and, only for
 * UNDEFINED, stores customCode and customMessage on the result.
 */
package com.symbol.emdk.emdkservice.notification;

import com.symbol.emdk.notification.NotificationResults;

public class SvcNotificationException extends Exception 
{
    public static final long serialVersionUID = 1L;
    public NotificationResults notificationResult;

    public SvcNotificationException(NotificationResults result) 
    {
        super(NotificationResults.getErrorDescription(result));
        this.notificationResult = result;
    }

    public SvcNotificationException(NotificationResults result, int customCode, String customMessage) 
    {
        super(customMessage);
        this.notificationResult = result;
        // Any other result keeps its own code, and customCode is ignored.
        if (result == NotificationResults.UNDEFINED) 
        {
            this.notificationResult.setValue(customCode, customMessage);
        }
    }

    public NotificationResults getResult() 
    {
        return notificationResult;
    }
}
