/*
 * Signs staff in with e-mail and password and keeps their role for the whole process. The login
 * button validates the fields; submitLogin then shows a progress dialog, starts a 30-second
 * timeout on the main-thread handler and calls Firebase Auth, and onSignedIn handles a successful
 * sign-in. onSignedIn reads the role from the user's Firestore document. A role above 0 starts the
 * role watcher and session timer and restarts the app on MainActivity; no role signs the account
 * out again. The forgot-password path swaps in the reset form and asks DeviceClient to send a
 * reset mail, and the listener classes reach the private fields through the static helpers.
 */
package com.zebra.mdna.dg;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.util.ActivityLauncher;
import app.util.AdminLoginClickListener;
import app.util.AdminLoginEditorListener;
import app.util.BackToLoginClickListener;
import app.util.ClearTextClickListener;
import app.util.DeviceClient;
import app.util.DeviceGuardianUtils;
import app.util.EmailHolder;
import app.util.FirebaseSessionManager;
import app.util.Logger3;
import app.util.LoginTimeoutTask;
import app.util.NetworkStateListener;
import app.util.ResetPasswordCallback;
import app.util.SessionTimeoutManager;
import app.util.SignInCompleteListener;
import app.util.UserRoleWatcher;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

/**
 * The administrator/manager login: e-mail and password through Firebase Auth; the signed-in user's role comes from
 * the user's document (UserRoleWatcher) and is kept for the process (0: nobody signed in). It also asks the backend
 * to reset a forgotten password. The static members are the session API the other screens use.
 */
public class AdminLoginActivity extends BaseActivity {
    public static final String TAG = AdminLoginActivity.class.getSimpleName();
    public static final int ROLE_ADMIN = 1;
    public static final int ROLE_MANAGER = 2;
    public static final int ROLE_SUPERVISOR = 3;
    /** How long a sign-in may take before the screen gives up on it. */
    public static final long LOGIN_TIMEOUT_MS = 30000;

    /**
     * Static, so it outlives this screen and other screens read it through getSignedInUserRole. 0
     * means nobody is signed in, and it changes only through setSignedInUserRole.
     */
    private static int signedInUserRole;

