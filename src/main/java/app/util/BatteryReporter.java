/*
 * Polls the current device's battery status on a timer and raises alerts or sends battery reports.
 * start schedules a Timer that calls run every INTERVAL_MS, and stop cancels it; both are
 * synchronized and share the running flag and the timer. Each run reads a record list from the
 * scanner's parameter bundle, checks the matching records for a positive alert value, and calls
 * the device manager's alert handler when one is found. Polls without an alert are counted, and
 * every 60th such poll runs a device command and reports the battery level if it dropped enough.
 */
package app.util;

import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class BatteryReporter extends TimerTask {

	/**
	 * Poll period in milliseconds; 60 non-alert polls at this rate span about 300 seconds.
	 */
	public static final int INTERVAL_MS = 5000;
    public static final String TAG;
    /**
     * Created anew by each start that finds running false; stop cancels it but leaves the
     * reference set.
     */
    public Timer timer = null;
    /**
     * Guarded by this object's monitor in start and stop; run does not read it.
     */
    public boolean running = false;
	/**
	 * Count of polls without an alert since the last report; only run changes it, and it goes back
	 * to 0 after each report.
	 */
	public int failures = 0;

    static {
        // TAG is built once, when the class is initialized, from a seed and the shared key table.
        short seed = (short) (KeyProviderC.getSeed() ^ (0x2fa95f23 ^ 0x3dbf08a ^ 0xd38d7f46));
        int[] chars = new int["".length()];
        CharScanner scanner = new CharScanner("");
        int length = 0;
        while (scanner.hasNext()) {
            int codePoint = scanner.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            int index = mapper.toIndex(codePoint);
            short[] keys = KeyTable.keys;
            chars[length] = mapper.fromIndex((keys[length % keys.length] ^ seed + seed + length) + index);
            length++;
        }
        TAG = new String(chars, 0, length);
    }

	/**
	 * Starts polling only once: a second call while running logs a message and schedules nothing,
	 * so no second timer thread is created.
	 */
	public void start() {
        synchronized (this) {
            if (!running) {
                Logger3.log(AppUtils.decodeStringOffset("", (short) (AppSeedSource.getSeed() ^ 0xffffc91f)), 
                		CryptoUtils.decodeWithOffset("", (short) (RandomBits.getSeed() ^ 0x78f3), (short) (RandomBits.getSeed() ^ 0xd0e)), 
                		0);
                timer = new Timer();
                // A task cancelled with its timer can't be scheduled again: each start schedules a fresh one.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // The wrapper runs this object's own run on the timer thread, so failures
                        // and the alert logic carry over across restarts.
                        BatteryReporter.this.run();
                    }
                }, 0L, INTERVAL_MS);
                running = true;
            } else {
                short seed = (short) (RandomBits.getSeed() ^ 0x5b6b);
                short offset = (short) (RandomBits.getSeed() ^ 0x40cd);
                int[] chars = new int["".length()];
                CharScanner scanner = new CharScanner("");
                int length = 0;
                while (scanner.hasNext()) {
                    int codePoint = scanner.next();
                    CharCodec mapper = CharCodec.forCodePoint(codePoint);
                    chars[length] = mapper.fromIndex(mapper.toIndex(codePoint) - (seed + length) + offset);
                    length++;
                }
                Logger3.log(new String(chars, 0, length), 
                		LegacyUtils.decodeStringShifted("", (short) (SaltSource.getSeedInt() ^ 0xffffbc8d)), 
                		0);
            }
        }
	}
	
	/**
	 * Cancels the timer if it is running, logs any exception thrown by cancel at level 4, and then
	 * purges the timer's queue.
	 */
	public synchronized void stop() {
        if (running) {
            short tagSeed = (short) (AppSeedSource.getSeed() ^ 0xffffe3ac);
            int[] tagChars = new int["".length()];
            CharScanner tagScanner = new CharScanner("");
            int tagLength = 0;
            while (tagScanner.hasNext()) {
                int codePoint = tagScanner.next();
                CharCodec mapper = CharCodec.forCodePoint(codePoint);
                tagChars[tagLength] = mapper.fromIndex(tagSeed + tagSeed + tagLength + mapper.toIndex(codePoint));
                tagLength++;
            }
            String tag = new String(tagChars, 0, tagLength);
            short messageSeed = (short) (KeyProviderC.getSeed() ^ 0xffffca9b);
            int[] messageChars = new int["".length()];
            CharScanner messageScanner = new CharScanner("");
            int messageLength = 0;
            while (messageScanner.hasNext()) {
                int codePoint = messageScanner.next();
                CharCodec mapper = CharCodec.forCodePoint(codePoint);
                int index = mapper.toIndex(codePoint);
                short[] keys = KeyTable.keys;
                messageChars[messageLength] = mapper.fromIndex(index - (keys[messageLength % keys.length] ^ messageSeed + messageLength));
                messageLength++;
            }
            Logger3.log(tag, new String(messageChars, 0, messageLength), 0);
            try {
            	timer.cancel();
            } catch (Exception e) {
                Logger3.logError(AppUtils.decodeStringWithKey("", (short) (SaltSource.getSeedInt() ^ 0xffffa84f)), 
                		e.getMessage(), 4);
            }
            timer.purge();
        } else {
            Logger3.log(LegacyUtils.decodeStringOffset("", (short) (SeedProvider.seedValue() ^ 0xffffd53b)), 
            		TextDecoder.decodeWithKeys("", (short) (KeyProviderE.getSeed() ^ 0x60b9), (short) (KeyProviderE.getSeed() ^ 0x3e2)), 
            		0);
        }
        // Cleared in both branches, so the next start always creates a fresh timer.
        running = false;
	}
	
	/**
	 * Runs once per timer tick; a missing device, parameter bundle or record list ends the tick
	 * with failures unchanged.
	 */
	@Override
	public void run() {
        DeviceInfo2 device = DeviceManager.getInstance().getCurrentDevice();
        
		if (device != null) {
            Bundle param = ScannerNotifier.getInstance().getParams(BundleBuilder2.buildMapBundle());
            if (param != null) {
            	ArrayList<Bundle> statusList = extractRecords(param);
				if (statusList != null) {
					// Example: if processRecords returns 2, the alert handler is called and
					// failures is left as it is; if it returns 0 or a negative value, the poll
					// counts toward the report.
					boolean isLow = (processRecords(statusList) > 0);
					if (isLow) {
						DeviceManager.getInstance().handleAlert();
					} else if (++failures == 60) {
						sendReport(param);
						failures = 0;
					}
				}
            }
		}
	}
	
	/**
	 * Returns the parcelable list stored under the computed key, or null when the bundle is null
	 * or lacks the key; run skips the poll on null.
	 */
	private ArrayList<Bundle> extractRecords(Bundle paramBundle) {
		ArrayList<Bundle> list = null;
		if (paramBundle != null) {
            short seed = (short) (SeededRandom.nextInt() ^ 0xffffdbb8);
            short step = (short) (SeededRandom.nextInt() ^ 0xffffd4c7);
            int[] chars = new int["".length()];
            CharScanner scanner = new CharScanner("");
            int length = 0;
            while (scanner.hasNext()) {
                int codePoint = scanner.next();
                CharCodec mapper = CharCodec.forCodePoint(codePoint);
                int index = mapper.toIndex(codePoint);
                short[] keys = KeyTable.keys;
                chars[length] = mapper.fromIndex(index - (keys[length % keys.length] ^ length * step + seed));
                length++;
            }
            String key = new String(chars, 0, length);
			if (paramBundle.containsKey(key)) {
				// API 33 added the overload that takes the element class; older releases only have
				// the untyped call.
				if (Build.VERSION.SDK_INT >= 33) {
					list = paramBundle.getParcelableArrayList(key, Bundle.class);
				} else {
					list = paramBundle.getParcelableArrayList(key);
				}		
			}
		}
		return (list);
	}

	/**
	 * Returns the bitwise OR of the values of the records that pass the name check, stopping at
	 * the first record that makes the total positive. Example: values 0 then 4 give 0 | 4 = 4 and
	 * stop the loop, while a single value of -1 gives -1, which run treats as no alert. An empty
	 * list returns 0.
	 */
	private int processRecords(ArrayList<Bundle> list) {
		int alertCount = 0;
		for (Bundle statusItem: list) {
            String nameKey = LegacyUtils.decodeStringOffset("", (short) (SaltSource.getSeedInt() ^ 0xffffa034));
			String name = statusItem.getString(nameKey);
            short nameSeed = (short) (XorShiftState.seedValue() ^ 0xffffa844);
            short nameOffset = (short) (XorShiftState.seedValue() ^ 0xffff8815);
            int[] nameChars = new int["".length()];
            CharScanner nameScanner = new CharScanner("");
            int nameLength = 0;
            while (nameScanner.hasNext()) {
                int codePoint = nameScanner.next();
                CharCodec mapper = CharCodec.forCodePoint(codePoint);
                nameChars[nameLength] = mapper.fromIndex(nameSeed + nameLength + mapper.toIndex(codePoint) + nameOffset);
                nameLength++;
            }
			// only records whose name matches one of the two expected names are evaluated
			if (!name.equals(new String(nameChars, 0, nameLength))) {
				name = statusItem.getString(nameKey);
                short altSeed = (short) (SeededRandom.nextInt() ^ 0xffffa136);
                int[] altChars = new int["".length()];
                CharScanner altScanner = new CharScanner("");
                int altLength = 0;
                while (altScanner.hasNext()) {
                    int codePoint = altScanner.next();
                    CharCodec mapper = CharCodec.forCodePoint(codePoint);
                    altChars[altLength] = mapper.fromIndex(altSeed + altLength + mapper.toIndex(codePoint));
                    altLength++;
                }
				if (!name.equals(new String(altChars, 0, altLength))) {
					continue;
				}
			}
			// batteryValue is read with the same key as name, so the log line pairs the record's
			// name with its value.
			String batteryValue = statusItem.getString(nameKey);
			String value = statusItem.getString(CryptoUtils.decodeWithKeyTable("", (short) (SaltSource.getSeedInt() ^ 0xffffe6e4), (short) (SaltSource.getSeedInt() ^ 0xffffdd16)));
            short separatorSeed = (short) (SeededRandom.nextInt() ^ 0xffffe3f9);
            int[] separatorChars = new int["".length()];
            CharScanner separatorScanner = new CharScanner("");
            int separatorLength = 0;
            while (separatorScanner.hasNext()) {
                int codePoint = separatorScanner.next();
                CharCodec mapper = CharCodec.forCodePoint(codePoint);
                separatorChars[separatorLength] = mapper.fromIndex((separatorSeed ^ separatorLength) + mapper.toIndex(codePoint));
                separatorLength++;
            }
            String logMessage = new StringBuilder().append(batteryValue).append(new String(separatorChars, 0, separatorLength)).append(value).toString();
            Logger3.log(LabelDecoder.decode("", (short) (SaltSource.getSeedInt() ^ 0xffffa455)), 
            		logMessage, 0);
            short markerSeed = (short) (SeedProvider.seedValue() ^ 0xffffc67f);
            int[] markerChars = new int["".length()];
            CharScanner markerScanner = new CharScanner("");
            int markerLength = 0;
            while (markerScanner.hasNext()) {
                int codePoint = markerScanner.next();
                CharCodec mapper = CharCodec.forCodePoint(codePoint);
                markerChars[markerLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (markerSeed + markerLength));
                markerLength++;
            }
			// A value equal to the computed marker string is left out of the total; any other
			// value must parse as a decimal int, or parseInt throws NumberFormatException.
			if (!value.equals(new String(markerChars, 0, markerLength))) {
				int parsed = Integer.parseInt(value);
				alertCount |= parsed;
			}
			// Breaking as soon as the total is positive skips the remaining records, which run
			// doesn't need to decide on the alert.
			if (alertCount > 0) {
				break;
			}
		}
		return (alertCount);
	}
	
	/**
	 * Reads the battery level before and after handing the parameter bundle to the device, then
	 * reports when the level fell by at least 10, or fell at all and ended at 30 or below.
	 * Example: 35 to 28 drops 7 and ends at 28, so it reports; 80 to 70 drops 10, so it reports;
	 * 50 to 45 drops 5 and ends above 30, so it does not. A null device sends nothing.
	 */
	private void sendReport(Bundle param) {
        DeviceInfo2 device = DeviceManager.getInstance().getCurrentDevice();
		if (device != null) {
			int before = device.getBatteryInfo().getLevel();
			device.handleCommand(param);
			int after = device.getBatteryInfo().getLevel();
			boolean isBelowThreshold = before - after >= 1;
			if ((after <= 30 && isBelowThreshold) || (before - after) >= 10) {
                Bundle bundle = buildBundle(device.getModel(), device.getSerial(), after);
                DeviceReporter reporter = new DeviceReporter();
                reporter.handleScannerInfo(bundle);
			}
		}
	}

    /**
     * Builds the report bundle with three entries under computed keys: the upper-cased model name,
     * the serial, and the battery level as an int.
     */
    private Bundle buildBundle(String name, String serial, int battery) {
        Bundle bundle = new Bundle();
        // Upper-casing uses the default locale, since no Locale is passed.
        name = name.toUpperCase();
        short modelSeed = (short) (RandomBits.getSeed() ^ 0x4e4b);
        short modelStep = (short) (RandomBits.getSeed() ^ 0xf25);
        int[] modelChars = new int["".length()];
        CharScanner modelScanner = new CharScanner("");
        int modelLength = 0;
        while (modelScanner.hasNext()) {
            int codePoint = modelScanner.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            modelChars[modelLength] = mapper.fromIndex((modelLength * modelStep ^ modelSeed) + mapper.toIndex(codePoint));
            modelLength++;
        }
        bundle.putString(new String(modelChars, 0, modelLength), name);
        bundle.putString(CryptoUtils.decodeString("", (short) (SeedProvider.seedValue() ^ 0xffffdef1), (short) (SeedProvider.seedValue() ^ 0xfffff946)), serial);
        short levelSeed = (short) (SeededRandom.nextInt() ^ 0xffffee9e);
        short levelOffset = (short) (SeededRandom.nextInt() ^ 0xfffffb26);
        int[] levelChars = new int["".length()];
        CharScanner levelScanner = new CharScanner("");
        int levelLength = 0;
        while (levelScanner.hasNext()) {
            int codePoint = levelScanner.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            levelChars[levelLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (levelSeed + levelLength) - levelOffset);
            levelLength++;
        }
        bundle.putInt(new String(levelChars, 0, levelLength), battery);
        return (bundle);
    }
}
