// Stand-in for Cloud Functions for Firebase's FirebaseFunctions (firebase-functions is not served): a
// callable function is a Handler registered under the name the app calls (see CallableHandlers);
// calling a name with no handler fails as an undeployed function does.
package com.google.firebase.functions;

import com.google.firebase.FirebaseApp;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseFunctions {
    /** The server side of one callable function: computes its answer from the data sent. */
    public interface Handler {
        Object call(Object data) throws Exception;
    }

    private static final Map<FirebaseApp, FirebaseFunctions> instances = new IdentityHashMap<>();

    final Map<String, Handler> handlers = new ConcurrentHashMap<>();

    private FirebaseFunctions() {
    }

    public static FirebaseFunctions getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    private static synchronized FirebaseFunctions getInstance(FirebaseApp app) {
        FirebaseFunctions functions = instances.get(app);
        if (functions == null) {
            functions = new FirebaseFunctions();
            instances.put(app, functions);
        }
        return functions;
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(this, name);
    }

    /** Stand-in for deploying a function: calls of this name go to the handler. */
    public void register(String name, Handler handler) {
        handlers.put(name, handler);
    }
}
