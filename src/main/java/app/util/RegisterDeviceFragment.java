/*
 * Builds the screen's views and, on each press of the button, either shows a prompt in the status
 * text or sends a registration request whose outcome is written into that same status text. The
 * request pairs the typed ID with the key DeviceInfoCollector gives for this device, and
 * DeviceClient reports back through a Callback4.
 */
package app.util;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zebra.mdna.dg.R;

/** The kiosk's "register device" screen: registers the device ID entered with this kiosk's tenant. */
public class RegisterDeviceFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_device, container, false);
        EditText deviceId = view.findViewById(R.id.registerDeviceId);
        TextView status = view.findViewById(R.id.registerStatus);
        view.findViewById(R.id.registerButton).setOnClickListener(v -> {
            // Trimming first means an ID made only of spaces counts as empty and is never sent.
            String id = deviceId.getText().toString().trim();
            if (id.isEmpty()) {
                status.setText(R.string.device_id);
                return;
            }
            KioskRegistrationRequest request =
                    new KioskRegistrationRequest(id, DeviceInfoCollector.getDeviceKey(requireContext()));
            new DeviceClient().registerDeviceToKiosk2(request, new Callback4<String>() {
                @Override
                public void onSuccess(String message) {
                    status.setText(message);
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    // Of the texts ErrorMessages2 builds from the code and message, only the
                    // second is shown.
                    status.setText(new ErrorMessages2().buildErrorTexts(errorCode, errorMsg)[1]);
                }
            });
        });
        return view;
    }
}
