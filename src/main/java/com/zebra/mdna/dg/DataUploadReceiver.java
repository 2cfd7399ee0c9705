/*
 * Sends device status to a cloud upload service on API 26 and later: periodic status uploads, ack
 * and nack replies, and check-in or check-out events. Each path follows the same order: run
 * delivery checks, refresh the device status, build JSON, upload it tagged with
 * DeviceStateManager's counter, then increment that counter. Static fields carry state between
 * calls: a context captured by onReceive or the ack path, retry flags set when the network is
 * down, the last-checkin flag, and the running-upload flag that pause clears.
 * sendAckNackAfterDeviceReconnection depends on an earlier failed ack having set ackFail and
 * mContext.
 */
package com.zebra.mdna.dg;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;

import app.util.AlertManager;
import app.util.AppPreferences2;
import app.util.AppSeedSource;
import app.util.AppUtils;
import app.util.BuildSeedSource;
import app.util.CharCodec;
import app.util.CharCursor;
import app.util.CryptoUtils;
import app.util.DeliveryReportMonitor;
import app.util.DeviceStateManager;
import app.util.KeyProvider;
import app.util.KeySeed;
import app.util.KeyTable;
import app.util.KeyedDecoder;
import app.util.LegacyUtils;
import app.util.Logger2;
import app.util.OffsetDecoder;
import app.util.SeedOrigin;
import app.util.SeedProvider;
import app.util.SeedSource;
import app.util.SeedTable;
import app.util.ShrinkUploadTimer;
import app.util.TextDecoder;

import org.json.JSONObject;

public class DataUploadReceiver extends BroadcastReceiver {

	/**
	 * Built from two seed-derived keys when the class loads. The methods below that log declare
	 * their own local logTag or decode one inline, so they do not read this field.
	 */
	public static final String logTag = CryptoUtils.decodeWithKeys("", (short) (SeedOrigin.seed() ^ 0x4486), (short) (SeedOrigin.seed() ^ 0x3152));
	/**
	 * Set by onReceive and by sendAckToDLRCloud. sendAckNackAfterDeviceReconnection passes it on
	 * when it resends an ack, so one of those must have run first.
	 */
	public static Context mContext;
	/**
	 * Set to true by sendAckToDLRCloud when there is no network.
	 * sendAckNackAfterDeviceReconnection resends on it and then clears it. Being a boxed Boolean,
	 * a null value would throw on unboxing in those checks.
	 */
	public static Boolean ackFail = false;
	/**
	 * Counterpart flag that sendNackToDLRCloud sets when the network is down.
	 */
	public static Boolean nackFail = false;
	/**
	 * Each uploadDataToDlr call points this at a newly started timer.
	 */
	public static CountDownTimer uploadCheckTimer;
	/**
	 * Stored as int by setTimeBetweenIntervals, which narrows its long argument.
	 */
	public static int timeBetweenIntervals = 15;
	/**
	 * True when the last call that got past the API check was a check-in, which lets a second
	 * check-in in a row be dropped.
	 */
	public static boolean checkinSentLasttime = false;
	/**
	 * pause calls stopUpload only while this is true, then clears it.
	 */
	public static boolean dlrUploadIsRunning;
	public static boolean enabled = true;

	/**
	 * Subtracted from in sendAckNackAfterDeviceReconnection, which compares it with
	 * System.currentTimeMillis(), so it must be in milliseconds on that clock.
	 */
	public static long atRiskNotificationReceivedTime;

