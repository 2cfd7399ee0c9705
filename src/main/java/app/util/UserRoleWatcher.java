package app.util;

import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.zebra.mdna.dg.AdminLoginActivity;
import com.zebra.mdna.dg.DeviceGuardianApp;
import com.zebra.mdna.dg.MainActivity;

/**
 * Follows the signed-in user's document (users/&lt;e-mail&gt;, its role field: admin, manager or supervisor) while
 * the session lasts: a changed role takes effect at once (the app starts again on the home screen, whose menu
 * follows the role), a withdrawn one signs the user out.
 */
public class UserRoleWatcher {
    public static final String USERS = "users";
    public static final String ROLE = "role";
    /** Role labels by role number (AdminLoginActivity.ROLE_*); 0: none. */
    public static final String[] ROLE_LABELS = {"", "admin", "manager", "supervisor"};

    private static UserRoleWatcher instance;
    private ListenerRegistration registration;

    public static synchronized UserRoleWatcher getInstance() {
        if (instance == null) {
            instance = new UserRoleWatcher();
        }
        return instance;
    }

    /** The role a user document gives: 0 when it is missing or names no known role. */
    public static int roleOf(DocumentSnapshot document) {
        Object label = document == null || !document.exists() ? null : document.get(ROLE);
        for (int role = 1; role < ROLE_LABELS.length; role++) {
            if (ROLE_LABELS[role].equals(label)) {
                return role;
            }
        }
        return 0;
    }

    public synchronized void startListening(String email) {
        stopListening();
        registration = FirebaseFirestore.getInstance().collection(USERS).document(email)
                .addSnapshotListener((snapshot, error) -> {
                    if (snapshot == null || AdminLoginActivity.getSignedInUserRole() <= 0) {
                        return;
                    }
                    int role = roleOf(snapshot);
                    if (role == 0) {
                        FirebaseAuth.getInstance().signOut();
                    } else if (role != AdminLoginActivity.getSignedInUserRole()) {
                        AdminLoginActivity.setSignedInUserRole(role);
                        // The open screens offer what the old role could do: start again on the home screen
                        ActivityLauncher.instance.launchActivity(DeviceGuardianApp.appContext, MainActivity.class,
                                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, null);
                    }
                });
    }

    public synchronized void stopListening() {
        if (registration != null) {
            registration.remove();
            registration = null;
        }
    }
}