    public ProgressDialog progressDialog;
    public View progressView;
    private LinearLayout loginLayout, resetPasswordLayout;
    private EditText userNameField, passwordField, emailField;
    private TextView statusView;
    private Button loginButton, submitButton, backButton;
    private View clearButton;
    /**
     * resetPending tracks an outstanding or successful reset; loginMode chooses which field
     * getFocusView returns; passwordResetMode makes Back return to the login form instead of
     * leaving.
     */
    private boolean resetPending, loginMode = true, passwordResetMode;
    /**
     * Bound to the main looper, so the posted timeout task runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One task instance per screen, so removeCallbacks with this same object cancels the pending
     * timeout.
     */
    private final LoginTimeoutTask timeoutTask = new LoginTimeoutTask(this);
    private final NetworkStateListener networkListener = new NetworkStateListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_login);
        rootView = findViewById(R.id.adminLoginView);
        loginLayout = findViewById(R.id.loginLayout);
        resetPasswordLayout = findViewById(R.id.reset_password_layout);
        userNameField = findViewById(R.id.userName);
        passwordField = findViewById(R.id.edtPassword);
        emailField = findViewById(R.id.valueEditText);
        statusView = findViewById(R.id.txtErrorMessage);
        progressView = findViewById(R.id.v_progressBar);
        clearButton = findViewById(R.id.btnClear);
        loginButton = findViewById(R.id.btnSubmit);
        submitButton = findViewById(R.id.btnYes);
        backButton = findViewById(R.id.btnNo);
        clearButton.setOnClickListener(new ClearTextClickListener(this));
        passwordField.setOnEditorActionListener(new AdminLoginEditorListener(this));
        // The login starts only when both fields hold text; isInputValid also shows or clears the
        // error message.
        loginButton.setOnClickListener(v -> {
            if (isInputValid(this)) {
                submitLogin(this);
            }
        });
        findViewById(R.id.forgotPassword).setOnClickListener(v -> showResetPassword());
        submitButton.setOnClickListener(v -> requestPasswordReset());
        backButton.setOnClickListener(new BackToLoginClickListener(this));
        // Registered here and unregistered in onDestroy with the same listener object.
        DeviceGuardianUtils.registerNetworkListener(networkListener);
    }

    @Override
    public void onBackPressed() {
        // In the reset form, Back only swaps the layouts and clears the message, and the screen
        // stays open; otherwise it closes normally.
        if (passwordResetMode) {
            // Back from the password reset to the login form
            passwordResetMode = false;
            resetPasswordLayout.setVisibility(View.GONE);
            loginLayout.setVisibility(View.VISIBLE);
            statusView.setText("");
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Cancels a pending timeout so it cannot run after the screen is gone.
        handler.removeCallbacks(timeoutTask);
        DeviceGuardianUtils.unregisterNetworkListener(networkListener);
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed first.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    private void showResetPassword() {
        passwordResetMode = true;
        loginLayout.setVisibility(View.GONE);
        resetPasswordLayout.setVisibility(View.VISIBLE);
        submitButton.setVisibility(View.VISIBLE);
        // The reset form starts with whatever was typed as the user name, since the login sends
        // that field as the e-mail address.
        emailField.setText(userNameField.getText());
        statusView.setText("");
    }

    /** Asks the backend to send a password-reset mail to the given address. */
    private void requestPasswordReset() {
        String email = emailField.getText().toString().trim();
        // An empty or blank address never reaches the backend.
        if (email.isEmpty()) {
            statusView.setText(R.string.login_empty_field);
            return;
        }
        // The request is marked pending and the progress bar shown before it is sent;
        // ResetPasswordCallback receives the backend's answer.
        resetPending = true;
        progressView.setVisibility(View.VISIBLE);
        new DeviceClient().resetPassword2(new ResetPasswordCallback(this), new EmailHolder(email));
    }

    // ---- the session API of the other screens ----

    public static int getSignedInUserRole() {
        return signedInUserRole;
    }

    public static void setSignedInUserRole(int role) {
        Logger3.log(TAG, "role " + role, 0);
        signedInUserRole = role;
    }

    /** The Firebase Auth of the configured Firebase app; null when there is none. */
    public static FirebaseAuth getAuth() {
        // Checks for a configured Firebase app first, because FirebaseAuth.getInstance needs one.
        return FirebaseSessionManager.hasFirebaseApps(DeviceGuardianApp.appContext) ? FirebaseAuth.getInstance() : null;
    }

    /** The client the user signed in with (e-mail and password: Firebase Auth itself). */
    public static FirebaseAuth getSignInClient() {
        return getAuth();
    }

    /**
     * Ends the signed-in session: stops the role watcher and the session timer, signs out and forgets the role;
     * with restart, the app starts again on the home screen.
     */
    public static void performAppLogout(Activity activity, boolean restart) {
        Logger3.log(TAG, "logout " + signedInUserRole, 0);
        UserRoleWatcher.getInstance().stopListening();
        SessionTimeoutManager.getInstance().cancelTimer();
        setSignedInUserRole(0);
        if (getAuth() != null) {
            getAuth().signOut();
        }
        // Makes Android build the options menu again, now for the signed-out state.
        activity.invalidateOptionsMenu();
        if (restart) {
            // NEW_TASK together with CLEAR_TASK empties the task, so no earlier screen stays under
            // MainActivity.
            ActivityLauncher.instance.launchActivity(activity, MainActivity.class,
                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, null);
        }
    }

    // ---- the members the login screen's listeners use ----

    public static boolean isInputValid(AdminLoginActivity activity) {
        // The user name is trimmed but the password is not, so a password of three spaces counts
        // as filled in, while a user name of only spaces does not.
        boolean valid = !activity.userNameField.getText().toString().trim().isEmpty()
                && !activity.passwordField.getText().toString().isEmpty();
        activity.statusView.setText(valid ? "" : activity.getString(R.string.login_empty_field));
        return valid;
    }

    /** Signs in with the e-mail and password; SignInCompleteListener takes the answer. */
    public static void submitLogin(AdminLoginActivity activity) {
        InputMethodManager keyboard = activity.getSystemService(InputMethodManager.class);
        // The keyboard is hidden only when a view has focus, because the window token comes from
        // that view.
        if (activity.getCurrentFocus() != null) {
            keyboard.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
        FirebaseAuth auth = getAuth();
        // Without a Firebase app, the screen shows a message and starts neither the dialog nor the
        // timer.
        if (auth == null) {
            activity.statusView.setText(R.string.firebaseapp_is_not_initialized);
            return;
        }
        String email = activity.userNameField.getText().toString().trim();
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setTitle(activity.getString(R.string.login));
        activity.progressDialog.setMessage(activity.getString(R.string.logging_in));
        // Not cancelable, so the user cannot close it while signing in; code must dismiss it, as
        // handleTimeout does.
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();
        // Posted before the sign-in call, so it runs only if onSignedIn, onSignInFailed or
        // onDestroy does not remove it within the delay.
        activity.handler.postDelayed(activity.timeoutTask, LOGIN_TIMEOUT_MS);
        auth.signInWithEmailAndPassword(email, activity.passwordField.getText().toString())
                .addOnCompleteListener(new SignInCompleteListener(activity, email));
    }

    /**
     * The account signed in: its role comes from the user's document. A user without a role is no administrator
     * or manager: signed out again.
     */
    public static void onSignedIn(AdminLoginActivity activity, String email) {
        // The timer stops as soon as Firebase accepts the password, so the role lookup below has
        // no time limit from it.
        activity.handler.removeCallbacks(activity.timeoutTask);
        // The user's document is keyed by the e-mail as typed and trimmed, in the
        // UserRoleWatcher.USERS collection.
        FirebaseFirestore.getInstance().collection(UserRoleWatcher.USERS).document(email).get()
                .addOnCompleteListener(task -> {
                    // A failed read counts as role 0.
                    int role = task.isSuccessful() ? UserRoleWatcher.roleOf(task.getResult()) : 0;
                    // For role 0 or below, the Firebase session is ended at once, the role and
                    // password are cleared, and the unauthorised message is shown.
                    if (role <= 0) {
                        getAuth().signOut();
                        onSignInFailed(activity);
                        activity.statusView.setText(R.string.unauthorised_request);
                        return;
                    }
                    // The role is stored before the watcher starts and MainActivity opens, so it
                    // is already set when they run.
                    setSignedInUserRole(role);
                    UserRoleWatcher.getInstance().startListening(email);
                    SessionTimeoutManager.getInstance().resetTimer();
                    ActivityLauncher.instance.launchActivity(activity, MainActivity.class,
                            Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, null);
                    activity.finish();
                });
    }

    public static void onSignInFailed(AdminLoginActivity activity) {
        activity.handler.removeCallbacks(activity.timeoutTask);
        // A failure keeps the typed user name but empties the password and sets the role back to
        // 0.
        setSignedInUserRole(0);
        activity.passwordField.setText("");
    }

    /** The sign-in did not answer in time. */
    public static void handleTimeout(AdminLoginActivity activity) {
        // The dialog is dismissed here, then the shared failure steps run, and the
        // connection-failed message replaces any other.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        onSignInFailed(activity);
        activity.statusView.setText(R.string.server_connection_is_failed);
    }

    public static TextView getStatusView(AdminLoginActivity activity) {
        return activity.statusView;
    }

    /**
     * Hides the view it is given, such as progressView.
     */
    public static void hideProgress(AdminLoginActivity activity, View progressView) {
        progressView.setVisibility(View.GONE);
    }

    /** Tells the result of a password reset; its OK returns to the login form (AdminLoginClickListener). */
    public static void showResetResult(AdminLoginActivity activity, boolean success, String message) {
        // resetPending takes the outcome, so after a failed reset isResetPending reports false.
        activity.resetPending = success;
        // A null message falls back to the success or service-unavailable text, depending on the
        // outcome; the dialog can only be closed with OK.
        new AlertDialog.Builder(activity).setTitle(R.string.app_name)
                .setMessage(message == null ? activity.getString(success ? R.string.success : R.string.service_unavailable) : message)
                .setPositiveButton(R.string.ok, new AdminLoginClickListener(activity)).setCancelable(false).show();
    }

    public static boolean isResetPending(AdminLoginActivity activity) {
        return activity.resetPending;
    }

    /**
     * Clears both reset flags, so Back closes the screen again instead of swapping layouts.
     */
    public static void onResetComplete(AdminLoginActivity activity) {
        activity.resetPending = false;
        activity.passwordResetMode = false;
    }

    public static EditText getPasswordField(AdminLoginActivity activity) {
        return activity.passwordField;
    }

    /** The password-reset form, hidden again after a reset. */
    public static View getHintView(AdminLoginActivity activity) {
        return activity.resetPasswordLayout;
    }

    /** The login form. */
    public static View getInputView(AdminLoginActivity activity) {
        return activity.loginLayout;
    }

    /**
     * Sets loginMode: true makes getFocusView return the user name field, and false the e-mail
     * field.
     */
    public static void setLocked(AdminLoginActivity activity, boolean loginMode) {
        activity.loginMode = loginMode;
    }

    public static View getFocusView(AdminLoginActivity activity) {
        return activity.loginMode ? activity.userNameField : activity.emailField;
    }

    public static EditText inputField(AdminLoginActivity activity) {
        return activity.userNameField;
    }

    public static void onInputCleared(AdminLoginActivity activity) {
        activity.statusView.setText("");
        activity.userNameField.requestFocus();
    }

    /**
     * Replaces the layouts that showResetPassword and onBackPressed switch between.
     */
    public static void setLoginLayout(AdminLoginActivity activity, LinearLayout layout) {
        activity.loginLayout = layout;
    }

    public static void setResetPasswordLayout(AdminLoginActivity activity, LinearLayout layout) {
        activity.resetPasswordLayout = layout;
    }

    /**
     * Setting this to true makes the next Back return to the login form.
     */
    public static void setPasswordResetMode(AdminLoginActivity activity, boolean passwordResetMode) {
        activity.passwordResetMode = passwordResetMode;
    }

    public static Button getBackButton(AdminLoginActivity activity) {
        return activity.backButton;
    }

    public static EditText getEmailField(AdminLoginActivity activity) {
        return activity.emailField;
    }

    public static Button getSubmitButton(AdminLoginActivity activity) {
        return activity.submitButton;
    }
}