	/**
	 * Records whether the keyguard restricts input as the ML-active flag, runs delivery checks and
	 * refreshes status before toJson, so the uploaded JSON is built after all three updates.
	 */
	public static void uploadDataToDlr(KeyguardManager myKM) {
		// Only runs from Android O (API 26) onwards.
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;

		String logTag = TextDecoder.decodeText("", (short) (KeyProvider.seed() ^ 0xffffe745));

		Logger2.log(logTag, OffsetDecoder.decode("", (short) (SeedTable.seed() ^ 0xffffd6b9)), 0);

		// inKeyguardRestrictedInputMode is true while the keyguard restricts input, for example on
		// the lock screen.
		DeviceStateManager.getInstance().setMlActive(myKM.inKeyguardRestrictedInputMode());

		DeliveryReportMonitor.getInstance().runAllChecks();

		//refresh status for sending proper device status
		DeviceStateManager.getInstance().refreshStatus(true);

		JSONObject data = DeviceStateManager.getInstance().toJson();

		// Uploads with the current counter; the counter is bumped only at the end. For example,
		// counter 12 sends upload 12 and leaves 13 for the next call.
		TrackingService.getShrinkDataUploadService().uploadData(data, DeviceStateManager.getInstance().getCounter());

		if(uploadCheckTimer != null) {
			uploadCheckTimer = null;
		}

		// Constructed with 60000 and 10000 ms. CountDownTimer posts through a Handler made on the
		// calling thread, so the caller needs a Looper.
		uploadCheckTimer = new ShrinkUploadTimer(60000L, 10000L).start();

		Logger2.log(logTag, KeyedDecoder.decode("", (short) (SeedSource.seed() ^ 0xffff8218), (short) (SeedSource.seed() ^ 0xffffb888)), 4);

		DeviceStateManager.getInstance().setCounter(DeviceStateManager.getInstance().getCounter() + 1);
	}

	/**
	 * Sets the interval between two DLR cloud uploads.
	 * @param value - the new interval
	 */
	public static void setTimeBetweenIntervals(long value) {
		// The narrowing cast keeps the low 32 bits. 15 stays 15, but 4294967311L (2^32 + 15) also
		// becomes 15, and values above Integer.MAX_VALUE can turn negative.
		DataUploadReceiver.timeBetweenIntervals = (int) value;

		StringBuilder builder = new StringBuilder();
		short msgKey = (short) (KeyProvider.seed() ^ 0xffffc98e);
		short msgStep = (short) (KeyProvider.seed() ^ 0xffffcf73);
		int[] msgCodes = new int["".length()];
		CharCursor msgCursor = new CharCursor("");
		int msgLength = 0;
		// Builds the log prefix one code point at a time. CharCodec.of picks a codec for each
		// point, decode turns it into a number, an offset is added, and encode turns the result
		// back into a code point.
		while (msgCursor.hasNext()) {
			int codePoint = msgCursor.next();
			CharCodec codec = CharCodec.of(codePoint);
			int decoded = codec.decode(codePoint);
			short[] keys = KeyTable.keys;
			// Since + binds tighter than ^, the offset is keys[i % keys.length] ^ (2*msgKey +
			// i*msgStep), cycling through KeyTable.keys by position.
			msgCodes[msgLength] = codec.encode((keys[msgLength % keys.length] ^ msgKey + msgKey + msgLength * msgStep) + decoded);
			msgLength++;
		}
		// The int field is appended, not the long argument, so the log shows the value after
		// narrowing.
		String message = builder.append(new String(msgCodes, 0, msgLength)).append(DataUploadReceiver.timeBetweenIntervals).toString();
		Logger2.log(TextDecoder.decodeTextWithKey("", (short) (KeySeed.seed() ^ 0xfffffb6b)), message, 0);
	}

