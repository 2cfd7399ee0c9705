package app.util;

import android.content.Context;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The Firestore client of the app's session (FirestoreHandlerHolder): connecting anew terminates the Firestore
 * instance, so that the next use starts a fresh one, and tells the listening screens (TerminationListener);
 * its state says whether Firestore can be used.
 */
public class FirestoreSession {
    private final Context context;
    private final Set<TerminationListener> listeners = new CopyOnWriteArraySet<>();
    private volatile ConnectionState state = ConnectionState.IDLE;

    public FirestoreSession(Context context) {
        this.context = context;
    }

    public static void connectSession(FirestoreSession session) {
        if (!FirebaseSessionManager.hasFirebaseApps(session.context)) {
            session.state = ConnectionState.IDLE;
            return;
        }
        session.state = ConnectionState.CONNECTING;
        FirebaseFirestore.getInstance().terminate().addOnCompleteListener(task -> {
            session.state = task.isSuccessful() ? ConnectionState.READY : ConnectionState.TRANSIENT_FAILURE;
            for (TerminationListener listener : session.listeners) {
                listener.onTerminate();
            }
        });
    }

    /** Checks that the session can still use Firestore. */
    public static void verifySession(FirestoreSession session) {
        if (!FirebaseSessionManager.hasFirebaseApps(session.context)) {
            session.state = ConnectionState.IDLE;
        } else if (session.state == ConnectionState.IDLE) {
            session.state = ConnectionState.READY;
        }
    }

    public static void attachTerminateListener(FirestoreSession session, TerminationListener listener) {
        session.listeners.add(listener);
    }

    public static void detachTerminateListener(FirestoreSession session, TerminationListener listener) {
        session.listeners.remove(listener);
    }

    public static void setState(FirestoreSession session, ConnectionState state) {
        session.state = state;
    }

    public static ConnectionState getState(FirestoreSession session) {
        return session.state;
    }

    public static void releaseSession(FirestoreSession session) {
        session.listeners.clear();
    }
}
