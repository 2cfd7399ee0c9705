package app.util;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.firebase.functions.HttpsCallableResult;
import com.zebra.mdna.dg.AdminLoginActivity;
import com.zebra.mdna.dg.R;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The create-user screen's logic: checks the form and asks the backend's create-user function for the account with
 * its role (the role a login then reads from the user's document).
 */
public class CreateUserPresenter {
    /** The callable function and the fields of its data. */
    public static final String FUNCTION = "createUser";
    public static final String EMAIL = "email";
    public static final String PASSWORD = "password";
    public static final int MIN_PASSWORD_LENGTH = 6;

    private final CloudFunctionCaller caller;
    private final Activity activity;

    public CreateUserPresenter(CloudFunctionCaller caller, Activity activity) {
        this.caller = caller;
        this.activity = activity;
    }

    /** The form's error message, or null when the user can be created. */
    public String validateInputs(String user, String password, String confirmation, int roleId) {
        if (user.trim().isEmpty() || password.isEmpty()) {
            return activity.getString(R.string.login_empty_field);
        }
        if (!password.equals(confirmation)) {
            return activity.getString(R.string.passwords_do_not_match);
        }
        if (password.length() < MIN_PASSWORD_LENGTH) {
            return activity.getString(R.string.password_too_short, MIN_PASSWORD_LENGTH);
        }
        return getRoleLabel(roleId) == null ? activity.getString(R.string.select_user_role) : null;
    }

    /** The role label (as the user's document holds it) of the checked role button; null when none is checked. */
    public String getRoleLabel(int roleId) {
        if (roleId == R.id.roleAdmin) {
            return UserRoleWatcher.ROLE_LABELS[AdminLoginActivity.ROLE_ADMIN];
        } else if (roleId == R.id.roleManager) {
            return UserRoleWatcher.ROLE_LABELS[AdminLoginActivity.ROLE_MANAGER];
        } else if (roleId == R.id.roleSupervisor) {
            return UserRoleWatcher.ROLE_LABELS[AdminLoginActivity.ROLE_SUPERVISOR];
        }
        return null;
    }

    public void createUser(String roleLabel, String user, String password, Function1<Task<HttpsCallableResult>, Unit> callback) {
        Map<String, Object> data = new HashMap<>();
        data.put(EMAIL, user.trim());
        data.put(PASSWORD, password);
        data.put(UserRoleWatcher.ROLE, roleLabel);
        caller.callFunction(FUNCTION, data, callback);
    }
}