	/**
	 * Logs the call, then on API 26 and later reads the stored config value and device state and
	 * may upload buildAckJson(true, isMlActivation). Exceptions inside the try are logged, not
	 * rethrown.
	 */
	static public void sendAckToDLRCloud(Context context, boolean isMlActivation) {
		String logTag = AppUtils.decodeStringWithKey("", (short) (SeedSource.seed() ^ 0xffffbb91));

		Logger2.print(logTag, LegacyUtils.decodeStringOffset("", (short) (KeyProvider.seed() ^ 0xffffaee1)));

		StringBuilder builder = new StringBuilder();
		short msgKey = (short) (BuildSeedSource.seed() ^ 0xfffff166);
		short msgStep = (short) (BuildSeedSource.seed() ^ 0xffffd73a);
		int[] msgCodes = new int["".length()];
		CharCursor msgCursor = new CharCursor("");
		int msgLength = 0;
		while (msgCursor.hasNext()) {
			int codePoint = msgCursor.next();
			CharCodec codec = CharCodec.of(codePoint);
			// Each point is shifted by msgKey + msgStep plus its index, so the shift grows by one
			// per position.
			msgCodes[msgLength] = codec.encode(msgKey + msgLength + codec.decode(codePoint) + msgStep);
			msgLength++;
		}
		Logger2.print(logTag, builder.append(new String(msgCodes, 0, msgLength)).append(isMlActivation).toString());

		try {
			// Stored before the API check, so a call that returns early on older releases still
			// leaves mContext set.
			mContext = context;

			if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;

			long userConfig = AppPreferences2.getLongValue(context, AppUtils.decodeString("", (short) (BuildSeedSource.seed() ^ 0xffffb66b)));
			int alertReceived = AppPreferences2.getDeviceState(context);

			// Either condition is enough. State 2 with config 3 enters, and state 5 with config 0
			// enters. State 2 with config 1 goes to the else branch, which only logs both values.
			if(alertReceived == 5 || userConfig == 3) {
				DeliveryReportMonitor.getInstance().runAllChecks();

				DeviceStateManager.getInstance().refreshStatus(false);

				JSONObject data = DeviceStateManager.getInstance().buildAckJson(true, isMlActivation);

				// The network is checked after the JSON is built, so checks and refresh still run
				// when nothing is sent. The JSON is then dropped and only ackFail records the
				// miss.
				if(TrackingService.isNetworkConnected() == false) {
					//No network. Set the flag so that the ack can be sent again later.
					ackFail = true;
					String noNetworkLog = TextDecoder.decodeText("", (short) (AppSeedSource.seed() ^ 0xffffaa5a));
					Logger2.log(logTag, noNetworkLog, 0);
					return;
				}

				// Reaching here already means state 5 or config 3, so uploads happen only for
				// states 0, 1 and 5. State 2 with config 3 skips the upload and the counter bump
				// but still logs below.
				if(alertReceived == 0
						|| alertReceived == 1
						|| alertReceived == 5) {
					TrackingService.getShrinkDataUploadService().uploadData(data, DeviceStateManager.getInstance().getCounter());

					DeviceStateManager.getInstance().setCounter(DeviceStateManager.getInstance().getCounter() + 1);
				}

				short sentKey = (short) (SeedOrigin.seed() ^ 0x7eb6);
				int[] sentCodes = new int["".length()];
				CharCursor sentCursor = new CharCursor("");
				int sentLength = 0;
				while (sentCursor.hasNext()) {
					int codePoint = sentCursor.next();
					CharCodec codec = CharCodec.of(codePoint);
					// Here sentKey plus the index is subtracted from each decoded point.
					sentCodes[sentLength] = codec.encode(codec.decode(codePoint) - (sentKey + sentLength));
					sentLength++;
				}
				String log = new String(sentCodes, 0, sentLength);
				Logger2.log(logTag, log, 0);
			} else {
				StringBuilder stateBuilder = new StringBuilder();
				// The else log is a decoded prefix, the state, a second decoded part, then the
				// config value.
				stateBuilder.append(CryptoUtils.decodeWithKeyPair("", (short) (BuildSeedSource.seed() ^ 0xffff81da), (short) (BuildSeedSource.seed() ^ 0xffffc2bd))).append(alertReceived);
				short configKey = (short) (AppSeedSource.seed() ^ 0xffffad57);
				int[] configCodes = new int["".length()];
				CharCursor configCursor = new CharCursor("");
				int configLength = 0;
				while (configCursor.hasNext()) {
					int codePoint = configCursor.next();
					CharCodec codec = CharCodec.of(codePoint);
					// Adds configKey XOR the index to each decoded point.
					configCodes[configLength] = codec.encode((configKey ^ configLength) + codec.decode(codePoint));
					configLength++;
				}
				Logger2.print(logTag, stateBuilder.append(new String(configCodes, 0, configLength)).append(userConfig).toString());
			}
		} catch(Exception e) {
			StringBuilder errorBuilder = new StringBuilder();
			short errorKey = (short) (KeyProvider.seed() ^ 0xffffc35e);
			short errorStep = (short) (KeyProvider.seed() ^ 0xfffff09c);
			int[] errorCodes = new int["".length()];
			CharCursor errorCursor = new CharCursor("");
			int errorLength = 0;
			while (errorCursor.hasNext()) {
				int codePoint = errorCursor.next();
				CharCodec codec = CharCodec.of(codePoint);
				errorCodes[errorLength] = codec.encode((errorLength * errorStep ^ errorKey) + codec.decode(codePoint));
				errorLength++;
			}
			// e.getMessage() can be null; StringBuilder then appends the text "null".
			Logger2.logError(logTag, errorBuilder.append(new String(errorCodes, 0, errorLength)).append(e.getMessage()).toString(), 4);
		}
	}

