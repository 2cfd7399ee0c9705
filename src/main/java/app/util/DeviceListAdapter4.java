/*
 * Binds a list of string maps, one per nearby device, into RecyclerView rows, and picks the row
 * layout and click wiring from DeviceGuardianUtils.isDeviceModelValid(). setBeaconList must run
 * before the RecyclerView asks for a count or binds a row, because both read beaconList directly.
 * onBindViewHolder builds each map key at run time from seeded helpers, compares the row's MAC
 * entry with a computed reference value, and fills either the full device view or a reduced beacon
 * view. Click listeners receive the adapter and position. sendDeviceInfo checks the network and
 * then hands a model-plus-serial string to ProximityConnector.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zebra.mdna.dg.MainActivity;
import com.zebra.mdna.dg.R;
import com.zebra.mdna.dg.model.Device;

import java.util.ArrayList;
import java.util.HashMap;

public class DeviceListAdapter4 extends RecyclerView.Adapter<DeviceViewHolder5> {

    /**
     * Supplies strings, drawables and colours, and is cast to Activity when the network check
     * fails, so it must be an Activity on that path.
     */
    public Context context;
    /**
     * One map per row. The state and battery entries must parse as integers, or binding throws
     * NumberFormatException.
     */
    public ArrayList<HashMap<String, String>> beaconList;
    /**
     * Formats the deviceId text and is handed to ProximityConnector.
     */
    public MainActivity activity;
    /**
     * Empty until setDeviceType is called, then forwarded unchanged to requestConnection.
     */
    public String deviceType="";

    /**
     * Assigned once, by the static initializer at the end of the class.
     */
    public static final String placeholder;

    /**
     * Static route to the private sendDeviceInfo for a given adapter.
     */
    public static void requestDeviceInfo(DeviceListAdapter4 adapter, String modelNumber, String serialNumber, Device device) {
        adapter.sendDeviceInfo(modelNumber, serialNumber, device);
    }

    /**
     * Static getters that expose an adapter's fields through an argument instead of an instance
     * call.
     */
    public static Context getContext(DeviceListAdapter4 adapter) {
        return adapter.context;
    }

    public static ArrayList<HashMap<String, String>> getBeaconList(DeviceListAdapter4 adapter) {
        return adapter.beaconList;
    }

    public DeviceListAdapter4(Context context, MainActivity activity) {

        this.context = context;
        this.activity = activity;
    }

    @Override
    public DeviceViewHolder5 onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView;
        // Uses the same test as the listener wiring at the end of onBindViewHolder, so
        // nearby_device_list_item rows get a whole-row click, while beacon_list rows get button
        // and card clicks.
        if (DeviceGuardianUtils.isDeviceModelValid()) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.nearby_device_list_item, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.beacon_list, parent, false);
        }

        return new DeviceViewHolder5(itemView);
    }

    /**
     * Stores the reference without notifying the RecyclerView, so rows refresh only when the
     * caller signals the change.
     */
    public void setBeaconList(ArrayList<HashMap<String, String>> beaconList) {
        this.beaconList = beaconList;
    }

    @Override
    public void onBindViewHolder(final DeviceViewHolder5 holder, int position) {

        // Throws IndexOutOfBoundsException if the list shrank and the adapter was not told.
        HashMap<String, String> beaconMap = beaconList.get(position);
        // Each loop below decodes an obfuscated map key or text
        short macKeySeed = (short) (KeyProviderC.keyValue() ^ 0xffff9f07);
        // The buffer is sized in chars, which is never fewer than the code points read, so the
        // index cannot overrun it.
        int[] macKeyChars = new int["".length()];
        CodePointReader macKeyCursor = new CodePointReader("");
        int macKeyLength = 0;
        while (macKeyCursor.hasNext()) {
            int code = macKeyCursor.next();
            CharCodec codec = CharCodec.forChar(code);
            macKeyChars[macKeyLength] = codec.fromCode(codec.toCode(code) - (macKeySeed + macKeyLength));
            macKeyLength++;
        }
        // A null entry here makes the equalsIgnoreCase call below throw NullPointerException.
        String device_MAC_Address = beaconMap.get(new String(macKeyChars, 0, macKeyLength));

        // Each character is shifted by (index × step) XOR seed; multiplication binds before XOR,
        // so index 0 adds just the seed.
        short referenceSeed = (short) (KeyProviderE.keyValue() ^ 0x2b6d);
        short referenceStep = (short) (KeyProviderE.keyValue() ^ 0x2e21);
        int[] referenceChars = new int["".length()];
        CodePointReader referenceCursor = new CodePointReader("");
        int referenceLength = 0;
        while (referenceCursor.hasNext()) {
            int code = referenceCursor.next();
            CharCodec codec = CharCodec.forChar(code);
            referenceChars[referenceLength] = codec.fromCode((referenceLength * referenceStep ^ referenceSeed) + codec.toCode(code));
            referenceLength++;
        }
        // referenceMac is checked twice: against the MAC entry here and against the Ethernet entry
        // later.
        String referenceMac = new String(referenceChars, 0, referenceLength);

        // The match ignores case, while the Ethernet check below uses case-sensitive equals.
        boolean matches = device_MAC_Address.equalsIgnoreCase(referenceMac);

        // Shift per character is seed + index − offset.
        short apNameSeed = (short) (RandomBits.getSeed() ^ 0x3eb9);
        short apNameOffset = (short) (RandomBits.getSeed() ^ 0x633a);
        int[] apNameChars = new int["".length()];
        CodePointReader apNameCursor = new CodePointReader("");
        int apNameLength = 0;
        while (apNameCursor.hasNext()) {
            int code = apNameCursor.next();
            CharCodec codec = CharCodec.forChar(code);
            apNameChars[apNameLength] = codec.fromCode(apNameSeed + apNameLength + codec.toCode(code) - apNameOffset);
            apNameLength++;
        }
        String apNameKey = new String(apNameChars, 0, apNameLength);
        // suffix is built before the branch because both the deviceId text and the beacon label
        // append it.
        String suffix = StringDecoder.decodeWithKeys("", (short) (ShortSeedSource.getSeedInt() ^ 0xffffd553), (short) (ShortSeedSource.getSeedInt() ^ 0xfffff776));

        // A match fills the full device view; otherwise the reduced beacon view is used.
        if (matches) {
            holder.beaconIdLayout.setVisibility(View.GONE);
            // apNameKey feeds this field in both branches.
            holder.apFriendlyName.setText(beaconList.get(position).get(apNameKey));
            String modelKey = PayloadUtils.obfuscateString("", (short) (BuildSeedSource.nextInt() ^ 0xffff861c), (short) (BuildSeedSource.nextInt() ^ 0xffff8bb7));
            String separator = DataObfuscator.encodeString("", (short) (KeyProviderC.keyValue() ^ 0xffffc578));
            String serialKey = SecureStrings.decryptSecureString("", (short) (SeedProvider.seedValue() ^ 0xfffff08f), (short) (SeedProvider.seedValue() ^ 0xffff8abf));
            // String concatenation prints a missing model or serial entry as "null" instead of
            // throwing.
            holder.friendlyName.setText(beaconList.get(position).get(modelKey) +
                    separator + beaconList.get(position).get(serialKey));

            // Shift per character is −(seed + index) + offset.
            short modelSuffixSeed = (short) (AppSeedSource.getSeed() ^ 0xffffd1be);
            short modelSuffixOffset = (short) (AppSeedSource.getSeed() ^ 0xffffdd6c);
            int[] modelSuffixChars = new int["".length()];
            CodePointReader modelSuffixCursor = new CodePointReader("");
            int modelSuffixLength = 0;
            while (modelSuffixCursor.hasNext()) {
                int code = modelSuffixCursor.next();
                CharCodec codec = CharCodec.forChar(code);
                modelSuffixChars[modelSuffixLength] = codec.fromCode(codec.toCode(code) - (modelSuffixSeed + modelSuffixLength) + modelSuffixOffset);
                modelSuffixLength++;
            }
            String modelSuffix = new String(modelSuffixChars, 0, modelSuffixLength);

            // The seed is subtracted twice: with seed 3, index 1 lowers the code by 7.
            short serialPrefixSeed = (short) (SeedProvider.seedValue() ^ 0xfffffb51);
            int[] serialPrefixChars = new int["".length()];
            CodePointReader serialPrefixCursor = new CodePointReader("");
            int serialPrefixLength = 0;
            while (serialPrefixCursor.hasNext()) {
                int code = serialPrefixCursor.next();
                CharCodec codec = CharCodec.forChar(code);
                serialPrefixChars[serialPrefixLength] = codec.fromCode(codec.toCode(code) - (serialPrefixSeed + serialPrefixSeed + serialPrefixLength));
                serialPrefixLength++;
            }
            String serialPrefix = new String(serialPrefixChars, 0, serialPrefixLength);

            // Passes six format arguments in this order: model, modelSuffix, serialPrefix, the SN
            // label, serial, suffix.
            holder.deviceId.setText(activity.getString(R.string.device_model_serial_string, beaconList.get(position).get(modelKey),
                    modelSuffix,
                    serialPrefix,
                    activity.getString(R.string.SN),
                    beaconList.get(position).get(serialKey), suffix));

            // Adds twice the seed plus the index. batteryKey is kept because the icon thresholds
            // below read the same entry.
            short batteryKeySeed = (short) (AppSeedSource.getSeed() ^ 0xffffe461);
            int[] batteryKeyChars = new int["".length()];
            CodePointReader batteryKeyCursor = new CodePointReader("");
            int batteryKeyLength = 0;
            while (batteryKeyCursor.hasNext()) {
                int code = batteryKeyCursor.next();
                CharCodec codec = CharCodec.forChar(code);
                batteryKeyChars[batteryKeyLength] = codec.fromCode(batteryKeySeed + batteryKeySeed + batteryKeyLength + codec.toCode(code));
                batteryKeyLength++;
            }
            String batteryKey = new String(batteryKeyChars, 0, batteryKeyLength);
            holder.batteryPercent.setText(String.format(context.getResources().getString(R.string.battery_level_percentage), beaconList.get(position).get(batteryKey)));  // battery

            // Subtracts keys[index mod table length] XOR (seed + index); addition binds before
            // XOR. An empty XorKeys.table would make the modulus throw ArithmeticException.
            short userNameSeed = (short) (AppSeedSource.getSeed() ^ 0xffffcc87);
            int[] userNameChars = new int["".length()];
            CodePointReader userNameCursor = new CodePointReader("");
            int userNameLength = 0;
            while (userNameCursor.hasNext()) {
                int code = userNameCursor.next();
                CharCodec codec = CharCodec.forChar(code);
                int decoded = codec.toCode(code);
                short[] keys = XorKeys.table;
                userNameChars[userNameLength] = codec.fromCode(decoded - (keys[userNameLength % keys.length] ^ userNameSeed + userNameLength));
                userNameLength++;
            }
            holder.userName.setText(DeviceGuardianUtils.toUpperOrEmpty(beaconList.get(position).get(new String(userNameChars, 0, userNameLength))));  // user name

            // Both branches set this text, and the shared code after the branch colours it red.
            holder.findState.setText(context.getString(R.string.devices_to_be_found));
            // A null or non-numeric state entry throws NumberFormatException before any connection
            // view is set.
            int state = Integer.parseInt(beaconList.get(position).get(DataObfuscator.encryptString("", (short) (AppSeedSource.getSeed() ^ 0xffff9c7a))));

            // States 0, 1 and 2 each set the connectedAp text and its start-side drawable; 1 and 2
            // also replace connectedApIcon.
            switch (state) {
                case 0:
                    holder.connectedAp.setCompoundDrawablesWithIntrinsicBounds(com.zebra.mdna.dg.R.drawable.ic_wifi_disconnected_24, 0, 0, 0);
                    holder.connectedAp.setText(context.getResources().getString(R.string.never_connected));
                    break;
                case 1:
                    holder.connectedAp.setText(context.getResources().getString(R.string.connected));
                    holder.connectedApIcon.setImageDrawable(context.getDrawable(R.drawable.wifi_connected));
                    holder.connectedAp.setCompoundDrawablesWithIntrinsicBounds(com.zebra.mdna.dg.R.drawable.ic_adv_serach_wifi_connected, 0, 0, 0);
                    break;
                case 2:
                    holder.connectedApIcon.setImageDrawable(context.getDrawable(R.drawable.wifi_disconnected));
                    holder.connectedAp.setText(context.getResources().getString(R.string.disconnected));
                    holder.connectedAp.setCompoundDrawablesWithIntrinsicBounds(com.zebra.mdna.dg.R.drawable.ic_wifi_disconnected_24, 0, 0, 0);

                    break;
                // Any other state leaves the connection views as they are and only logs. The tag
                // loop adds three times the seed plus the index.
                default:
                    short logTagSeed = (short) (ShortSeedSource.getSeedInt() ^ 0xffffa3a7);
                    int[] logTagChars = new int["".length()];
                    CodePointReader logTagCursor = new CodePointReader("");
                    int logTagLength = 0;
                    while (logTagCursor.hasNext()) {
                        int code = logTagCursor.next();
                        CharCodec codec = CharCodec.forChar(code);
                        logTagChars[logTagLength] = codec.fromCode(logTagSeed + logTagSeed + logTagSeed + logTagLength + codec.toCode(code));
                        logTagLength++;
                    }
                    AppLog.log(new String(logTagChars, 0, logTagLength),
                            MessageDecoder.decode("", (short) (KeyProviderC.keyValue() ^ 0xffffcd4c), (short) (KeyProviderC.keyValue() ^ 0xfffff872)));
                    break;

            }

            // Adds the seed plus the index to each code point.
            short ethernetKeySeed = (short) (KeyProviderC.keyValue() ^ 0xffff8d61);
            int[] ethernetKeyChars = new int["".length()];
            CodePointReader ethernetKeyCursor = new CodePointReader("");
            int ethernetKeyLength = 0;
            while (ethernetKeyCursor.hasNext()) {
                int code = ethernetKeyCursor.next();
                CharCodec codec = CharCodec.forChar(code);
                ethernetKeyChars[ethernetKeyLength] = codec.fromCode(ethernetKeySeed + ethernetKeyLength + codec.toCode(code));
                ethernetKeyLength++;
            }
            String Ethernetmac = beaconList.get(position).get(new String(ethernetKeyChars, 0, ethernetKeyLength));
            // An Ethernet entry equal to referenceMac (case-sensitive) wins and shows the
            // disconnected charging icon. Otherwise the battery entry picks the icon: 15 gives
            // drain, 40 gives partial, 67 gives full. A null Ethernet entry throws
            // NullPointerException here.
            if (Ethernetmac.equals(referenceMac)) {

                holder.batteryIcon.setImageDrawable(context.getDrawable(R.drawable.battery_charging_full_vector_disconnected));
                holder.batteryPercent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.battery_charging_full_vector_disconnected, 0, 0, 0);

            } else if (Integer.parseInt(beaconList.get(position).get(batteryKey)) <= 15) {

                holder.batteryPercent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_battery_drain, 0, 0, 0);

            } else if (Integer.parseInt(beaconList.get(position).get(batteryKey)) > 15 && Integer.parseInt(beaconList.get(position).get(batteryKey)) <= 66) {

                holder.batteryPercent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_battery_partially_drain, 0, 0, 0);

            } else if (Integer.parseInt(beaconList.get(position).get(batteryKey)) > 66) {

                holder.batteryPercent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_battery_full, 0, 0, 0);

            }

        } else {
            // Reduced view: the beacon id row is shown, deviceId and connectedAp share one filler
            // text, and the battery icon is hidden.
            holder.beaconIdLayout.setVisibility(View.VISIBLE);
            // Adds keys[index mod length] XOR (2 × seed + index × step) to each code point;
            // multiplication and addition both bind before XOR.
            short beaconLabelSeed = (short) (ShortSeedSource.getSeedInt() ^ 0xffffe091);
            short beaconLabelStep = (short) (ShortSeedSource.getSeedInt() ^ 0xffffbfe2);
            int[] beaconLabelChars = new int["".length()];
            CodePointReader beaconLabelCursor = new CodePointReader("");
            int beaconLabelLength = 0;
            while (beaconLabelCursor.hasNext()) {
                int code = beaconLabelCursor.next();
                CharCodec codec = CharCodec.forChar(code);
                int decoded = codec.toCode(code);
                short[] keys = XorKeys.table;
                beaconLabelChars[beaconLabelLength] = codec.fromCode((keys[beaconLabelLength % keys.length] ^ beaconLabelSeed + beaconLabelSeed + beaconLabelLength * beaconLabelStep) + decoded);
                beaconLabelLength++;
            }
            // The text is the built label, then the map entry under a key from decodeByte, then
            // suffix.
            holder.beaconId.setText(new String(beaconLabelChars, 0, beaconLabelLength)
                    + beaconList.get(position).get(StringDecoder.decodeByte("", (short) (XorShiftState.seedValue() ^ 0xffffba66))) +
                    suffix);
            holder.apFriendlyName.setText(beaconList.get(position).get(apNameKey));
            String fillerText = StringDecoder.decodeString("", (short) (KeyProviderE.keyValue() ^ 0x49a0));
            holder.deviceId.setText(fillerText);
            holder.connectedAp.setText(fillerText);
            holder.findState.setText(context.getString(R.string.devices_to_be_found));
            holder.connectedApIcon.setImageDrawable(context.getDrawable(R.drawable.wifi_disconnected));
            holder.connectedAp.setCompoundDrawablesWithIntrinsicBounds(com.zebra.mdna.dg.R.drawable.ic_wifi_disconnected_24, 0, 0, 0);
            holder.batteryIcon.setVisibility(View.GONE);
        }
        // Runs after either branch, so every row gets the same red to-be-found text colour and
        // status icon.
        holder.findState.setTextColor(context.getColor(R.color.zebraRED));
        Drawable toBeFoundIcon = context.getDrawable(R.drawable.status_tobefound);

        holder.findStateIcon.setImageDrawable(toBeFoundIcon);
        // Repeats the onCreateViewHolder test, so listeners attach to views the inflated layout
        // provides. Each listener gets this adapter and the position fixed at bind time.
        if (DeviceGuardianUtils.isDeviceModelValid()) {
            holder.itemView.setOnClickListener(new DeviceClickListener(this, position));
        }
        else {
            holder.findDeviceButton.setOnClickListener(new WifiClickHandler(this, position));
            holder.cardView.setOnClickListener(new DeviceItemClickListener(this, position));
        }
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if setBeaconList was never called.
        return beaconList.size();
    }

    /**
     * All work happens in the callback passed to checkNetworkState; resultListener5 reports
     * whether the network check passed.
     */
    private void sendDeviceInfo(String modelNumber, String serialNumber, Device device) {

        DeviceGuardianUtils.checkNetworkState(context, (resultListener5) -> {
            if (!resultListener5) {
                // Not connected; report the error
                DeviceGuardianUtils.handleWifiError((Activity) context, 100);
            } else {
                // Joins model, a separator and serial; the separator loop subtracts three times
                // the seed plus the index.
                StringBuilder builder = new StringBuilder().append(modelNumber);
                short separatorSeed = (short) (KeyProviderC.keyValue() ^ 0xffffc5be);
                int[] separatorChars = new int["".length()];
                CodePointReader separatorCursor = new CodePointReader("");
                int separatorLength = 0;
                while (separatorCursor.hasNext()) {
                    int code = separatorCursor.next();
                    CharCodec codec = CharCodec.forChar(code);
                    separatorChars[separatorLength] = codec.fromCode(codec.toCode(code) - (separatorSeed + separatorSeed + separatorSeed + separatorLength));
                    separatorLength++;
                }
                String modelWithSN = builder.append(new String(separatorChars, 0, separatorLength)).append(serialNumber).toString();
                ProximityConnector deviceInfoSender = new ProximityConnector(activity);
                // The literal 2 and deviceType are passed unchanged.
                deviceInfoSender.requestConnection(modelWithSN, 2, device, this.deviceType);


            }
        });
    }

    /**
     * Takes effect only for later sendDeviceInfo calls.
     */
    public void setDeviceType(String deviceType) {
        this.deviceType=deviceType;
    }


    static {
        // Runs once, when the class is initialised, before any static member is read.
        placeholder = StringDecoder.decodeByte("", (short) (RandomBits.getSeed() ^ (0x3776ebbf ^ 0x49318b33 ^ 0x7e4760af)));
    }
}
