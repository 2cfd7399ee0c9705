/*
 * Binds a list of per-device string maps to RecyclerView rows and sends row taps either to a
 * details screen or to a proximity screen, depending on the network check. setBeaconDataList
 * supplies the list that onBindViewHolder and getItemCount read. Each row value is looked up in
 * the current map by a key string rebuilt at run time from a short seed and a code-point loop.
 * onBindViewHolder fills the battery, state and connection views and attaches the click handlers.
 * connectDevice, reached from outside through startConnect, checks the network and then asks
 * ProximityConnector to connect, using the device type set by setDeviceType.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zebra.mdna.dg.DeviceDetailsActivity;
import com.zebra.mdna.dg.MainActivity;
import com.zebra.mdna.dg.R;
import com.zebra.mdna.dg.model.Device;
import com.zebra.mdna.dg.ui.proximity.ProximityActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class BeaconListAdapter extends RecyclerView.Adapter<DeviceViewHolder> {
  public final String label = LabelDecoder.decode("", (short) (SaltProvider.value() ^ 0xffffd140));

  /**
   * Device type passed to requestConnection in connectDevice. It stays empty until setDeviceType
   * is called.
   */
  public String str = "";
  public Context context;
  public MainActivity activity;
  /**
   * One map per row, keyed by field-name strings. It is null until setBeaconDataList runs, so it
   * must be set before the RecyclerView asks for getItemCount or binds a row.
   */
  public ArrayList<HashMap<String, String>> beaconDataList;

  /**
   * Static bridge to the private connectDevice, so code holding only an adapter reference can
   * start a connection.
   */
  public static void startConnect(BeaconListAdapter adapter, String modelNumber, String serialNumber, Device device) {
    adapter.connectDevice(modelNumber, serialNumber, device);
  }

  /**
   * Returns the adapter's own list object as a raw ArrayList, not a copy, so changes through it
   * alter what the rows show.
   */
  public static ArrayList getBeaconDataList(BeaconListAdapter adapter) {
    return adapter.beaconDataList;
  }

  public static Context getContext(BeaconListAdapter adapter) {
    return adapter.context;
  }

  public BeaconListAdapter(Context context, MainActivity activity) {
    this.context = context;
    this.activity = activity;
  }

  @Override
  public DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView attaches the row view itself. Passing the parent
    // still lets the layout params of the row root apply.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.peripherals_beacon_list, parent, false);
    return new DeviceViewHolder(view);
  }

  public void setBeaconDataList(ArrayList<HashMap<String, String>> beacons) {
    // Obfuscated strings are rebuilt one code point at a time.
    short tagSeed = (short) (SeedProvider.value() ^ 0xffffe600);
    // The array is sized by the source's char count. Each code point uses at least one char, so
    // tagLength never passes the array end. new String(..., 0, tagLength) keeps only the filled
    // slots when surrogate pairs make the result shorter.
    int[] tagChars = new int["".length()];
    CodePointReader tagReader = new CodePointReader("");
    int tagLength = 0;
    while (tagReader.hasNext()) {
      int codePoint = tagReader.next();
      CharCodec codec = CharCodec.of(codePoint);
      int value = codec.decode(codePoint);
      short[] table = KeyTable.values;
      // In Java, + binds tighter than ^, so the wrapped table entry is XORed with (2 * tagSeed +
      // tagLength) before the decoded value is added. For index 3 that is table[3 % table.length]
      // ^ (2 * tagSeed + 3).
      tagChars[tagLength] = codec.encode((table[tagLength % table.length] ^ tagSeed + tagSeed + tagLength) + value);
      tagLength++;
    }
    // Logs before the list is replaced, so nothing about the new list reaches this message.
    Logger3.log(new String(tagChars, 0, tagLength), LabelDecoder.decode("", (short) (MaskProvider.value() ^ 0xffffc809)));

    // Keeps the caller's list by reference, not a copy. Later edits the caller makes to that list
    // show up on the next bind.
    this.beaconDataList = beacons;
  }


  @Override
  public void onBindViewHolder(final DeviceViewHolder holder, int position) {
    // Reset on every bind because holders are recycled, and a reused row could otherwise keep an
    // earlier visibility.
    holder.beaconIdLayout.setVisibility(View.GONE);
    String  apSSIDCount = beaconDataList.get(position).get(LabelDecoder.decode("", (short) (OffsetProvider.value() ^ 0x3ec0)));
    int apSSIDCount2;
    // A missing count becomes 0, which sends the row to the unlicensed branch below. A present but
    // non-numeric value makes parseInt throw NumberFormatException and stops the bind.
    if (apSSIDCount != null) {
      apSSIDCount2 = Integer.parseInt(apSSIDCount);
    } else {
      apSSIDCount2 = 0;
    }

    short modelSeed = (short) (ShiftProvider.value() ^ 0xffffcdd6);
    short modelStep = (short) (ShiftProvider.value() ^ 0xffffa7e1);
    int[] modelChars = new int["".length()];
    CodePointReader modelReader = new CodePointReader("");
    int modelLength = 0;
    while (modelReader.hasNext()) {
      int codePoint = modelReader.next();
      CharCodec codec = CharCodec.of(codePoint);
      // Each code point is shifted up by modelSeed + index + modelStep. At index 2, for example,
      // the shift is modelSeed + modelStep + 2.
      modelChars[modelLength] = codec.encode(modelSeed + modelLength + codec.decode(codePoint) + modelStep);
      modelLength++;
    }
    String modelKey = new String(modelChars, 0, modelLength);

    short separatorSeed = (short) (SaltProvider.value() ^ 0xffffadf8);
    int[] separatorChars = new int["".length()];
    CodePointReader separatorReader = new CodePointReader("");
    int separatorLength = 0;
    while (separatorReader.hasNext()) {
      int codePoint = separatorReader.next();
      CharCodec codec = CharCodec.of(codePoint);
      separatorChars[separatorLength] = codec.encode(separatorSeed + separatorLength + codec.decode(codePoint));
      separatorLength++;
    }
    String separator = new String(separatorChars, 0, separatorLength);

    short serialSeed = (short) (PadProvider.value() ^ 0xffffac69);
    short serialStep = (short) (PadProvider.value() ^ 0xffffd7ec);
    int[] serialChars = new int["".length()];
    CodePointReader serialReader = new CodePointReader("");
    int serialLength = 0;
    while (serialReader.hasNext()) {
      int codePoint = serialReader.next();
      CharCodec codec = CharCodec.of(codePoint);
      int value = codec.decode(codePoint);
      short[] table = KeyTable.values;
      serialChars[serialLength] = codec.encode((table[serialLength % table.length] ^ serialSeed + serialSeed + serialLength * serialStep) + value);
      serialLength++;
    }
    String serialKey = new String(serialChars, 0, serialLength);
    // Java string concatenation turns a missing map value into the text "null", so a row without
    // one of these keys shows "null" instead of failing.
    holder.friendlyNameView.setText(beaconDataList.get(position).get(modelKey) + separator + beaconDataList.get(position).get(serialKey));

    short batterySeed = (short) (KeyProvider.value() ^ 0xffffba8d);
    int[] batteryChars = new int["".length()];
    CodePointReader batteryReader = new CodePointReader("");
    int batteryLength = 0;
    while (batteryReader.hasNext()) {
      int codePoint = batteryReader.next();
      CharCodec codec = CharCodec.of(codePoint);
      // The shift per character is batterySeed XOR the index, so it changes in the low bits as the
      // index grows.
      batteryChars[batteryLength] = codec.encode((batterySeed ^ batteryLength) + codec.decode(codePoint));
      batteryLength++;
    }
    String batteryKey = new String(batteryChars, 0, batteryLength);
    // The battery value is passed as a string into the resource format, so the value is shown as
    // stored in the map.
    holder.batteryPercentView.setText(String.format(context.getResources().getString(R.string.battery_level_percentage), beaconDataList.get(position).get(batteryKey)));
    holder.userNameView.setText(DeviceGuardianUtils.toUpperOrEmpty(beaconDataList.get(position).get(TextDecoder.decode("", (short) (MaskProvider.value() ^ 0xffffd042)))));

    short infoSeed = (short) (OffsetProvider.value() ^ 0xee);
    short infoStep = (short) (OffsetProvider.value() ^ 0x40ed);
    int[] infoChars = new int["".length()];
    CodePointReader infoReader = new CodePointReader("");
    int infoLength = 0;
    while (infoReader.hasNext()) {
      int codePoint = infoReader.next();
      CharCodec codec = CharCodec.of(codePoint);
      // Parenthesised so that the index times infoStep is XORed with infoSeed before the decoded
      // value is added.
      infoChars[infoLength] = codec.encode((infoLength * infoStep ^ infoSeed) + codec.decode(codePoint));
      infoLength++;
    }
    String infoText = new String(infoChars, 0, infoLength);
    // Formats the model, the serial and four decoded or resource strings into one resource
    // template. Their order must match the placeholders in device_model_serial_string.
    holder.deviceIdView.setText(activity.getString(R.string.device_model_serial_string,
            beaconDataList.get(position).get(modelKey), KeyDecoder.decode("", (short) (MaskProvider.value() ^ 0xffff975d)), infoText, activity.getString(R.string.SN), beaconDataList.get(position).get(serialKey), FieldDecoder.decode("", (short) (PadProvider.value() ^ 0xffffb9c3), (short) (PadProvider.value() ^ 0xffffeef8))));
    // The battery value must parse as an int, or the bind throws. Values up to 15 get the drained
    // icon, 16 to 66 the partial icon, and above 66 the full icon. For example, "40" shows the
    // partial icon.
    if (Integer.parseInt(beaconDataList.get(position).get(batteryKey)) <= 15) {
      holder.batteryPercentView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_battery_drain,0,0,0);
    } else if ((Integer.parseInt(beaconDataList.get(position).get(batteryKey)) > 15) && (Integer.parseInt(beaconDataList.get(position).get(batteryKey)) <= 66)) {
      holder.batteryPercentView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_battery_partially_drain,0,0,0);
    } else if (Integer.parseInt(beaconDataList.get(position).get(batteryKey)) > 66) {
      holder.batteryPercentView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_battery_full,0,0,0);
    }
    String macKey = TextDecoder.decodePair("", (short) (KeyProvider.value() ^ 0xffffcdde), (short) (KeyProvider.value() ^ 0xffff9834));
    holder.macAddressView.setText(beaconDataList.get(position).get(macKey));
    // Both the MAC view and the AP name view are given the value stored under the same macKey.
    holder.apFriendlyNameView.setText(beaconDataList.get(position).get(macKey));
    // Only a count of exactly 1 shows the find-state colour, icon and text. Any other value,
    // including the 0 used for a missing count, shows the gray unlicensed state.
    if (apSSIDCount2 == 1) {
      StringBuilder stateMessage = new StringBuilder()
              .append(LabelDecoder.decodePair("", (short) (PadProvider.value() ^ 0xffffb5a3),
              (short) (PadProvider.value() ^ 0xffffd2cb)));
      short stateSeed = (short) (KeyProvider.value() ^ 0xffffddd9);
      int[] stateChars = new int["".length()];
      CodePointReader stateReader = new CodePointReader("");
      int stateLength = 0;
      while (stateReader.hasNext()) {
        int codePoint = stateReader.next();
        CharCodec codec = CharCodec.of(codePoint);
        // Undoes a per-index XOR shift by subtracting (stateSeed ^ index) from each decoded code
        // point.
        stateChars[stateLength] = codec.encode(codec.decode(codePoint) - (stateSeed ^ stateLength));
        stateLength++;
      }
      String stateKey = new String(stateChars, 0, stateLength);
      // The state value is parsed here and again for colour, icon and text, so a non-numeric state
      // fails at this first parse.
      String stateLog = stateMessage.append(Integer.parseInt(beaconDataList.get(position).get(stateKey))).toString();
      short stateTagSeed = (short) (KeyProvider.value() ^ 0xffff8fe2);
      short stateTagStep = (short) (KeyProvider.value() ^ 0xffffad44);
      int[] stateTagChars = new int["".length()];
      CodePointReader stateTagReader = new CodePointReader("");
      int stateTagLength = 0;
      while (stateTagReader.hasNext()) {
        int codePoint = stateTagReader.next();
        CharCodec codec = CharCodec.of(codePoint);
        stateTagChars[stateTagLength] = codec.encode(codec.decode(codePoint) - (stateTagLength * stateTagStep ^ stateTagSeed));
        stateTagLength++;
      }
      Logger3.log(new String(stateTagChars, 0, stateTagLength), stateLog);
      // Colour, icon and text come from three separate mappings. State 1, for example, is red from
      // getStateColor but shows the to-be-found icon and text, because 1 falls to the default in
      // the other two.
      holder.findStateView.setTextColor(getStateColor(Integer.parseInt(beaconDataList.get(position).get(stateKey))));
      Drawable drawable = getStateDrawable(Integer.parseInt(beaconDataList.get(position).get(stateKey)));
      holder.findStateImage.setImageDrawable(drawable);
      String serialLog = NameDecoder.decode("", (short) (BiasProvider.value() ^ 0x6498), (short) (BiasProvider.value() ^ 0x29e8))
              + beaconDataList.get(position).get(serialKey);
      short logTagSeed = (short) (KeyProvider.value() ^ 0xfffffb4b);
      int[] logTagChars = new int["".length()];
      CodePointReader logTagReader = new CodePointReader("");
      int logTagLength = 0;
      while (logTagReader.hasNext()) {
        int codePoint = logTagReader.next();
        CharCodec codec = CharCodec.of(codePoint);
        // Subtracts 2 * logTagSeed + index. One tag is then reused for both log calls that follow.
        logTagChars[logTagLength] = codec.encode(codec.decode(codePoint) - (logTagSeed + logTagSeed + logTagLength));
        logTagLength++;
      }
      String logTag = new String(logTagChars, 0, logTagLength);
      Logger3.log(logTag, serialLog);
      Logger3.log(logTag, KeyDecoder.decodeKey("", (short) (KeyProvider.value() ^ 0xffffcad8)) + beaconDataList.get(position).get(stateKey));
      holder.findStateView.setText(getStateText(Integer.parseInt(beaconDataList.get(position).get(stateKey))));
    } else {
      // For rows outside the count of 1 the whole state area is overwritten, so a recycled holder
      // never keeps an earlier row's state.
      holder.findStateView.setTextColor(context.getColor(R.color.zebraGray));
      holder.findStateImage.setImageDrawable(context.getDrawable(R.drawable.status_decommissioned));
      holder.findStateView.setText(context.getString(R.string.unlicensed));
    }
     // This value must also parse as an int. The values 0 and 2 both end with the disconnected
     // text and icon, since in case 0 the second setText replaces the first. Any other value shows
     // connected.
     switch (Integer.parseInt(beaconDataList.get(position).get(KeyDecoder.decodeName("", (short) (KeyProvider.value() ^ 0xffffb56a))))) {
      case 0:
        holder.connectedApView.setText(context.getResources().getString(R.string.never_connected));
        holder.connectedApView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_wifi_disconnected_24,0,0,0);
        holder.connectedApView.setText(context.getResources().getString(R.string.disconnected));
        holder.connectedApView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_wifi_disconnected_24,0,0,0);
        break;
      default:
        holder.connectedApView.setText(context.getResources().getString(R.string.connected));
        holder.connectedApView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_adv_serach_wifi_connected,0,0,0);
        break;
      // A switch matches case labels by value, not position, so case 2 is still reached even
      // though default comes before it.
      case 2:
        holder.connectedApView.setText(context.getResources().getString(R.string.disconnected));
        holder.connectedApView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_wifi_disconnected_24,0,0,0);
        break;
    }

    // The lambda keeps the position from bind time, so a click reads whatever map sits at that
    // index in beaconDataList when the network callback runs.
    holder.cardView.setOnClickListener(view -> {
      // The callback receives whether the network check passed, and that decides which screen is
      // opened.
      DeviceGuardianUtils.checkNetworkState(context, isNetworkOk -> {
        String clickTag = FieldDecoder.decodeTag("", (short) (KeyProvider.value() ^ 0xffff8d8c),
                (short) (KeyProvider.value() ^ 0xffff8d12));
        short clickSeed = (short) (KeyProvider.value() ^ 0xffffae4d);
        int[] clickChars = new int["".length()];
        CodePointReader clickReader = new CodePointReader("");
        int clickLength = 0;
        while (clickReader.hasNext()) {
          int codePoint = clickReader.next();
          CharCodec codec = CharCodec.of(codePoint);
          clickChars[clickLength] = codec.encode((clickSeed ^ clickLength) + codec.decode(codePoint));
          clickLength++;
        }
        // Logs once on every click, before either branch runs.
        Logger3.log(clickTag, new String(clickChars, 0, clickLength));
        short sourceSeed = (short) (PadProvider.value() ^ 0xffffbb86);
        int[] sourceChars = new int["".length()];
        CodePointReader sourceReader = new CodePointReader("");
        int sourceLength = 0;
        while (sourceReader.hasNext()) {
          int codePoint = sourceReader.next();
          CharCodec codec = CharCodec.of(codePoint);
          // Subtracts 3 * sourceSeed + index per code point.
          sourceChars[sourceLength] = codec.encode(codec.decode(codePoint) - (sourceSeed + sourceSeed + sourceSeed + sourceLength));
          sourceLength++;
        }
        String sourceValue = new String(sourceChars, 0, sourceLength);
        // The sourceKey/sourceValue pair is put into the bundle on both the details path and the
        // proximity path.
        String sourceKey = KeyDecoder.decode("", (short) (MaskProvider.value() ^ 0xffffd866));
        if (isNetworkOk) {
          // With a working network but a count other than 1, the click starts nothing.
          if (apSSIDCount2 == 1) {
            // The details id joins three parts: the value under one decoded key, a decoded joiner
            // and the value under a second decoded key. StringBuilder writes a missing value as
            // "null".
            StringBuilder detailsId = new StringBuilder()
                    .append(beaconDataList.get(position)
                    .get(NameDecoder.decodeKey("", (short) (MaskProvider.value() ^ 0xffffdc11),
                    (short) (MaskProvider.value() ^ 0xffffc866))));
            short joinSeed = (short) (BiasProvider.value() ^ 0x699f);
            short joinStep = (short) (BiasProvider.value() ^ 0x11c4);
            int[] joinChars = new int["".length()];
            CodePointReader joinReader = new CodePointReader("");
            int joinLength = 0;
            while (joinReader.hasNext()) {
              int codePoint = joinReader.next();
              CharCodec codec = CharCodec.of(codePoint);
              // Adds joinSeed + index and then subtracts joinStep from each decoded code point.
              joinChars[joinLength] = codec.encode(joinSeed + joinLength + codec.decode(codePoint) - joinStep);
              joinLength++;
            }
            detailsId.append(new String(joinChars, 0, joinLength));
            short idSeed = (short) (KeyProvider.value() ^ 0xffffa4e7);
            short idStep = (short) (KeyProvider.value() ^ 0xffffdc34);
            int[] idChars = new int["".length()];
            CodePointReader idReader = new CodePointReader("");
            int idLength = 0;
            while (idReader.hasNext()) {
              int codePoint = idReader.next();
              CharCodec codec = CharCodec.of(codePoint);
              idChars[idLength] = codec.encode(codec.decode(codePoint) - (idSeed + idLength) - idStep);
              idLength++;
            }
            String deviceDetailsId = detailsId.append(beaconDataList.get(position).get(new String(idChars, 0, idLength))).toString();
            Bundle bundle = new Bundle();
            short extraSeed = (short) (SeedProvider.value() ^ 0xffff958f);
            short extraStep = (short) (SeedProvider.value() ^ 0xffff9b38);
            int[] extraChars = new int["".length()];
            CodePointReader extraReader = new CodePointReader("");
            int extraLength = 0;
            while (extraReader.hasNext()) {
              int codePoint = extraReader.next();
              CharCodec codec = CharCodec.of(codePoint);
              int value = codec.decode(codePoint);
              short[] table = KeyTable.values;
              // Because + binds tighter than ^, the wrapped table entry is XORed with (index *
              // extraStep + extraSeed), and the result is subtracted from the value.
              extraChars[extraLength] = codec.encode(value - (table[extraLength % table.length] ^ extraLength * extraStep + extraSeed));
              extraLength++;
            }
            bundle.putString(new String(extraChars, 0, extraLength), deviceDetailsId);
            bundle.putString(sourceKey, sourceValue);
            // 268435456 is the numeric value of Intent.FLAG_ACTIVITY_NEW_TASK. It is passed with
            // the bundle to ActivityLauncher.
            ActivityLauncher.INSTANCE.start(context, DeviceDetailsActivity.class, 268435456, bundle);
          }
        } else {
          // Without a network the row opens the proximity screen with MAC, SSID and source
          // entries, whatever the count value is.
          Bundle bundle = new Bundle();
          bundle.putString(sourceKey, sourceValue);
          String macAddressString = beaconDataList.get(position).get(TagDecoder.decode("", (short) (PadProvider.value() ^ 0xffffc6d9)));
          short macSeed = (short) (MaskProvider.value() ^ 0xffffb28f);
          short macStep = (short) (MaskProvider.value() ^ 0xffffa4e2);
          int[] macChars = new int["".length()];
          CodePointReader macReader = new CodePointReader("");
          int macLength = 0;
          while (macReader.hasNext()) {
            int codePoint = macReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            // Subtracts (index * macStep) XOR macSeed from each decoded code point.
            macChars[macLength] = codec.encode(codec.decode(codePoint) - (macLength * macStep ^ macSeed));
            macLength++;
          }
          bundle.putString(new String(macChars, 0, macLength), macAddressString);
          short ssidSeed = (short) (SeedProvider.value() ^ 0xffffbed9);
          short ssidStep = (short) (SeedProvider.value() ^ 0xffffadef);
          int[] ssidChars = new int["".length()];
          CodePointReader ssidReader = new CodePointReader("");
          int ssidLength = 0;
          while (ssidReader.hasNext()) {
            int codePoint = ssidReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            // Subtracts ssidSeed + index and then adds ssidStep back.
            ssidChars[ssidLength] = codec.encode(codec.decode(codePoint) - (ssidSeed + ssidLength) + ssidStep);
            ssidLength++;
          }
          String extra_ssid_serial = beaconDataList.get(position).get(new String(ssidChars, 0, ssidLength));
          short ssidExtraSeed = (short) (PadProvider.value() ^ 0xffff9436);
          int[] ssidExtraChars = new int["".length()];
          CodePointReader ssidExtraReader = new CodePointReader("");
          int ssidExtraLength = 0;
          while (ssidExtraReader.hasNext()) {
            int codePoint = ssidExtraReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            // Subtracts 2 * ssidExtraSeed + index, the same shape used for the log tag in the bind
            // path.
            ssidExtraChars[ssidExtraLength] = codec.encode(codec.decode(codePoint) - (ssidExtraSeed + ssidExtraSeed + ssidExtraLength));
            ssidExtraLength++;
          }
          bundle.putString(new String(ssidExtraChars, 0, ssidExtraLength), extra_ssid_serial);
          String macAddressStr = beaconDataList.get(position)
                  .get(KeyDecoder.decodeKey("", (short) (SeedProvider.value() ^ 0xffffff38)));
          short nameSeed = (short) (MaskProvider.value() ^ 0xffffba32);
          int[] nameChars = new int["".length()];
          CodePointReader nameReader = new CodePointReader("");
          int nameLength = 0;
          while (nameReader.hasNext()) {
            int codePoint = nameReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            int value = codec.decode(codePoint);
            short[] table = KeyTable.values;
            // Precedence gives table entry XOR (nameSeed + index), and that result is subtracted
            // from the value.
            nameChars[nameLength] = codec.encode(value - (table[nameLength % table.length] ^ nameSeed + nameLength));
            nameLength++;
          }
          bundle.putString(new String(nameChars, 0, nameLength), macAddressStr);
          // Uses the same launcher and flag value as the details path, but targets
          // ProximityActivity.
          ActivityLauncher.INSTANCE.start(context, ProximityActivity.class, 268435456, bundle);
        }
      });
    });

    // A new listener is created on every bind with the current position, replacing the one a
    // recycled holder carried.
    holder.findDeviceButton.setOnClickListener(new DeviceMatchClickListener(this, position));
  }

  /**
   * States 1 and 4 give red, 2 the being-found colour and 3 green. Every other value, including 0,
   * gives gray.
   */
  private int getStateColor(int state) {
    switch (state) {
      case 1:
      case 4:
        return context.getColor(R.color.zebraRED);
      case 2:
        return context.getColor(R.color.beingFoundColor);
      case 3:
        return context.getColor(R.color.zebraGreen);
      default:
        return context.getColor(R.color.zebraGray);
    }
  }
  /**
   * Logs the state number with a decoded prefix on every call, then maps the state to a string
   * resource.
   */
  private String getStateText(int state) {
    short messageSeed = (short) (PadProvider.value() ^ 0xffff981d);
    short messageStep = (short) (PadProvider.value() ^ 0xfffff7a5);
    int[] messageChars = new int["".length()];
    CodePointReader messageReader = new CodePointReader("");
    int messageLength = 0;
    while (messageReader.hasNext()) {
      int codePoint = messageReader.next();
      CharCodec codec = CharCodec.of(codePoint);
      messageChars[messageLength] = codec.encode(messageSeed + messageLength + codec.decode(codePoint) + messageStep);
      messageLength++;
    }
    // The state is appended as decimal digits, so state 3 ends the message with "3".
    String message = new StringBuilder().append(new String(messageChars, 0, messageLength)).append(state).toString();
    short tagSeed = (short) (SeedProvider.value() ^ 0xffffda95);
    int[] tagChars = new int["".length()];
    CodePointReader tagReader = new CodePointReader("");
    int tagLength = 0;
    while (tagReader.hasNext()) {
      int codePoint = tagReader.next();
      CharCodec codec = CharCodec.of(codePoint);
      tagChars[tagLength] = codec.encode(tagSeed + tagLength + codec.decode(codePoint));
      tagLength++;
    }
    Logger3.log(new String(tagChars, 0, tagLength), message);
    // 4 gives cannot-find, 2 finding, 3 found and 0 in-service. Any other value, 1 included, gives
    // the to-be-found text.
    switch (state) {
      case 4:
        return context.getString(R.string.device_cannot_find);
      case 2:
        return context.getString(R.string.device_finding);
      case 3:
        return context.getString(R.string.device_found);
      case 0:
        return context.getString(R.string.device_in_service);
      default:
        return context.getString(R.string.devices_to_be_found);
    }
  }
  /**
   * Uses the same case split as getStateText, so the icon and the text always agree for any state.
   */
  private Drawable getStateDrawable(int state) {

    switch (state) {
      case 4:
        return context.getDrawable(R.drawable.status_cannotfound);
      case 2:
        return context.getDrawable(R.drawable.status_beingfound);
      case 3:
        return context.getDrawable(R.drawable.status_found);
      case 0:
        return context.getDrawable(R.drawable.status_inservice);
      default:
        return context.getDrawable(R.drawable.status_tobefound);
    }
  }

  @Override
  public int getItemCount() {
    // Throws NullPointerException if setBeaconDataList has not supplied a list yet.
    return beaconDataList.size();
  }


  /**
   * Stored for connectDevice, so it must be set before a connection is requested to have any
   * effect.
   */
  public void setDeviceType(String deviceType) {
    this.str = deviceType;
  }
  /**
   * The network check calls back with a boolean. Only a true result leads to a connection request.
   */
  private void connectDevice(String modelNumber, String serialNumber, Device device) {
    DeviceGuardianUtils.checkNetworkState(context, connectStatus -> {
      if (connectStatus) {
        // The device id is the model number, a decoded separator and the serial number, joined in
        // that order.
        String deviceId = modelNumber + TagDecoder.decodeText("", (short) (KeyProvider.value() ^ 0xffffb2f1)) + serialNumber;
        // A new ProximityConnector is created for each request, bound to the activity given to the
        // constructor, and it receives the current device type in str.
        new ProximityConnector(activity).requestConnection(deviceId, 2, device, str);
      } else {
        // This cast needs the constructor's context to be an Activity. Any other Context makes the
        // offline path throw ClassCastException.
        DeviceGuardianUtils.handleWifiError((Activity) context, 100);
      }
    });
  }
}