	/**
	 * Negative counterpart of the ack path: it builds buildAckJson(false, false), sets nackFail
	 * when offline, and uploads only for states 1 and 5. Unlike sendAckToDLRCloud, it does not
	 * store the context.
	 */
	static public void sendNackToDLRCloud(Context context) {
		short tagKey = (short) (KeyProvider.seed() ^ 0xffffbb4d);
		short tagStep = (short) (KeyProvider.seed() ^ 0xffffa949);
		int[] tagCodes = new int["".length()];
		CharCursor tagCursor = new CharCursor("");
		int tagLength = 0;
		while (tagCursor.hasNext()) {
			int codePoint = tagCursor.next();
			CharCodec codec = CharCodec.of(codePoint);
			// Subtracts tagKey plus the index, then adds tagStep.
			tagCodes[tagLength] = codec.encode(codec.decode(codePoint) - (tagKey + tagLength) + tagStep);
			tagLength++;
		}
		String logTag = new String(tagCodes, 0, tagLength);

		short msgKey = (short) (SeedSource.seed() ^ 0xffffc63f);
		int[] msgCodes = new int["".length()];
		CharCursor msgCursor = new CharCursor("");
		int msgLength = 0;
		while (msgCursor.hasNext()) {
			int codePoint = msgCursor.next();
			CharCodec codec = CharCodec.of(codePoint);
			msgCodes[msgLength] = codec.encode(codec.decode(codePoint) - (msgKey + msgKey + msgLength));
			msgLength++;
		}
		Logger2.print(logTag, new String(msgCodes, 0, msgLength));

		// Here the API check comes before the try and before any preference read.
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;

		// The decoded text serves as the preference key for the config value read below.
		String logTag2 = OffsetDecoder.decodeShifted("", (short) (SeedProvider.seed() ^ 0x4919));

		try {
			long userConfig = AppPreferences2.getLongValue(context, logTag2);
			int alertReceived = AppPreferences2.getDeviceState(context);

			if(alertReceived == 5 || userConfig == 3) {
				DeliveryReportMonitor.getInstance().runAllChecks();

				DeviceStateManager.getInstance().refreshStatus(false);

				JSONObject data = DeviceStateManager.getInstance().buildAckJson(false, false);

				if(TrackingService.isNetworkConnected() == false) {
					//No network. Set the flag so that the nack can be sent again later.
					nackFail = true;
					String noNetworkLog = LegacyUtils.decodeStringOffset("", (short) (SeedProvider.seed() ^ 0x38ff));
					Logger2.log(logTag, noNetworkLog, 0);
					return;
				}

				// This is narrower than the ack path: state 0 with config 3 uploads an ack but not
				// a nack.
				if((alertReceived == 1
						|| alertReceived == 5)) {
					TrackingService.getShrinkDataUploadService().uploadData(data, DeviceStateManager.getInstance().getCounter());

					DeviceStateManager.getInstance().setCounter(DeviceStateManager.getInstance().getCounter() + 1);
				}

				short sentKey = (short) (SeedTable.seed() ^ 0xffffdd14);
				short sentStep = (short) (SeedTable.seed() ^ 0xffffd05e);
				int[] sentCodes = new int["".length()];
				CharCursor sentCursor = new CharCursor("");
				int sentLength = 0;
				while (sentCursor.hasNext()) {
					int codePoint = sentCursor.next();
					CharCodec codec = CharCodec.of(codePoint);
					sentCodes[sentLength] = codec.encode(sentKey + sentLength + codec.decode(codePoint) + sentStep);
					sentLength++;
				}
				String sentLog = new String(sentCodes, 0, sentLength);
				Logger2.log(logTag, sentLog, 0);
			} else {
				StringBuilder stateBuilder = new StringBuilder();
				short stateKey = (short) (SeedOrigin.seed() ^ 0x703c);
				int[] stateCodes = new int["".length()];
				CharCursor stateCursor = new CharCursor("");
				int stateLength = 0;
				while (stateCursor.hasNext()) {
					int codePoint = stateCursor.next();
					CharCodec codec = CharCodec.of(codePoint);
					int decoded = codec.decode(codePoint);
					short[] keys = KeyTable.keys;
					// With precedence, the subtracted value is keys[i % keys.length] ^ (stateKey +
					// i).
					stateCodes[stateLength] = codec.encode(decoded - (keys[stateLength % keys.length] ^ stateKey + stateLength));
					stateLength++;
				}
				stateBuilder.append(new String(stateCodes, 0, stateLength)).append(alertReceived);
				Logger2.print(logTag, stateBuilder.append(AppUtils.decodeStringWithKey("", (short) (SeedProvider.seed() ^ 0x7c15))).append(userConfig).toString());
			}
		} catch(Exception e) {
			StringBuilder errorBuilder = new StringBuilder();
			short errorKey = (short) (SeedSource.seed() ^ 0xffffd1de);
			int[] errorCodes = new int["".length()];
			CharCursor errorCursor = new CharCursor("");
			int errorLength = 0;
			while (errorCursor.hasNext()) {
				int codePoint = errorCursor.next();
				CharCodec codec = CharCodec.of(codePoint);
				errorCodes[errorLength] = codec.encode(errorKey + errorLength + codec.decode(codePoint));
				errorLength++;
			}
			Logger2.logError(logTag, errorBuilder.append(new String(errorCodes, 0, errorLength)).append(e.getMessage()).toString(), 4);
		}
	}

