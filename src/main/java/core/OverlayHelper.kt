package core

import com.zebra.mdna.dg.KeyEventReceiver

/**
 * Before the alert sends the user to the overlay-permission settings: the key-event receiver stops bringing the
 * alert back to the front while the settings screen is open.
 */
object OverlayHelper {

    @JvmStatic
    fun prepare() {
        KeyEventReceiver.instance?.suppressRetry = true
    }
}
