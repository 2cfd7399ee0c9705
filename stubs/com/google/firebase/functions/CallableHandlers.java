// Stand-in helper for Cloud Functions for Firebase (no real counterpart): handlers that do the work of
// the app's callable functions on the other stand-ins. A run or a test registers them with
// FirebaseFunctions.register under the names the app computes.
package com.google.firebase.functions;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.SetOptions;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public final class CallableHandlers {
    private CallableHandlers() {
    }

    /**
     * Creates an e-mail/password account from the data's fields, and the user's document (under the e-mail in
     * users) with the role the data carries; answers the new account's uid.
     */
    public static FirebaseFunctions.Handler createUser(FirebaseAuth auth, CollectionReference users, String emailField,
            String passwordField, String roleField) {
        return data -> {
            Map<?, ?> fields = (Map<?, ?>) data;
            String email = (String) fields.get(emailField);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("uid", auth.createAccount(email, (String) fields.get(passwordField)).getUid());
            users.document(email).set(Collections.singletonMap(roleField, fields.get(roleField)));
            return answer;
        };
    }

    /**
     * Merges the named fields of the data into the document that documentFor picks from the data (as
     * registering or decommissioning a device sets its state); answers the fields written.
     */
    public static FirebaseFunctions.Handler setFields(Function<Map<String, Object>, DocumentReference> documentFor,
            String... fieldNames) {
        return data -> {
            @SuppressWarnings("unchecked")
            Map<String, Object> fields = (Map<String, Object>) data;
            Map<String, Object> written = new LinkedHashMap<>();
            for (String name : fieldNames) {
                written.put(name, fields.get(name));
            }
            documentFor.apply(fields).set(written, SetOptions.merge());
            return written;
        };
    }
}