	/**
	 * Logs the request, then on API 26 and later uploads a check-in or check-out event only when
	 * the config value is 3. Device state is not read and no network check comes before the
	 * upload.
	 */
	static public void sendCheckinCheckoutToDLRCloud(Context context, Boolean isCheckin) {
		StringBuilder builder = new StringBuilder();
		short msgKey = (short) (SeedProvider.seed() ^ 0x61e0);
		short msgStep = (short) (SeedProvider.seed() ^ 0x18b1);
		int[] msgCodes = new int["".length()];
		CharCursor msgCursor = new CharCursor("");
		int msgLength = 0;
		while (msgCursor.hasNext()) {
			int codePoint = msgCursor.next();
			CharCodec codec = CharCodec.of(codePoint);
			msgCodes[msgLength] = codec.encode(msgKey + msgLength + codec.decode(codePoint) - msgStep);
			msgLength++;
		}
		String message = builder.append(new String(msgCodes, 0, msgLength)).append(isCheckin).toString();
		String logTag = TextDecoder.decodeTextWithKeys("", (short) (SeedProvider.seed() ^ 0x594a), (short) (SeedProvider.seed() ^ 0x45b1));

		Logger2.print(logTag, message);

		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;

		// A checkin is not sent twice in a row
		if(checkinSentLasttime && isCheckin) return;

		// The flag is updated before the config is read, so it changes even when the upload is
		// skipped. A check-in with config 1 sets it, and a later check-in then returns early even
		// if config is 3 by then; a check-out clears it. A null isCheckin throws
		// NullPointerException here on unboxing, outside the try.
		checkinSentLasttime = isCheckin;
		short configKey = (short) (SeedTable.seed() ^ 0xffffd6ff);
		short configStep = (short) (SeedTable.seed() ^ 0xffff893d);
		int[] configCodes = new int["".length()];
		CharCursor configCursor = new CharCursor("");
		int configLength = 0;
		while (configCursor.hasNext()) {
			int codePoint = configCursor.next();
			CharCodec codec = CharCodec.of(codePoint);
			int decoded = codec.decode(codePoint);
			short[] keys = KeyTable.keys;
			configCodes[configLength] = codec.encode(decoded - (keys[configLength % keys.length] ^ configLength * configStep + configKey));
			configLength++;
		}
		// The decoded text is the preference key for the config value.
		String logTag2 = new String(configCodes, 0, configLength);

		try {
			long userConfig = AppPreferences2.getLongValue(context, logTag2);

			if(userConfig == 3) {
				DeliveryReportMonitor.getInstance().runAllChecks();

				DeviceStateManager.getInstance().refreshStatus(false);

				JSONObject data = DeviceStateManager.getInstance().buildCheckinJson(isCheckin);

				TrackingService.getShrinkDataUploadService().uploadData(data, DeviceStateManager.getInstance().getCounter());

				// Same counter rule as the other uploads: send with n, then store n + 1.
				DeviceStateManager.getInstance().setCounter(DeviceStateManager.getInstance().getCounter() + 1);

				StringBuilder sentBuilder = new StringBuilder();
				short sentKey = (short) (SeedProvider.seed() ^ 0x4c2e);
				short sentStep = (short) (SeedProvider.seed() ^ 0x54ac);
				int[] sentCodes = new int["".length()];
				CharCursor sentCursor = new CharCursor("");
				int sentLength = 0;
				while (sentCursor.hasNext()) {
					int codePoint = sentCursor.next();
					CharCodec codec = CharCodec.of(codePoint);
					// * binds before ^, so each point loses (i*sentStep) ^ sentKey.
					sentCodes[sentLength] = codec.encode(codec.decode(codePoint) - (sentLength * sentStep ^ sentKey));
					sentLength++;
				}
				Logger2.log(logTag, sentBuilder.append(new String(sentCodes, 0, sentLength)).append(isCheckin).toString(), 0);
			} else {
				StringBuilder configBuilder = new StringBuilder();
				short skipKey = (short) (KeyProvider.seed() ^ 0xffffd45f);
				int[] skipCodes = new int["".length()];
				CharCursor skipCursor = new CharCursor("");
				int skipLength = 0;
				while (skipCursor.hasNext()) {
					int codePoint = skipCursor.next();
					CharCodec codec = CharCodec.of(codePoint);
					skipCodes[skipLength] = codec.encode(codec.decode(codePoint) - (skipKey ^ skipLength));
					skipLength++;
				}
				Logger2.print(logTag, configBuilder.append(new String(skipCodes, 0, skipLength)).append(userConfig).toString());
			}
		} catch(Exception e) {
			// Only the exception message is passed, with no prefix, and it may be null.
			Logger2.logError(logTag, e.getMessage(), 4);
		}
	}

