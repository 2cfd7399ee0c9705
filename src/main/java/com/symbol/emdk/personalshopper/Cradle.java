/*
 * Holds the context and service connection for cradle calls and tracks release. release only marks
 * the object as released, and a second release throws CradleException with INVALID_OBJECT.
 */
package com.symbol.emdk.personalshopper;

import android.content.Context;

import com.symbol.emdk.EMDKServiceConnection;

/** The cradle of a personal-shopper device, reached through the EMDK service. */
public class Cradle {
    public Context context;
    public EMDKServiceConnection emdkServiceConnection;
    public boolean isReleased = false;

    public Cradle(Context context, EMDKServiceConnection emdkService) {
        this.context = context;
        emdkServiceConnection = emdkService;
    }

    public void release() throws CradleException {
        if (isReleased) {
            throw new CradleException(CradleResults.INVALID_OBJECT);
        }
        isReleased = true;
    }
}
