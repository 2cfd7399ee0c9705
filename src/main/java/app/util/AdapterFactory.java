package app.util;

import android.content.Context;

/** Makes the network monitor that tells a listener when connectivity changes. */
public interface AdapterFactory {
    MonitorAdapter createAdapter(Context context, FlagListener listener);
}