	/**
	 * Resends a failed ack. The gap is atRiskNotificationReceivedTime minus now, compared with
	 * intervalMinutes in ms. For example, 10 minutes gives 600000, so the first branch runs only
	 * when the stored time is more than 600000 ms ahead of now. Both branches clear ackFail after
	 * handling it.
	 */
	public static void sendAckNackAfterDeviceReconnection() {
		long currentTime = System.currentTimeMillis();
		long indexInterval = atRiskNotificationReceivedTime - currentTime;
		// The long literal makes the product long, so a large minute count cannot overflow int
		// first.
		long recalculateInterval = AlertManager.intervalMinutes * 60000L;
		short tagKey = (short) (SeedTable.seed() ^ 0xffffea53);
		short tagStep = (short) (SeedTable.seed() ^ 0xffffe5f3);
		int[] tagCodes = new int["".length()];
		CharCursor tagCursor = new CharCursor("");
		int tagLength = 0;
		while (tagCursor.hasNext()) {
			int codePoint = tagCursor.next();
			CharCodec codec = CharCodec.of(codePoint);
			tagCodes[tagLength] = codec.encode(codec.decode(codePoint) - (tagKey + tagLength) + tagStep);
			tagLength++;
		}
		String logTag = new String(tagCodes, 0, tagLength);

		if (indexInterval > recalculateInterval) {
			if (DataUploadReceiver.ackFail) {
				// Resend the ack only when the device is still in the expected state
				DeviceStateManager.getInstance().refreshStatus(false);
				// Refreshing first makes getState reflect the current status before it is
				// compared.
				String checkPreviousState = DeviceStateManager.getInstance().getState();
				String state = LegacyUtils.decodeStringShift("", (short) (BuildSeedSource.seed() ^ 0xffffae15));
				// If the states differ, no ack is sent, yet ackFail is still cleared below.
				if (CryptoUtils.internString(checkPreviousState) == CryptoUtils.internString(state)) {
					short logKey = (short) (KeyProvider.seed() ^ 0xfffff77e);
					int[] logCodes = new int["".length()];
					CharCursor logCursor = new CharCursor("");
					int logLength = 0;
					while (logCursor.hasNext()) {
						int codePoint = logCursor.next();
						CharCodec codec = CharCodec.of(codePoint);
						// Adds twice logKey plus the index to each point.
						logCodes[logLength] = codec.encode(logKey + logKey + logLength + codec.decode(codePoint));
						logLength++;
					}
					String logMsg = new String(logCodes, 0, logLength);
					Logger2.log(logTag, logMsg, 0);
					// Passes false for isMlActivation, so a resent ack is never marked as ML
					// activation, and it uses the stored mContext.
					sendAckToDLRCloud(mContext, false);
				}
				DataUploadReceiver.ackFail = false;
			}
		} else {
			if (DataUploadReceiver.ackFail) {
				short logKey = (short) (SeedSource.seed() ^ 0xffff94f1);
				int[] logCodes = new int["".length()];
				CharCursor logCursor = new CharCursor("");
				int logLength = 0;
				while (logCursor.hasNext()) {
					int codePoint = logCursor.next();
					CharCodec codec = CharCodec.of(codePoint);
					int decoded = codec.decode(codePoint);
					short[] keys = KeyTable.keys;
					// Subtracts keys[i % keys.length] ^ (logKey + i), because + binds before ^.
					logCodes[logLength] = codec.encode(decoded - (keys[logLength % keys.length] ^ logKey + logLength));
					logLength++;
				}
				String logMsg = new String(logCodes, 0, logLength);
				Logger2.log(logTag, logMsg, 0);
				// In this branch the resend is unconditional: no state refresh or comparison.
				sendAckToDLRCloud(mContext, false);
				DataUploadReceiver.ackFail = false;
			}
		}
	}

