/*
 * Starts and stops one non-connectable Bluetooth LE beacon, built with the AltBeacon library from
 * three identifiers the caller passes in. startBeacon stores the identifiers and calls
 * advertiseBeacon. advertiseBeacon turns the adapter on through enableBluetooth, builds the
 * beacon, serializes it with an AltBeacon-layout parser and passes the bytes to the platform
 * advertiser. API 26 and above use an advertising set, API 23 to 25 use legacy AdvertiseSettings,
 * and other levels are refused. All state is static, and the shared advertising flag guards every
 * path, so a repeated start or stop does not redo its work.
 */
package app.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.AdvertisingSetCallback;
import android.bluetooth.le.AdvertisingSetParameters;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.os.Build;
import android.os.ParcelUuid;

import java.util.Arrays;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.logging.LogManager;

public class BeaconAdvertiser {
  /**
   * Class-wide tag, rebuilt once at class load with a key derived from a run-time seed.
   */
  public static final String logTag = JarVerifier.decodeWithOffset("", (short) (XorShiftState.seedValue() ^ 0xffffa4f7));
  /**
   * The start path sets this right after it asks the platform to advertise, not when a callback
   * confirms it, so it records what was requested rather than whether the radio is transmitting.
   */
  public static boolean advertising = false;
  /**
   * Stores the flag and returns the same value, so a caller can set and test it in one expression.
   */
  public static boolean setAdvertisingState(boolean advertising){
    BeaconAdvertiser.advertising = advertising;
    return advertising;
  }
  public static boolean isAdvertising() {
    return advertising;
  }
  public static void setAdvertising(boolean advertising) {
    BeaconAdvertiser.advertising = advertising;
  }
  public static Beacon beacon;
  /**
   * Always three slots, filled by startBeacon. Slot 0 becomes the beacon's first identifier, and
   * slots 1 and 2 become the second and third once the prefix is put in front.
   */
  public static String[] beaconIds = new String[3];
  /**
   * Created lazily and kept, because the platform matches a stop request to a running
   * advertisement by the callback instance that started it.
   */
  public static AdvertiseCallback advertiseCallback;
  public static AdvertisingSetCallback advertisingSetCallback;
  public static BeaconParser beaconParser;
  /**
   * Fetched from the default adapter on each fresh start and reused by stopAdvertising. It stays
   * null until a start gets past the adapter check.
   */
  public static BluetoothLeAdvertiser advertiser;
  /**
   * Entry point for starting. Stores the identifiers and delegates to advertiseBeacon, returning
   * its result; any exception is turned into false.
   */
  public static boolean startBeacon(String[] sBleInfo) {
    // decode the log tag
    short tagKey = (short) (MaskSeed.get() ^ 0xffff81bc);
    int[] tagChars = new int["".length()];
    CodePointReader tagCursor = new CodePointReader("");
    int tagLength = 0;
    while (tagCursor.hasNext()) {
      int c = tagCursor.next();
      CharCodec codec = CharCodec.of(c);
      // Each code point is shifted back by twice the key plus its position, so the same character
      // maps differently at each index.
      tagChars[tagLength] = codec.fromValue(codec.toValue(c) - (tagKey + tagKey + tagLength));
      tagLength++;
    }
    String TAG = new String(tagChars, 0, tagLength);
    Logger3.debug(TAG, JarVerifier.decodeWithDoubleKey("", (short) (KeyProviderE.getDeviceSeed() ^ 0x94c)));
    try{
      // Only an array of exactly three entries is accepted. For example, a two-element array
      // returns false and leaves beaconIds holding whatever a previous call stored.
      if(sBleInfo.length == 3) {
        beaconIds[0] = sBleInfo[0];
        beaconIds[1] = sBleInfo[1];
        beaconIds[2] = sBleInfo[2];
        return advertiseBeacon();
      } else return false;
    } catch (Exception e) {
      // Any failure clears the flag, so a later start is not skipped as already running. This
      // includes a null array, which throws at the length check inside the try.
      advertising = false;
      short msgKey = (short) (ShiftSeed.get() ^ 0x5ddb);
      int[] msgChars = new int["".length()];
      CodePointReader msgCursor = new CodePointReader("");
      int msgLength = 0;
      while (msgCursor.hasNext()) {
        int c = msgCursor.next();
        CharCodec codec = CharCodec.of(c);
        short[] keys = KeyTable.keys;
        msgChars[msgLength] = codec.fromValue(codec.toValue(c) - (keys[msgLength % keys.length] ^ msgKey + msgLength));
        msgLength++;
      }
      Logger3.error(TAG, new String(msgChars, 0, msgLength) + e.getMessage(), 4);
      return false;
    }
  }
  /**
   * Entry point for stopping. It logs the current flag and delegates to stopAdvertising only when
   * something is running.
   */
  public static boolean stopBeacon(){
    // decode the message, then the log tag
    short msgKey = (short) (RotationSeed.get() ^ 0xffffb26e);
    int[] msgChars = new int["".length()];
    CodePointReader msgCursor = new CodePointReader("");
    int msgLength = 0;
    while (msgCursor.hasNext()) {
      int c = msgCursor.next();
      CharCodec codec = CharCodec.of(c);
      // Each code point is shifted forward by three times the key plus its position.
      msgChars[msgLength] = codec.fromValue(msgKey + msgKey + msgKey + msgLength + codec.toValue(c));
      msgLength++;
    }
    String message = new String(msgChars, 0, msgLength) + advertising;
    short tagKey = (short) (OffsetSeed.get() ^ 0xfffff411);
    short tagOffset = (short) (OffsetSeed.get() ^ 0xffffa7f4);
    int[] tagChars = new int["".length()];
    CodePointReader tagCursor = new CodePointReader("");
    int tagLength = 0;
    while (tagCursor.hasNext()) {
      int c = tagCursor.next();
      CharCodec codec = CharCodec.of(c);
      tagChars[tagLength] = codec.fromValue(tagKey + tagLength + codec.toValue(c) + tagOffset);
      tagLength++;
    }
    Logger3.debug(new String(tagChars, 0, tagLength), message);
    // Having nothing to stop counts as success, so calling stop twice returns true both times.
    if(!advertising) return true;
    try {
      // Exceptions are reduced to false. By then stopAdvertising may already have cleared the
      // flag.
      return stopAdvertising();
    } catch (Exception e) {
      return false;
    }
  }
  /**
   * Makes sure the default adapter is on. It can block the calling thread with Thread.sleep for
   * about a minute while waiting.
   */
  public static boolean enableBluetooth(){
    // decode the log tag
    short tagKey = (short) (ShiftSeed.get() ^ 0x51e6);
    int[] tagChars = new int["".length()];
    CodePointReader tagCursor = new CodePointReader("");
    int tagLength = 0;
    while (tagCursor.hasNext()) {
      int c = tagCursor.next();
      CharCodec codec = CharCodec.of(c);
      tagChars[tagLength] = codec.fromValue(tagKey + tagKey + tagLength + codec.toValue(c));
      tagLength++;
    }
    String TAG = new String(tagChars, 0, tagLength);
    Logger3.debug(TAG, JarVerifier.decodeWithTable("", (short) (KeyProviderE.getDeviceSeed() ^ 0x729e)));
    // An adapter that is already on returns true at once, without a request or a wait.
    boolean success = BluetoothAdapter.getDefaultAdapter().isEnabled();
    if(!success) {
      try {
        // enable only asks for the adapter to turn on, and the adapter comes up later. That is why
        // the loop below polls isEnabled instead of trusting this call.
        BluetoothAdapter.getDefaultAdapter().enable();
        int attempt = 0;
        // wait up to a minute for the adapter to come up
        while(!success && attempt < 60) {
          // One check per second for at most sixty attempts. For example, if the adapter is up at
          // the fourth check, the loop exits with attempt at 4 and returns true. If it never comes
          // up, false is returned after about sixty seconds.
          Thread.sleep(1000);
          attempt++;
          short msgKey = (short) (MaskSeed.get() ^ 0xffff87bb);
          int[] msgChars = new int["".length()];
          CodePointReader msgCursor = new CodePointReader("");
          int msgLength = 0;
          while (msgCursor.hasNext()) {
            int c = msgCursor.next();
            CharCodec codec = CharCodec.of(c);
            short[] keys = KeyTable.keys;
            msgChars[msgLength] = codec.fromValue((keys[msgLength % keys.length] ^ msgKey + msgKey + msgLength) + codec.toValue(c));
            msgLength++;
          }
          Logger3.info(TAG, new String(msgChars, 0, msgLength), 3);
          success = BluetoothAdapter.getDefaultAdapter().isEnabled();
          FeatureFlags.setDebug();
        }
        return success;
      } catch (Exception e) {
        // An exception, such as an interrupted sleep, is logged and falls through to the final
        // return, which gives the last value read from the adapter.
        Logger3.error(TAG, e.getMessage(), 4);
      }
    } else return true;
    return success;
  }
  /**
   * Stops whichever kind of advertisement the start path began, choosing by API level, and reports
   * whether the stop ran without an exception.
   */
  public static boolean stopAdvertising(){
    String TAG = CharDecoder.decode("", (short) (OffsetSeed.get() ^ 0xffffbff2));
    short msgKey = (short) (KeyProviderE.getDeviceSeed() ^ 0x6d5a);
    short msgStep = (short) (KeyProviderE.getDeviceSeed() ^ 0x16ed);
    int[] msgChars = new int["".length()];
    CodePointReader msgCursor = new CodePointReader("");
    int msgLength = 0;
    while (msgCursor.hasNext()) {
      int c = msgCursor.next();
      CharCodec codec = CharCodec.of(c);
      short[] keys = KeyTable.keys;
      msgChars[msgLength] = codec.fromValue((keys[msgLength % keys.length] ^ msgKey + msgKey + msgLength * msgStep) + codec.toValue(c));
      msgLength++;
    }
    Logger3.debug(TAG, new String(msgChars, 0, msgLength));
    // Returns true with no platform call when the flag already says nothing is running.
    if(!advertising) return true;
    else {
      try {
        // The flag is cleared before the platform call. A stop that throws still leaves the state
        // as not advertising, so the next start builds afresh.
        advertising = false;
        // The branches match the start path: 26 and above started an advertising set, and 23 to 25
        // used legacy advertising. On any other level neither stop call runs, yet the method still
        // returns true.
        if(Build.VERSION.SDK_INT >= 26) {
          Logger3.info(TAG, TextDecoder.decode("", (short) (XorShiftState.seedValue() ^ 0xffffdbde)) + advertisingSetCallback, 3);
          // This must be the same instance passed to startAdvertisingSet, which
          // getAdvertisingSetCallback keeps in the static field.
          advertiser.stopAdvertisingSet(advertisingSetCallback);
          Logger3.info(TAG, TextDecoder.decodeAlternate("", (short) (KeyProviderE.getDeviceSeed() ^ 0x732c)) + Build.VERSION.SDK_INT, 3);
        } else if(Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT <= 25) {
          advertiser.stopAdvertising(advertiseCallback);
          Logger3.info(TAG, JarVerifier.decodeWithOffset("", (short) (XorShiftState.seedValue() ^ 0xffff91db)) + Build.VERSION.SDK_INT, 3);
        }
        FeatureFlags.clearDebug();
        short doneKey = (short) (XorShiftState.seedValue() ^ 0xffffd3fb);
        short doneStep = (short) (XorShiftState.seedValue() ^ 0xffffb96a);
        int[] doneChars = new int["".length()];
        CodePointReader doneCursor = new CodePointReader("");
        int doneLength = 0;
        while (doneCursor.hasNext()) {
          int c = doneCursor.next();
          CharCodec codec = CharCodec.of(c);
          // Each code point is shifted by its position times the step, XOR the key.
          doneChars[doneLength] = codec.fromValue((doneLength * doneStep ^ doneKey) + codec.toValue(c));
          doneLength++;
        }
        Logger3.info(TAG, new String(doneChars, 0, doneLength), 3);
        return true;
      } catch (Exception e) {
        return false;
      }
    }
  }
  /**
   * Builds the beacon from beaconIds and starts advertising it. It returns true when a start was
   * requested or one is already running, and false when the adapter is off, the API level is
   * unsupported or a step fails.
   */
  public static boolean advertiseBeacon(){
    // decode the prefix put in front of the second and third identifier
    short prefixKey = (short) (RotationSeed.get() ^ 0xffffd1a2);
    int[] prefixChars = new int["".length()];
    CodePointReader prefixCursor = new CodePointReader("");
    int prefixLength = 0;
    while (prefixCursor.hasNext()) {
      int c = prefixCursor.next();
      CharCodec codec = CharCodec.of(c);
      short[] keys = KeyTable.keys;
      prefixChars[prefixLength] = codec.fromValue((keys[prefixLength % keys.length] ^ prefixKey + prefixKey + prefixLength) + codec.toValue(c));
      prefixLength++;
    }
    // The prefix goes in front of the second and third identifiers only, so startBeacon's caller
    // passes those two without it.
    String idPrefix = new String(prefixChars, 0, prefixLength);
    String TAG = KeyDecoder.decode("", (short) (MaskSeed.get() ^ 0xffffcc7e));
    Logger3.debug(TAG, PairDecoder.decodeWithKeys("", (short) (MaskSeed.get() ^ 0xffffd4e0), (short) (MaskSeed.get() ^ 0xffff8f51)));
    try {
      // The adapter must be on before the advertiser is fetched. If it does not come up within
      // enableBluetooth's wait, the warning branch returns false.
      boolean success = enableBluetooth();
      if(success) {
        // When already advertising, nothing is rebuilt: a warning is logged and true is returned.
        // New identifiers stored by startBeacon therefore go on air only after a stop and a fresh
        // start.
        if(!advertising) {
          BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
          advertiser = mBluetoothAdapter.getBluetoothLeAdvertiser();
          // Fixed fields: manufacturer 0x01f1, reference transmit power of -59, and one data field
          // holding 0x10. Only the three identifiers vary between calls.
          beacon = new Beacon.Builder()
              .setId1(beaconIds[0])
              .setId2(idPrefix + beaconIds[1])
              .setId3(idPrefix + beaconIds[2])
              .setManufacturer(0x01f1)
              .setTxPower(-59)
              .setDataFields(Arrays.asList(new Long[]{0x10L}))
              .build();
          beaconParser = new BeaconParser()
              .setBeaconLayout(BeaconParser.ALTBEACON_LAYOUT);
          if (beacon != null) {
            int beaconManufacturer = beacon.getManufacturer();
            // Minus one means the parser gave no service UUID, which selects the manufacturer-data
            // form further down.
            int serviceUuid = -1;
            if(beaconParser != null) {
              if(beaconParser.getServiceUuid() != null) serviceUuid = beaconParser.getServiceUuid().intValue();
            } else {
              short errKey = (short) (ShiftSeed.get() ^ 0x34e6);
              short errStep = (short) (ShiftSeed.get() ^ 0x2edc);
              int[] errChars = new int["".length()];
              CodePointReader errCursor = new CodePointReader("");
              int errLength = 0;
              while (errCursor.hasNext()) {
                int c = errCursor.next();
                CharCodec codec = CharCodec.of(c);
                errChars[errLength] = codec.fromValue(codec.toValue(c) - (errLength * errStep ^ errKey));
                errLength++;
              }
              throw new NullPointerException(new String(errChars, 0, errLength));
            }
            // The parser lays out the beacon's fields according to the AltBeacon layout set above.
            // These bytes are the payload sent on air.
            byte[] beaconBytes = beaconParser.getBeaconAdvertisementData(beacon);
            StringBuilder sBeaconBytes = new StringBuilder();
            // Builds a debug dump with one formatted entry plus one separator per byte. For
            // example, a 24-byte payload gives 24 entries. Both strings are rebuilt on every pass.
            for(int i=0; i<beaconBytes.length; i++) {
              short formatKey = (short) (MaskSeed.get() ^ 0xffffbb96);
              int[] formatChars = new int["".length()];
              CodePointReader formatCursor = new CodePointReader("");
              int formatLength = 0;
              while (formatCursor.hasNext()) {
                int c = formatCursor.next();
                CharCodec codec = CharCodec.of(c);
                formatChars[formatLength] = codec.fromValue(codec.toValue(c) - (formatKey + formatKey + formatKey + formatLength));
                formatLength++;
              }
              sBeaconBytes.append(String.format(new String(formatChars, 0, formatLength), beaconBytes[i]));
              short separatorKey = (short) (RotationSeed.get() ^ 0xffffed9c);
              int[] separatorChars = new int["".length()];
              CodePointReader separatorCursor = new CodePointReader("");
              int separatorLength = 0;
              while (separatorCursor.hasNext()) {
                int c = separatorCursor.next();
                CharCodec codec = CharCodec.of(c);
                separatorChars[separatorLength] = codec.fromValue(codec.toValue(c) - (separatorKey + separatorLength));
                separatorLength++;
              }
              sBeaconBytes.append(new String(separatorChars, 0, separatorLength));
            }
            // Report debug information
            LogManager.d(TAG, PairDecoder.decodeMixed("", (short) (PairSeed.getSeed() ^ 0xffffa437), (short) (PairSeed.getSeed() ^ 0xffffa6a3)), beacon.getId1(), (beacon.getIdentifiers().size() > 1) ? beacon.getId2(): "", (beacon.getIdentifiers().size() > 2) ? beacon.getId3(): "", sBeaconBytes.toString(), beaconBytes.length);
            // Now build the advertising data elements
            AdvertiseData.Builder adBuilder = new AdvertiseData.Builder();
            // The service-data form is used only when the parser reported a positive service UUID.
            // The first identifier is parsed as a UUID string to key the data, and the power level
            // and device name are left out so they do not take space in the advertisement.
            if (serviceUuid > 0) {
              ParcelUuid parcelUuid = ParcelUuid.fromString(beacon.getId1().toString());
              adBuilder.addServiceData(parcelUuid, beaconBytes);
              adBuilder.addServiceUuid(parcelUuid);
              adBuilder.setIncludeTxPowerLevel(false);
              adBuilder.setIncludeDeviceName(false);
            }
            else
              adBuilder.addManufacturerData(beaconManufacturer, beaconBytes);
            final AdvertiseData advertiseData = adBuilder.build();
            if (advertiseData == null) {
              Logger3.error(TAG, TableDecoder.decodeWithKeys("", (short) (XorShiftState.seedValue() ^ 0xffffa186), (short) (XorShiftState.seedValue() ^ 0xffffbcd5)) + Build.VERSION.SDK_INT, 4);
              return false;
            }
            // Build advertising settings
            if (Build.VERSION.SDK_INT >= 26) {
              final AdvertisingSetParameters advertisingSetParameters = createAdvertisingSetParameters();
              if (advertisingSetParameters == null) {
                Logger3.error(TAG, TextDecoder.decodeWithKeys("", (short) (XorShiftState.seedValue() ^ 0xffffffb4), (short) (XorShiftState.seedValue() ^ 0xffffc470)), 4);
                return false;
              } else {
                // No scan response, periodic parameters or periodic data are passed, which fits
                // the non-scannable legacy parameters. The flag is set right after this request,
                // so a later failure reaches only the callback.
                advertiser.startAdvertisingSet(advertisingSetParameters, advertiseData, null, null, null, getAdvertisingSetCallback());
                advertising = true;
                FeatureFlags.setActive();
                return true;
              }
            } else if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT <= 25){
              final AdvertiseSettings advertiseSettings = createAdvertiseSettings();
              if (advertiseSettings == null) {
                short errKey = (short) (RotationSeed.get() ^ 0xffffd433);
                short errStep = (short) (RotationSeed.get() ^ 0xffffa740);
                int[] errChars = new int["".length()];
                CodePointReader errCursor = new CodePointReader("");
                int errLength = 0;
                while (errCursor.hasNext()) {
                  int c = errCursor.next();
                  CharCodec codec = CharCodec.of(c);
                  short[] keys = KeyTable.keys;
                  errChars[errLength] = codec.fromValue(codec.toValue(c) - (keys[errLength % keys.length] ^ errLength * errStep + errKey));
                  errLength++;
                }
                Logger3.error(TAG, new String(errChars, 0, errLength), 4);
                return false;
              } else {
                advertiser.startAdvertising(advertiseSettings, advertiseData, getAdvertiseCallback());
                advertising = true;
                FeatureFlags.setActive();
                return true;
              }
            } else {
              // Levels below 23 are refused, and the flag stays false.
              Logger3.error(TAG, CharDecoder.decodeAlternate("", (short) (TableSeed.get() ^ 0xffffcd15)) + Build.VERSION.SDK_INT, 4);
              return false;
            }
          } else {
            short errKey = (short) (ShiftSeed.get() ^ 0x7c19);
            short errOffset = (short) (ShiftSeed.get() ^ 0x5578);
            int[] errChars = new int["".length()];
            CodePointReader errCursor = new CodePointReader("");
            int errLength = 0;
            while (errCursor.hasNext()) {
              int c = errCursor.next();
              CharCodec codec = CharCodec.of(c);
              errChars[errLength] = codec.fromValue(codec.toValue(c) - (errKey + errLength) + errOffset);
              errLength++;
            }
            // Thrown on purpose, so the outer catch clears the flag, logs the message and returns
            // false.
            throw new NullPointerException(new String(errChars, 0, errLength));
          }
        } else {
          Logger3.warn(TAG, TableDecoder.decodeMixed("", (short) (XorShiftState.seedValue() ^ 0xffff95d0), (short) (XorShiftState.seedValue() ^ 0xffffe6c2)) + advertising, 3);
          return true;
        }
      } else {
        short warnKey = (short) (OffsetSeed.get() ^ 0xfffffe0d);
        int[] warnChars = new int["".length()];
        CodePointReader warnCursor = new CodePointReader("");
        int warnLength = 0;
        while (warnCursor.hasNext()) {
          int c = warnCursor.next();
          CharCodec codec = CharCodec.of(c);
          warnChars[warnLength] = codec.fromValue(warnKey + warnLength + codec.toValue(c));
          warnLength++;
        }
        Logger3.warn(TAG, new String(warnChars, 0, warnLength) + success, 3);
        return false;
      }
    }
    catch (Exception e)
    {
      // Shared failure path for every step above. The flag is cleared, so a half-started
      // advertisement is not treated as running.
      advertising = false;
      short errKey = (short) (ShiftSeed.get() ^ 0x1aa3);
      int[] errChars = new int["".length()];
      CodePointReader errCursor = new CodePointReader("");
      int errLength = 0;
      while (errCursor.hasNext()) {
        int c = errCursor.next();
        CharCodec codec = CharCodec.of(c);
        errChars[errLength] = codec.fromValue(codec.toValue(c) - (errKey + errKey + errLength));
        errLength++;
      }
      Logger3.error(TAG, new String(errChars, 0, errLength) + e.getMessage(), 4);
      return false;
    }
  }
  /**
   * Settings for the legacy path only: shortest advertising interval, highest power level and no
   * connections. Each choice is logged.
   */
  public static AdvertiseSettings createAdvertiseSettings(){
    String TAG = PairDecoder.decodeMixed("", (short) (RotationSeed.get() ^ 0xffff84ed), (short) (RotationSeed.get() ^ 0xffff8555));
    Logger3.debug(TAG, TableDecoder.decodeWithKeys("", (short) (OffsetSeed.get() ^ 0xffffb964), (short) (OffsetSeed.get() ^ 0xfffffc83)));
    AdvertiseSettings.Builder settingsBuilder = new AdvertiseSettings.Builder();
    // What level of power consumption can we afford?
    settingsBuilder.setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY);
    short modeKey = (short) (MaskSeed.get() ^ 0xffff8887);
    short modeOffset = (short) (MaskSeed.get() ^ 0xfffff416);
    int[] modeChars = new int["".length()];
    CodePointReader modeCursor = new CodePointReader("");
    int modeLength = 0;
    while (modeCursor.hasNext()) {
      int c = modeCursor.next();
      CharCodec codec = CharCodec.of(c);
      modeChars[modeLength] = codec.fromValue(codec.toValue(c) - (modeKey + modeLength) - modeOffset);
      modeLength++;
    }
    Logger3.info(TAG, new String(modeChars, 0, modeLength), 3);
    // What transmit power do we need?
    settingsBuilder.setTxPowerLevel((byte) 0x03);
    Logger3.info(TAG, KeyDecoder.decodeWithKeys("", (short) (MaskSeed.get() ^ 0xffff88f7), (short) (MaskSeed.get() ^ 0xfffff941)), 3);
    // Can a bluetooth master or scanner connect to this advertisement?
    settingsBuilder.setConnectable(false);
    short connectKey = (short) (MaskSeed.get() ^ 0xffff959f);
    int[] connectChars = new int["".length()];
    CodePointReader connectCursor = new CodePointReader("");
    int connectLength = 0;
    while (connectCursor.hasNext()) {
      int c = connectCursor.next();
      CharCodec codec = CharCodec.of(c);
      connectChars[connectLength] = codec.fromValue(codec.toValue(c) - (connectKey ^ connectLength));
      connectLength++;
    }
    Logger3.info(TAG, new String(connectChars, 0, connectLength), 3);
    return settingsBuilder.build();
  }
  /**
   * Parameters for the advertising-set path. Below API 26 it returns null, which advertiseBeacon
   * treats as a failure. Legacy mode keeps the packet readable by scanners that only understand
   * legacy advertisements, and non-connectable and non-scannable match a plain broadcast beacon
   * sent at the shortest interval and high power.
   */
  public static AdvertisingSetParameters createAdvertisingSetParameters(){
    if(Build.VERSION.SDK_INT >= 26){
      short tagKey = (short) (PairSeed.getSeed() ^ 0xffff85f1);
      short tagStep = (short) (PairSeed.getSeed() ^ 0xffffd436);
      int[] tagChars = new int["".length()];
      CodePointReader tagCursor = new CodePointReader("");
      int tagLength = 0;
      while (tagCursor.hasNext()) {
        int c = tagCursor.next();
        CharCodec codec = CharCodec.of(c);
        tagChars[tagLength] = codec.fromValue(codec.toValue(c) - (tagLength * tagStep ^ tagKey));
        tagLength++;
      }
      String TAG = new String(tagChars, 0, tagLength);
      Logger3.debug(TAG, PairDecoder.decodeShifted("", (short) (PairSeed.getSeed() ^ 0xffffae1f), (short) (PairSeed.getSeed() ^ 0xffffe1ec)));
      AdvertisingSetParameters.Builder builder =  new AdvertisingSetParameters.Builder()
          .setLegacyMode(true)
          .setConnectable(false)
          .setScannable(false)
          .setInterval(AdvertisingSetParameters.INTERVAL_MIN)
          .setTxPowerLevel(AdvertisingSetParameters.TX_POWER_HIGH);
      return builder.build();
    } else return null;
  }
  /**
   * Lazily creates one callback and keeps it, so the legacy stop call can pass the same instance
   * the start used.
   */
  public static AdvertiseCallback getAdvertiseCallback() {
    if(advertiseCallback == null) advertiseCallback = new BleAdvertiseCallback();
    return advertiseCallback;
  }
  /**
   * Created only on API 26 and above; below that it stays null, which is harmless because the stop
   * path uses it only on 26 and above.
   */
  public static AdvertisingSetCallback getAdvertisingSetCallback() {
    if(advertisingSetCallback == null && Build.VERSION.SDK_INT >= 26) advertisingSetCallback = new AdvertisingCallback();
    return advertisingSetCallback;
  }
}
