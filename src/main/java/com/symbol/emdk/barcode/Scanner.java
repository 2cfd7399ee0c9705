package com.symbol.emdk.barcode;

import android.app.PendingIntent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A scanner of the device: how its reads are triggered and who listens to its state. */
public class Scanner {
    public enum TriggerType { HARD, SOFT_ONCE }

    public interface StatusListener {
        void onStatus(StatusData statusData);
    }

    public TriggerType triggerType = TriggerType.HARD;
    public List<StatusListener> statusListenerCallbacks = new CopyOnWriteArrayList<>();
    public List<PendingIntent> statusListenerIntents = new CopyOnWriteArrayList<>();
}
