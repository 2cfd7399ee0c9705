/*
 * Shows the code-entry screen for a phone number and runs a countdown on the main thread before
 * the resend link appears. onViewCreated binds the countdown and resend views and makes the first
 * tick at once. Each tick takes half a second off remainingMillis and then does one of two things:
 * it shows the whole seconds left and posts tickRunnable again, or it hides the countdown and
 * shows the resend link. onDestroyView removes any posted tick. The static accessors hand the
 * fields to callers outside the class.
 */
package app.util;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.firebase.ui.auth.util.ExtraConstants;
import com.zebra.mdna.dg.R;

/**
 * Entry of the code sent to a phone number: counts down until the code may be asked for again, then offers
 * to resend it ({@link RetryClickListener}) through the activity's phone verification view model.
 */
public class CodeVerifyFragment extends Fragment {
    private static final long TICK_MILLIS = 500L;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable tickRunnable = new ReleaseTask3(this);
    public SharedViewModel viewModel;
    public String phoneNumber;
    public TextView countdownView;
    public TextView resendView;
    /**
     * The first tick runs at once and leaves 14500 ms, which shows as 15 seconds.
     */
    public long remainingMillis = 15000L;

    public static SharedViewModel getViewModel(CodeVerifyFragment fragment) {
        return fragment.viewModel;
    }

    public static String getPhoneNumber(CodeVerifyFragment fragment) {
        return fragment.phoneNumber;
    }

    public static TextView getResendView(CodeVerifyFragment fragment) {
        return fragment.resendView;
    }

    public static TextView getCountdownView(CodeVerifyFragment fragment) {
        return fragment.countdownView;
    }

    public static void setRemainingMillis(CodeVerifyFragment fragment, long millis) {
        fragment.remainingMillis = millis;
    }

    public static Handler getHandler(CodeVerifyFragment fragment) {
        return fragment.handler;
    }

    public static Runnable getTickRunnable(CodeVerifyFragment fragment) {
        return fragment.tickRunnable;
    }

    /** Half a second has passed: show the seconds left, or the resend link once none are. */
    public static void callTick(CodeVerifyFragment fragment) {
        fragment.remainingMillis -= TICK_MILLIS;
        // From 500 ms left, this tick reaches 0 and lands here. Nothing is posted, so the
        // countdown stops until callTick is called again.
        if (fragment.remainingMillis <= 0) {
            fragment.countdownView.setText("");
            fragment.countdownView.setVisibility(View.GONE);
            fragment.resendView.setVisibility(View.VISIBLE);
        } else {
            fragment.countdownView.setText(String.format(fragment.getString(StringIds.countdownText),
                    (fragment.remainingMillis + 999L) / 1000L));
            // Only this branch posts, so each tick schedules at most one further tick.
            fragment.handler.postDelayed(fragment.tickRunnable, TICK_MILLIS);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so this fragment gets the same instance as the activity and its
        // other fragments.
        viewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        // requireArguments throws if the fragment was created without arguments.
        phoneNumber = requireArguments().getString(ExtraConstants.PHONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.code_verify_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        countdownView = view.findViewById(R.id.ticker);
        resendView = view.findViewById(R.id.resend_code);
        resendView.setOnClickListener(new RetryClickListener(this));
        // Because remainingMillis lives on the fragment, it survives recreation of the views. If
        // it is already at or below 500 ms, this first tick shows the resend link straight away.
        callTick(this);
    }

    @Override
    public void onDestroyView() {
        // Drops a pending tick so callTick does not run against destroyed views; the view fields
        // keep the old views until onViewCreated sets them again.
        handler.removeCallbacks(tickRunnable);
        super.onDestroyView();
    }
}
