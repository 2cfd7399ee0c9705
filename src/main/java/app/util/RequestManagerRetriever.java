package app.util;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;

/**
 * Finds each activity's root request-manager fragment, or adds one (under the fragment's tag). The added
 * fragment stays pending until its transaction has run, so that a second call before then gets the same one.
 */
public class RequestManagerRetriever implements Handler.Callback {
    public final Map<FragmentManager, RequestManagerFragment> pendingFragments = new HashMap<>();
    public final Handler handler = new Handler(Looper.getMainLooper(), this);

    public RequestManagerFragment getRequestManagerFragment(Activity activity) {
        FragmentManager fragmentManager = activity.getFragmentManager();
        RequestManagerFragment current =
                (RequestManagerFragment) fragmentManager.findFragmentByTag(RequestManagerFragment.DECODED);
        if (current == null) {
            current = pendingFragments.get(fragmentManager);
            if (current == null) {
                current = new RequestManagerFragment();
                pendingFragments.put(fragmentManager, current);
                fragmentManager.beginTransaction().add(current, RequestManagerFragment.DECODED)
                        .commitAllowingStateLoss();
                handler.obtainMessage(0, fragmentManager).sendToTarget();
            }
        }
        return current;
    }

    @Override
    public boolean handleMessage(Message message) {
        pendingFragments.remove(message.obj);
        return true;
    }
}
