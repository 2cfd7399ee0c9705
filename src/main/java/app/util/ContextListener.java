/*
 * Deprecated single-method callback receiving an Android Context and a Context2.
 */
package app.util;

import android.content.Context;

@Deprecated
public interface ContextListener {

    void onContextReady(Context connection, Context2 t);
}
