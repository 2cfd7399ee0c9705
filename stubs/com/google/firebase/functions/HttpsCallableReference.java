// Stand-in for Cloud Functions for Firebase's HttpsCallableReference (firebase-functions is not served).
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;
import com.google.firebase.standin.MainThread;
import com.google.firebase.standin.ObjectMapper;

public class HttpsCallableReference {
    private final FirebaseFunctions functions;
    private final String name;

    HttpsCallableReference(FirebaseFunctions functions, String name) {
        this.functions = functions;
        this.name = name;
    }

    /** Sends the data (as JSON-like values) to the function's handler; the result carries its answer. */
    public Task<HttpsCallableResult> call(Object data) {
        Object request = ObjectMapper.normalize(data);
        return MainThread.call(() -> {
            FirebaseFunctions.Handler handler = functions.handlers.get(name);
            if (handler == null) {
                throw new FirebaseException("NOT_FOUND: no callable function named '" + name + "'");
            }
            return new HttpsCallableResult(ObjectMapper.normalize(handler.call(request)));
        });
    }
}
