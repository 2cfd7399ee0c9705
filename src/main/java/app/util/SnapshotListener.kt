/*
 * Firestore document listener. When a snapshot arrives without an error, it logs whether the
 * snapshot came from the cache and forwards it to onSnapshot; in every other case it logs an error
 * with the exception.
 */
package app.util

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException

class SnapshotListener(
    @JvmField val onSnapshot: Function1<DocumentSnapshot, Unit>
) : EventListener<DocumentSnapshot> {
    override fun onEvent(snapshot: DocumentSnapshot?, e: FirebaseFirestoreException?) {
        // The tag is decoded on every event and is shared by both log calls.
        val tag = LegacyUtils.decodeStringOffset("", (XorShiftState.seedValue() xor 0xffff90da.toInt()).toShort())
        // A null snapshot with no exception also falls through to the error log, with e null.
        if (e == null && snapshot != null) {
            val sb = StringBuilder()
            sb.append(
                StringDecoderC.decodeKeyed(
                    "",
                    (KeyProviderC.seedValue() xor 0xffffe361.toInt()).toShort(),
                    (KeyProviderC.seedValue() xor 0xfffff024.toInt()).toShort()
                )
            )
            sb.append(snapshot.metadata.isFromCache)
            Logger3.log(tag, sb.toString())
            onSnapshot(snapshot)
            return
        }
        Logger3.logError(tag, AppUtils.decodeStringMasked("", (CipherProvider3.seedValue() xor 0x2d5e).toShort()), e, 4)
    }
}
