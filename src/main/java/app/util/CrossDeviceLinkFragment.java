/*
 * Shows a confirmation screen for finishing an email-link sign-in started elsewhere, and passes
 * the tap on its button to the hosting activity. onViewCreated reads the email link from the flow
 * parameters, turns its provider id into a provider name and shows that name in bold inside the
 * body text. onActivityCreated requires the activity to implement CrossDeviceLinkListener or
 * throws, and onClick relies on that listener. The progress bar found in onViewCreated is what
 * showProgress and hideProgress toggle, so those calls need the view to exist first.
 */
package app.util;

import android.graphics.text.LineBreaker;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.firebase.ui.auth.util.data.EmailLinkParser;
import com.firebase.ui.auth.util.data.ProviderUtils;
import com.zebra.mdna.dg.R;

/**
 * Asks the user to confirm finishing an email link sign in that was started on another device.
 */
public class CrossDeviceLinkFragment extends HelperFragment implements View.OnClickListener {

    /**
     * Assigned once in the static initializer from KeySeed, so it is not a compile-time constant.
     */
    public static final String TAG;

    static {
        int seed = KeySeed.get() ^ (0x6becda60 ^ 0xf91ea5fa);
        TAG = LabelDecoder.decode("", (short) (KeySeed.get() ^ seed),
                (short) (KeySeed.get() ^ (0x285746ab ^ 0xd7a8927e)));
    }

    public CrossDeviceLinkListener listener;
    public ProgressBar progressBar;
    public Button completeButton;

    public static CrossDeviceLinkFragment newInstance() {
        return new CrossDeviceLinkFragment();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.email_link_cross_device_confirmation_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        progressBar = view.findViewById(R.id.top_progress_bar);
        completeButton = view.findViewById(R.id.ready_cta);
        // The fragment handles the click itself, and onClick filters it by view id.
        completeButton.setOnClickListener(this);

        AuthConfig flowParameters = getFlowParams();
        String email = flowParameters.emailLink;
        // The provider id is parsed out of the stored link string and then mapped to the display
        // name used in the message.
        String provider = ProviderUtils.providerIdToProviderName(new EmailLinkParser(email).getProviderId());
        TextView textBody = view.findViewById(R.id.email_sent_body);
        String fullText = getString(R.string.fui_email_link_continue_sign_in_message_2, provider);
        SpannableStringBuilder firstBoldSpanText = new SpannableStringBuilder(fullText);
        // The builder is created from fullText, so the same characters are searched and styled.
        SpanUtils.boldMatches(firstBoldSpanText, fullText, provider);
        textBody.setText(firstBoldSpanText);

        // setJustificationMode exists only from API 26, so older devices keep the default
        // alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            textBody.setJustificationMode(LineBreaker.JUSTIFICATION_MODE_INTER_WORD);
        }

        TextView tos = view.findViewById(R.id.email_link_tos_and_pp_text);
        TextStyler.applyStyleB(requireContext(), getFlowParams(), tos);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        // Fails at once when the host cannot receive the completion callback, since onClick would
        // otherwise call a null listener.
        if (activity instanceof CrossDeviceLinkListener) {
            listener = (CrossDeviceLinkListener) activity;
        } else {
            short first = (short) (OffsetSeed.get() ^ 0x2ff3);
            short second = (short) (OffsetSeed.get() ^ 0x1539);
            int[] codePoints = new int["".length()];
            CodePointCursor cursor = new CodePointCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                codePoints[i] = codec.encode(codec.decode(codePoint) - (first + i) + second);
                i++;
            }
            throw new IllegalStateException(new String(codePoints, 0, i));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ready_cta) {
            // listener was set in onActivityCreated, which the fragment lifecycle runs before the
            // fragment is shown.
            listener.completeCrossDeviceEmailLinkFlow();
        }
    }

    @Override
    public void showProgress(int message) {
        // The message argument is ignored; only the bar's visibility changes.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // INVISIBLE rather than GONE keeps the bar's space in the layout, so the content does not
        // shift.
        progressBar.setVisibility(View.INVISIBLE);
    }
}