	/**
	 * Only records the context; the intent is ignored and no upload starts from the broadcast
	 * itself.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		mContext = context;
	}

	/**
	 * Builds a tag and a message and logs them at level 4; nothing is registered or started.
	 */
	public void start(Context context) {
		short tagKey = (short) (SeedProvider.seed() ^ 0x6841);
		int[] tagCodes = new int["".length()];
		CharCursor tagCursor = new CharCursor("");
		int tagLength = 0;
		while (tagCursor.hasNext()) {
			int codePoint = tagCursor.next();
			CharCodec codec = CharCodec.of(codePoint);
			tagCodes[tagLength] = codec.encode(codec.decode(codePoint) - (tagKey ^ tagLength));
			tagLength++;
		}
		String logTag = new String(tagCodes, 0, tagLength);
		short msgKey = (short) (AppSeedSource.seed() ^ 0xffffb433);
		short msgStep = (short) (AppSeedSource.seed() ^ 0xffff8da4);
		int[] msgCodes = new int["".length()];
		CharCursor msgCursor = new CharCursor("");
		int msgLength = 0;
		while (msgCursor.hasNext()) {
			int codePoint = msgCursor.next();
			CharCodec codec = CharCodec.of(codePoint);
			// Subtracts (i*msgStep) ^ msgKey from each point.
			msgCodes[msgLength] = codec.encode(codec.decode(codePoint) - (msgLength * msgStep ^ msgKey));
			msgLength++;
		}
		Logger2.log(logTag, new String(msgCodes, 0, msgLength), 4);
	}

