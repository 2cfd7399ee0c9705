/*
 * Runs a service's stop-then-start cycle and reports the result through the service's notify
 * methods. It calls doStop and notifyStarted, then doStart if the service is still running. On
 * success it calls onCancelStart and notifyStopped. If doStart throws, it runs onCancelStart, logs
 * any error from that call and reports the doStart error as the failure.
 */
package app.util;

import java.util.logging.Level;
import java.util.logging.Logger;

public class ServiceStarter implements Runnable {
    public final ProfileSource service;

    public ServiceStarter(ProfileSource profileSource) {
        this.service = profileSource;
    }

    @Override
    public void run() {
        Throwable failure = null;
        Exception shutDownError = null;
        Logger logger = null;
        try {
            this.service.connectionState.doStop();
            this.service.notifyStarted();
            // doStart runs only if the service is still running after notifyStarted.
            if (this.service.isRunning()) {
                try {
                    this.service.connectionState.doStart();
                } catch (Throwable e) {
                    failure = e;
                    // shut down after the failure; a problem there is only logged
                    try {
                        // An error from onCancelStart is kept for logging, so it does not replace
                        // the original doStart failure.
                        this.service.connectionState.onCancelStart();
                    } catch (Exception e2) {
                        shutDownError = e2;
                        logger = BaseService.getLogger();
                    }
                }
            }
            if (failure == null) {
                this.service.connectionState.onCancelStart();
                this.service.notifyStopped();
                return;
            }
        } catch (Throwable e3) {
            // Anything thrown outside the guarded doStart, including by notifyStarted or
            // notifyStopped, is reported as the failure.
            this.service.notifyFailed(e3);
            return;
        }
        if (shutDownError != null) {
            String message = AppUtils.decodeStringWithKey("", (short) (SeedProvider.seedValue() ^ 0xffff918c));
            try {
                logger.log(Level.WARNING, message, shutDownError);
            } catch (Throwable e4) {
                this.service.notifyFailed(e4);
                return;
            }
        }
        try {
            this.service.notifyFailed(failure);
        } catch (Throwable th) {
            this.service.notifyFailed(th);
        }
    }
}