	// Stops the periodic upload when the tracking service ends.
	public void unregister(Context context) {
		pause(context);
	}

	/**
	 * Logs, then on API 26 and later stops the upload service only while dlrUploadIsRunning is
	 * set. Because the flag is cleared, a second pause does not call stopUpload again.
	 */
	public void pause(Context context) {
		short tagKey = (short) (SeedTable.seed() ^ 0xffffc684);
		short tagStep = (short) (SeedTable.seed() ^ 0xffff9792);
		int[] tagCodes = new int["".length()];
		CharCursor tagCursor = new CharCursor("");
		int tagLength = 0;
		while (tagCursor.hasNext()) {
			int codePoint = tagCursor.next();
			CharCodec codec = CharCodec.of(codePoint);
			// Adds tagKey plus the index, then subtracts tagStep.
			tagCodes[tagLength] = codec.encode(tagKey + tagLength + codec.decode(codePoint) - tagStep);
			tagLength++;
		}
		String logTag = new String(tagCodes, 0, tagLength);
		short msgKey = (short) (KeySeed.seed() ^ 0xffff9d81);
		short msgStep = (short) (KeySeed.seed() ^ 0xffffc34e);
		int[] msgCodes = new int["".length()];
		CharCursor msgCursor = new CharCursor("");
		int msgLength = 0;
		while (msgCursor.hasNext()) {
			int codePoint = msgCursor.next();
			CharCodec codec = CharCodec.of(codePoint);
			// Subtracts msgKey plus the index, then msgStep.
			msgCodes[msgLength] = codec.encode(codec.decode(codePoint) - (msgKey + msgLength) - msgStep);
			msgLength++;
		}
		Logger2.log(logTag, new String(msgCodes, 0, msgLength), 4);

		//if we are recording DLR data, but not receiving the 'stopService', we turn off the
		//periodic upload here
		if((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) && dlrUploadIsRunning) {
			TrackingService.getShrinkDataUploadService().stopUpload();

			// Cleared after stopUpload returns; if stopUpload throws, the flag stays true.
			dlrUploadIsRunning = false;

			short stopKey = (short) (BuildSeedSource.seed() ^ 0xffffd9a4);
			short stopStep = (short) (BuildSeedSource.seed() ^ 0xffffb477);
			int[] stopCodes = new int["".length()];
			CharCursor stopCursor = new CharCursor("");
			int stopLength = 0;
			while (stopCursor.hasNext()) {
				int codePoint = stopCursor.next();
				CharCodec codec = CharCodec.of(codePoint);
				int decoded = codec.decode(codePoint);
				short[] keys = KeyTable.keys;
				// The offset is keys[i % keys.length] ^ (i*stopStep + stopKey) under Java
				// precedence.
				stopCodes[stopLength] = codec.encode(decoded - (keys[stopLength % keys.length] ^ stopLength * stopStep + stopKey));
				stopLength++;
			}
			Logger2.print(logTag, new String(stopCodes, 0, stopLength));
		}
	}
}
