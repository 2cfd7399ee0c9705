/*
 * Applies remote device settings from each Firestore document snapshot to local preferences in
 * AppPreferences2, and triggers the matching side effects on the TrackingService given at
 * construction. onEvent walks the snapshot's map as a fixed sequence of independent checks, run in
 * source order. Most checks compare the remote value with the stored one and write only when they
 * differ. Several checks write false or a default when their entry is absent, so removing a field
 * remotely switches its feature off. A local beaconConfigurationChange flag records whether any
 * scanner or beacon setting arrived, and at the end decides whether handleBeaconRanging runs.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.zebra.mdna.dg.DeviceGuardianApp;
import com.zebra.mdna.dg.TrackingService;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Firestore snapshot listener; it holds no state besides the service it drives, so every decision
 * is made from the incoming map and the stored preferences.
 */
public class DeviceSettingsListener implements EventListener<DocumentSnapshot> {
    /**
     * Service that receives the side effects: online-reporting restart, scanner start and stop,
     * device-name registration, device data sending and client toggle handling.
     */
    public final TrackingService tracker;

    public DeviceSettingsListener(TrackingService tracker) {
        this.tracker = tracker;
    }

    /**
     * The error argument is never read, and a null snapshot or a snapshot with null data does
     * nothing. Each block reads preferences that earlier blocks in the same call may already have
     * written.
     */
    @Override
    public void onEvent(DocumentSnapshot snapshot, FirebaseFirestoreException error) {
        if (snapshot != null) {
            // A snapshot served from the local cache is logged as such but is still applied like a
            // server one.
            Logger3.log(TrackingService.logTag, "" + snapshot.getMetadata().isFromCache());

            // Firestore returns null data when the document does not exist, and that skips every
            // setting below.
            Map<String, Object> data = snapshot.getData();
            if (data != null) {
                Logger3.logWithLevel(TrackingService.logTag, data.toString(), 2);

                if (data.containsKey("")) {
                    // Firestore hands whole numbers back as Long, hence the cast; a double or
                    // string value throws ClassCastException, and a present but null value throws
                    // NullPointerException on unboxing.
                    long value = (long) data.get("");
                    if(value != AppPreferences2.getOnlineIntervalSeconds(TrackingService.getContext())) {
                        // Only intervals above 20 seconds are accepted: 20 is rejected and logged,
                        // while 21 is stored and online reporting is restarted so the new interval
                        // takes effect. The int cast assumes the value fits in an int.
                        if(value > 20) {
                            AppPreferences2.saveOnlineIntervalSeconds(TrackingService.getContext(), (int) value);
                            TrackingService.restartOnlineReporting(tracker);
                        }else{
                            Logger3.log(TrackingService.logTag, "");
                        }
                    }
                }

                // The stored flag follows the remote one, and an absent entry forces it to false
                // instead of keeping the last value.
                if (data.containsKey("")){
                    boolean isOn = (boolean) data.get("");
                    Logger3.log(TrackingService.logTag, "" + isOn);
                    AppPreferences2.saveFlag(TrackingService.getContext(), "", isOn);
                } else {
                    AppPreferences2.saveFlag(TrackingService.getContext(), "", false);
                }

                if(data.containsKey("")){
                    boolean isOn = (boolean) data.get("");
                    boolean present = AppPreferences2.getFlag(TrackingService.getContext(), "");
                    Logger3.log(TrackingService.logTag, "" + isOn);
                    Logger3.log(TrackingService.logTag, "" + present);

                    // The preference is written only on a difference, but the actions below run on
                    // every event that carries the entry.
                    if (isOn != present) {
                        AppPreferences2.saveFlag(TrackingService.getContext(), "", isOn);
                        Logger3.log(TrackingService.logTag, "" + AppPreferences2.getFlag(TrackingService.getContext(), ""));
                    }

                    // While the flag is true, each event posts another PingTask on the main looper
                    // after 2000 ms and registers for device-name changes again; false
                    // unregisters.
                    if(isOn) {
                        new Handler(Looper.getMainLooper()).postDelayed(new PingTask(this), 2000);
                        tracker.deviceNameProcessor.registerForDeviceNameChange();
                    }else{
                        tracker.deviceNameProcessor.unRegisterForDeviceNameChange();
                    }
                }

                if(data.containsKey("")){
                    // Both branches store the received value, and an absent entry stores false, so
                    // SSO is configured only while the document says so.
                    boolean isSSONeeded = (boolean) data.get("");
                    Logger3.logWithLevel(TrackingService.logTag, "" + isSSONeeded, 0);
                    if(isSSONeeded) {
                        AppPreferences2.saveSsoConfigured(TrackingService.getContext(), isSSONeeded);
                    }else{
                        AppPreferences2.saveSsoConfigured(TrackingService.getContext(), false);
                    }
                }else{
                    AppPreferences2.saveSsoConfigured(TrackingService.getContext(), false);
                }

                if(data.containsKey("")){
                    long ssoServiceProvider = (long) data.get("");
                    int value = AppPreferences2.getSsoProvider(TrackingService.getContext());
                    Logger3.log(TrackingService.logTag, "" + ssoServiceProvider);
                    Logger3.log(TrackingService.logTag, "" + value);
                    // The stored int is widened to long for the comparison, and the remote value
                    // is narrowed back to int when saved.
                    if(ssoServiceProvider != value){
                        AppPreferences2.saveSsoProvider(TrackingService.getContext(), (int)ssoServiceProvider);
                    }
                }

                if(data.containsKey("")){
                    boolean isCheckoutNeeded = (boolean) data.get("");
                    boolean value = AppPreferences2.getFlag(TrackingService.getContext(), "");
                    Logger3.log(TrackingService.logTag, "" + isCheckoutNeeded);
                    Logger3.log(TrackingService.logTag, "" + value);
                    if(isCheckoutNeeded != value){
                        AppPreferences2.saveFlag(TrackingService.getContext(), "", isCheckoutNeeded);
                    }
                }else{
                    // With the entry absent, the flag is reset to false on every event, not only
                    // when it was set.
                    AppPreferences2.saveFlag(TrackingService.getContext(), "", false);
                }

                if(data.containsKey("")){
                    // Stored on every event without comparing with the current value; absence
                    // stores false.
                    boolean isReturnNeeded = (boolean) data.get("");
                    Logger3.logWithLevel(TrackingService.logTag, "" + isReturnNeeded, 0);
                    AppPreferences2.saveFlag(TrackingService.getContext(), "", isReturnNeeded);
                }else{
                    Logger3.logWithLevel(TrackingService.logTag,"", 0);
                    AppPreferences2.saveFlag(TrackingService.getContext(), "", false);
                }

                if(data.containsKey("")){
                    boolean isCheckoutNeeded = (boolean) data.get("");
                    Logger3.logWithLevel(TrackingService.logTag, "" + isCheckoutNeeded, 0);
                    AppPreferences2.saveFlag(TrackingService.getContext(), "", isCheckoutNeeded);
                    // Once the flag is saved, a non-empty passcode salt is processed again. This
                    // happens on every event carrying the entry, even when nothing changed, and it
                    // reads from the application context rather than the service context.
                    String passCode = AppPreferences2.getPasscodeSalt(DeviceGuardianApp.appContext);
                    if(passCode != null && !passCode.isEmpty()){
                        DeviceGuardianUtils.processPasscode(passCode);
                    }
                }else{
                    Logger3.logWithLevel(TrackingService.logTag, "", 0);
                    AppPreferences2.saveFlag(TrackingService.getContext(), "", false);
                }

                if(data.containsKey("")){
                    boolean enableHSB = (boolean) data.get("");
                    boolean enabled = AppPreferences2.getFlag(TrackingService.getContext(), "");
                    // Written only on a difference; an absent entry leaves the stored value
                    // untouched.
                    if (enableHSB != enabled) {
                        AppPreferences2.saveFlag(TrackingService.getContext(), "", enableHSB);
                    }
                }

                if(data.containsKey("")){
                    // The whole map is handed over, not just the one entry that triggered the
                    // call.
                    TrackingService.applyRemoteSettings(tracker, data);
                }

                if(data.containsKey(("")) ){
                    // toString accepts any value type, such as a number or a string; a present but
                    // null value throws NullPointerException here.
                    String newCheckOutPrefix = data.get("").toString();
                    Logger3.log(TrackingService.logTag, "" + newCheckOutPrefix);
                    String currentCheckOutPrefix = AppPreferences2.getPasscodes(TrackingService.getContext());
                    Logger3.log(TrackingService.logTag, "" + currentCheckOutPrefix);
                    // Objects.equals also covers a null stored prefix, so the first received value
                    // is always saved.
                    if(!Objects.equals(currentCheckOutPrefix,newCheckOutPrefix)) {
                        AppPreferences2.saveCheckoutPrefix(TrackingService.getContext(), newCheckOutPrefix);
                    }
                }

                if(data.containsKey("")){
                    boolean isFieldTestNeeded = (boolean) data.get("");
                    boolean present = AppPreferences2.getFlag(TrackingService.getContext(), "");
                    if (isFieldTestNeeded != present) {
                        AppPreferences2.saveFlag(TrackingService.getContext(), "", isFieldTestNeeded);
                    }
                }

                // Set by the off-time entry, the scanner entry and the beacon sub-entries; at the
                // end it decides whether ranging is refreshed when the beacon map carries no
                // ranging entry.
                boolean beaconConfigurationChange = false;
                if(data.containsKey("")){
                    long offTime = (long) data.get("");
                    Logger3.log(TrackingService.logTag, "" + offTime);
                    if(offTime != AppPreferences2.getIdleDefault(TrackingService.getContext())){
                        AppPreferences2.saveLowBatteryThreshold(TrackingService.getContext(), (int) offTime);
                        // While the device is charging, the automation side is told the
                        // configuration changed.
                        if (AppPreferences2.isCharging(TrackingService.getContext())){
                            TrackingService.reportDeviceEventChangeForAutomation(TrackingService.getContext());
                        }
                        // 9999 is handled as the disabled value: after storing it,
                        // handleOffTimeDisabled runs. Other new values are only stored.
                        if(offTime == 9999L){
                            TrackingService.handleOffTimeDisabled(tracker);
                        }
                    }
                    // Marked whenever the entry is present, even if the value was unchanged.
                    beaconConfigurationChange = true;
                }

                if(data.containsKey("")){
                    long idleTime = (long) data.get("");
                    // Stored only when the value differs; an absent entry leaves the stored value
                    // as it is.
                    if(idleTime != AppPreferences2.getIdleThreshold(TrackingService.getContext())){
                        AppPreferences2.saveIdleThreshold(TrackingService.getContext(), (int) idleTime);
                    }
                }

                if(data.containsKey("")){
                    long onTimeDefault = (long) data.get("");
                    // Same compare-then-save pattern; an absent entry changes nothing.
                    if(onTimeDefault != AppPreferences2.getLowBatteryDefault(TrackingService.getContext())){
                        AppPreferences2.saveDisconnectThreshold(TrackingService.getContext(), (int) onTimeDefault);
                    }
                }

                if(data.containsKey("")){
                    boolean bluetoothInfoNeeded = (boolean) data.get("");
                    boolean present = AppPreferences2.getFlag(TrackingService.getContext(), "");
                    Logger3.log(TrackingService.logTag, "" + present);
                    // Only a difference is written; the received value itself is not logged here.
                    if (bluetoothInfoNeeded != present) {
                        AppPreferences2.saveFlag(TrackingService.getContext(), "", bluetoothInfoNeeded);
                    }
                }

                if(data.containsKey("")){
                    boolean isCheckoutNeeded = (boolean) data.get("");
                    boolean present = AppPreferences2.getFlag(TrackingService.getContext(), "");
                    // The received and stored flags are joined into the current site id string for
                    // the log and the log file before any write happens.
                    TrackingService.setCurrentSiteId("" + isCheckoutNeeded + "" + present);
                    Logger3.log(TrackingService.logTag, TrackingService.getCurrentSiteId());
                    FileLogger.writeLog(TrackingService.logTag+TrackingService.getCurrentSiteId());
                    // handleFeatureDisabled runs only on a true-to-false transition. For example,
                    // stored true and received false saves false and disables the feature;
                    // received false with stored false does nothing.
                    if(isCheckoutNeeded != present) {
                        AppPreferences2.saveFlag(TrackingService.getContext(), "", isCheckoutNeeded);
                        if(!isCheckoutNeeded){
                            TrackingService.handleFeatureDisabled(tracker);
                        }
                    }
                }

                if(data.containsKey("")){
                    boolean reportAnalyticsFlag = (boolean) data.get("");
                    boolean present = AppPreferences2.getFlag(TrackingService.getContext(), "");
                    // Same logging pattern as above; the analytics flag is written only on a
                    // difference and triggers no other action.
                    TrackingService.setCurrentSiteId("" +  reportAnalyticsFlag + "" + present);
                    Logger3.log(TrackingService.logTag, TrackingService.getCurrentSiteId());
                    FileLogger.writeLog(TrackingService.logTag+TrackingService.getCurrentSiteId());
                    if(reportAnalyticsFlag != present) {
                        AppPreferences2.saveFlag(TrackingService.getContext(), "", reportAnalyticsFlag);
                    }
                }

                if(data.containsKey("")){
                    boolean startFieldDetectionNeeded = (boolean) data.get("");
                    // The flag is saved only on a difference, but the motion trigger is acted on
                    // for every event that carries the entry.
                    if(startFieldDetectionNeeded != AppPreferences2.getFlag(TrackingService.getContext() , "")){
                        AppPreferences2.saveFlag(TrackingService.getContext() , "", startFieldDetectionNeeded);
                    }
                    if (startFieldDetectionNeeded) {
                        // Registration is skipped while a scan is already running; false always
                        // unregisters, even if not registered.
                        if(!TrackingService.isScanRunningAlias()){
                            MotionTrigger.getInstance(TrackingService.getContext()).register();
                        }
                    }else {
                        MotionTrigger.getInstance(TrackingService.getContext()).unregister();
                    }
                }

                if (data.containsKey("")) {
                    // The cast is unchecked, so a value of another shape surfaces later at its
                    // first use rather than here.
                    HashMap<String,HashMap<String, Object>> rules = (HashMap<String,HashMap<String, Object>>) data.get("");
                    HashMap<String,HashMap<String, Object>> oldRule = AppPreferences2.getScanResults(TrackingService.getContext());
                    TrackingService.setCurrentSiteId("" + ( rules != oldRule ));
                    Logger3.log(TrackingService.logTag, TrackingService.getCurrentSiteId());
                    FileLogger.writeLog(TrackingService.logTag+TrackingService.getCurrentSiteId());
                    if(rules != oldRule) {
                        // New rules are saved and, while charging, reported to automation in the
                        // same way as an off-time change.
                        AppPreferences2.saveRules(TrackingService.getContext(), rules);
                        if (AppPreferences2.isCharging(TrackingService.getContext())){
                            TrackingService.reportDeviceEventChangeForAutomation(TrackingService.getContext());
                        }
                    }
                }

                if (data.containsKey("")) {
                    // The nested map is read only when it is non-null and carries its entry.
                    Map<String, Object> conf = (Map<String, Object>) data.get("");
                    if(conf != null) {
                        if (conf.containsKey("")) {
                            try {
                                // The number 1 means true and any other number means false; for
                                // example, 0 or 2 both give false. A non-Long or null value is
                                // caught and logged, and the stored flag is left unchanged.
                                boolean value = ((long) conf.get("")) == 1;
                                if (value != AppPreferences2.getFlag(TrackingService.getContext(), "")) {
                                    AppPreferences2.saveFlag(TrackingService.getContext(), "", value);
                                    Logger3.log(TrackingService.logTag, "" + value);
                                }
                            } catch (Exception e) {
                                Logger3.logErrorWithLevel(TrackingService.logTag, e.getMessage(), 4);
                            }
                        }
                    }
                }

                if(data.containsKey("")){
                    long rebootTime = (long) data.get("");
                    int present = AppPreferences2.getIntValue(TrackingService.getContext(), "");
                    Logger3.log(TrackingService.logTag, "" + present);
                    Logger3.log(TrackingService.logTag, "" + rebootTime);
                    // Any new value is stored, and only the values 1 and 2 trigger extra work,
                    // decided from the previous stored value.
                    if(rebootTime != present) {
                        AppPreferences2.saveInt(TrackingService.getContext(), "", (int) rebootTime);
                        if (rebootTime == 1L) {
                            Logger3.log(TrackingService.logTag, "");
                            // Moving to 1 from 0, 2 or 3 reactivates reporting and location and
                            // saves a site name. For example, stored 3 and received 1 saves 1 and
                            // turns both on, while stored 1 and received 1 does nothing.
                            if (present == 2 || present == 0 || present == 3) {
                                Logger3.log(TrackingService.logTag, "");
                                TrackingService.setReportingActive(tracker, true);
                                TrackingService.setLocationActive(tracker, true);
                                AppPreferences2.saveSiteName(TrackingService.getContext(), "");
                            }
                        } else if (rebootTime == 2L) {
                            // Moving to 2 from any other value commits a string preference; the
                            // condition is always true here, because unchanged values never reach
                            // this point.
                            if (present != 2) {
                                Logger3.log(TrackingService.logTag, "");
                                AppPreferences2.commitString(TrackingService.getContext(), "", "");
                            }
                        }
                    }
                }

                Logger3.log(TrackingService.logTag, "" + AppPreferences2.getCheckoutCount(TrackingService.getContext()));
                // Runs on every event whatever the data holds. While the checkout count is 2, each
                // event starts reporting from a new IpAddressMonitor instance.
                if(AppPreferences2.getCheckoutCount(TrackingService.getContext()) == 2){
                    IpAddressMonitor ipAddressMonitor = new IpAddressMonitor();
                    ipAddressMonitor.startReporting();
                }

                if(data.containsKey("")){
                    long debugLevel = (long) data.get("");
                    // The int stored value is widened for the comparison; the new level is
                    // narrowed to int when saved.
                    if(debugLevel != AppPreferences2.getIntValue(TrackingService.getContext(), "")){
                        AppPreferences2.saveInt(TrackingService.getContext(), "", (int)debugLevel);
                    }
                }

                // A present entry whose value is not 3 clears the site flag. An absent entry, or
                // the value 3, takes the else branch that reads the site data. For example, 1
                // clears the flag and 3 processes the site map. A present but null value throws on
                // unboxing.
                if(data.containsKey("") && (long)data.get("") != 3){
                    Logger3.log(TrackingService.logTag, "" +  data.containsKey(""));
                    if(data.containsKey("")) {
                        if(AppPreferences2.getFlag(TrackingService.getContext(), "")) {
                            AppPreferences2.saveFlag(TrackingService.getContext(), "", false);
                        }
                    }
                } else{
                    if(data.containsKey("")){
                        // Unchecked cast; a present but null site map throws NullPointerException
                        // at the first get below.
                        Map<String, Object> siteData = (Map<String, Object>) data.get("");
                        boolean present = AppPreferences2.getFlag(TrackingService.getContext(), "");
                        if(! present){
                            // Turns the site flag on before the address and name are compared.
                            AppPreferences2.saveFlag(TrackingService.getContext(), "", true);
                        }
                        String siteAddr = (String) siteData.get("");
                        String siteName = (String) siteData.get("");
                        boolean isChecked = false;
                        String presentSiteAddr = AppPreferences2.getStringValue(TrackingService.getContext(), "");
                        // The stored value is the receiver of equals, so a null remote address
                        // counts as a change and is committed.
                        if( ! presentSiteAddr.equals(siteAddr)) {
                            isChecked = true;
                            AppPreferences2.commitString(TrackingService.getContext(), "", siteAddr);
                        }
                        String presentSiteName =  AppPreferences2.getStringValue(TrackingService.getContext(), "");
                        if( ! presentSiteName.equals(siteName)) {
                            isChecked = true;
                            AppPreferences2.commitString(TrackingService.getContext(), "", siteName);
                        }
                        // isChecked collects both comparisons, so device data is sent once even
                        // when both the address and the name changed.
                        if(isChecked) {
                            Logger3.log(TrackingService.logTag, "");
                            tracker.sendDeviceData();
                        }
                    }else{
                        if(AppPreferences2.getFlag(TrackingService.getContext(), "")) {
                            AppPreferences2.saveFlag(TrackingService.getContext(), "", false);
                        }
                    }

                }
                if(data.containsKey("")) {
                    // Starts at 0, so the first log line always shows 0 before parsing.
                    float batteryLevel = 0 ;
                    Logger3.log(TrackingService.logTag, "" + batteryLevel);

                    String key = "";
                    try {
                        // Parsing the toString form accepts both numbers and strings; for example,
                        // Long 15 becomes "15" and then 15.0f. A null or non-numeric value leaves
                        // 0, which is then compared and may be stored.
                        batteryLevel = Float.parseFloat(data.get(key).toString());
                    } catch (Exception e ){
                        // a missing or non-numeric value keeps the level at 0
                    }

                    float presentBatteryLevel = AppPreferences2.getFloatValue(TrackingService.getContext(), "");
                    Logger3.log(TrackingService.logTag, "" + presentBatteryLevel);
                    Logger3.log(TrackingService.logTag, "" + batteryLevel);
                    // Exact float comparison: only a real change saves the level and reschedules
                    // the reminders.
                    if (batteryLevel != presentBatteryLevel) {
                        Logger3.log(TrackingService.logTag, "" + batteryLevel);
                        AppPreferences2.saveFloat(TrackingService.getContext(), "" , batteryLevel);
                        ReminderScheduler.getInstance(TrackingService.getContext()).reschedule();
                    }

                }

                // Receives the whole map on every event, after the site and battery handling and
                // before the scanner and beacon handling.
                TrackingService.applyAdditionalSettings(tracker, data);

                // ranging is refreshed when the ranging entry is present, or when any beacon-related setting was received
                boolean rangingNeeded = true;
                if(data.containsKey("")){
                    boolean enableBLEScanner = (boolean) data.get("");
                    // The comparison reads isScannerEnabled, while the write goes through
                    // saveFlag.
                    if( enableBLEScanner != AppPreferences2.isScannerEnabled(TrackingService.getContext())){
                        AppPreferences2.saveFlag(TrackingService.getContext(), "", enableBLEScanner);
                    }
                    Logger3.log(TrackingService.logTag, "" + enableBLEScanner);
                    beaconConfigurationChange = true;
                    // The scanner is started or stopped on every event that carries the entry,
                    // even if the value is unchanged, and the entry always counts as a beacon
                    // change.
                    if(enableBLEScanner) {
                        TrackingService.startScanner(tracker);
                    }  else {
                        TrackingService.stopScanner(tracker);
                    }
                }

                if(data.containsKey("")){
                    long scanTime = (long) data.get("");
                    if(scanTime != AppPreferences2.getIntValue(TrackingService.getContext(), "")) {
                        AppPreferences2.saveInt(TrackingService.getContext(), "", (int) scanTime);
                    }
                }else{
                    // An absent scan time is reset to 5 on every event.
                    AppPreferences2.saveInt(TrackingService.getContext(), "", 5);
                }

                if(data.containsKey("")){
                    // Unchecked cast; a present but null beacon map throws NullPointerException at
                    // the first containsKey.
                    Map<String, Object> beaconConfig = (Map<String,Object>) data.get("");
                    if(beaconConfig.containsKey("")) {
                        boolean enableScanRssi = (boolean) beaconConfig.get("");
                        boolean present = AppPreferences2.getFlag(TrackingService.getContext(), "");
                        Logger3.log(TrackingService.logTag, "" + enableScanRssi);
                        if (enableScanRssi != present) {
                            AppPreferences2.saveFlag(TrackingService.getContext(), "", enableScanRssi);
                        }
                        // Each beacon sub-entry that is present marks a change even when its value
                        // was unchanged, except min and max, which mark one only on a real
                        // difference.
                        beaconConfigurationChange = true;
                    }

                    if(beaconConfig.containsKey("")) {
                        String bleName = (String) beaconConfig.get("");
                        String prevBleName = AppPreferences2.getStringValue(TrackingService.getContext(), "");
                        Logger3.log(TrackingService.logTag, "" + bleName);
                        if (!bleName.equals(prevBleName)) {
                            AppPreferences2.commitString(TrackingService.getContext(), "", bleName);
                        }
                        beaconConfigurationChange = true;
                    }

                    if(beaconConfig.containsKey("")) {
                        boolean enableUuid = (boolean) beaconConfig.get("");
                        boolean present = AppPreferences2.getFlag(TrackingService.getContext(), "");
                        Logger3.log(TrackingService.logTag, "" + enableUuid);
                        if (enableUuid != present) {
                            AppPreferences2.saveFlag(TrackingService.getContext(), "", enableUuid);
                        }
                        beaconConfigurationChange = true;
                    }

                    if(beaconConfig.containsKey("")) {
                        String serviceUuidKey = (String) beaconConfig.get("");
                        String presentServiceUUIDKey = AppPreferences2.getStringValue(TrackingService.getContext(), "");
                        Logger3.log(TrackingService.logTag, "" + serviceUuidKey);
                        if (!serviceUuidKey.equals(presentServiceUUIDKey)) {
                            AppPreferences2.commitString(TrackingService.getContext(), "", serviceUuidKey);
                        }
                        beaconConfigurationChange = true;
                    }

                    if(beaconConfig.containsKey("")) {
                        boolean enableMac = (boolean) beaconConfig.get("");
                        boolean enableMacDefault = AppPreferences2.getFlag(TrackingService.getContext(), "");
                        Logger3.log(TrackingService.logTag, "" + enableMac);
                        if (enableMac != enableMacDefault) {
                            AppPreferences2.saveFlag(TrackingService.getContext(), "", enableMac);
                        }
                        beaconConfigurationChange = true;
                    }

                    if(beaconConfig.containsKey("")) {
                        String stringSetting = (String) beaconConfig.get("");
                        String presentStringSetting = AppPreferences2.getStringValue(TrackingService.getContext(), "");
                        Logger3.log(TrackingService.logTag, "" + stringSetting);
                        // A null string is never stored, but its presence still marks a beacon
                        // change.
                        if (stringSetting != null && !stringSetting.equals(presentStringSetting)) {
                            AppPreferences2.commitString(TrackingService.getContext(), "", stringSetting);
                        }
                        beaconConfigurationChange = true;
                    }

                    if(beaconConfig.containsKey("")) {
                        String otherStringSetting = (String) beaconConfig.get("");
                        String presentOtherStringSetting = AppPreferences2.getStringValue(TrackingService.getContext(), "");
                        Logger3.log(TrackingService.logTag, "" + otherStringSetting);
                        if (otherStringSetting != null && !otherStringSetting.equals(presentOtherStringSetting)) {
                            AppPreferences2.commitString(TrackingService.getContext(), "", otherStringSetting);
                        }
                        beaconConfigurationChange = true;
                    }

                    if(beaconConfig.containsKey("")){
                        long beaconMinVal = (long) beaconConfig.get("");
                        long presentBeaconMin = AppPreferences2.getIntValue(TrackingService.getContext(), "");
                        Logger3.log(TrackingService.logTag , "" + beaconMinVal);
                        if(beaconMinVal != presentBeaconMin ) {
                            AppPreferences2.saveInt(TrackingService.getContext(), "", (int)beaconMinVal);
                            // A new minimum restarts ranging at once only if the previous stored
                            // value was non-negative. For example, stored -1 and received 5 saves
                            // 5 without a restart here; the change flag still leads to
                            // handleBeaconRanging at the end.
                            if(presentBeaconMin >= 0){
                                TrackingService.startOrStopRanging(true);
                            }
                            beaconConfigurationChange = true;
                        }
                    }

                    if(beaconConfig.containsKey("")){
                        long beaconMaxVal = (long) beaconConfig.get("");
                        long presentBeaconMax = AppPreferences2.getIntValue(TrackingService.getContext(), "");
                        Logger3.log(TrackingService.logTag , "" + beaconMaxVal);
                        if(beaconMaxVal != presentBeaconMax ) {
                            AppPreferences2.saveInt(TrackingService.getContext(), "", (int)beaconMaxVal);
                            // Same rule as the minimum: a restart happens only when the previous
                            // stored maximum was non-negative, and the change is flagged in either
                            // case.
                            if(presentBeaconMax >= 0){
                                TrackingService.startOrStopRanging(true);
                            }
                            beaconConfigurationChange = true;
                        }
                    }

                    if(beaconConfig.containsKey("")){
                        long beaconDiffVal = (long) beaconConfig.get("");
                        long presentBeaconDiff = AppPreferences2.getIntValue(TrackingService.getContext(),"");
                        Logger3.log(TrackingService.logTag , "" + beaconDiffVal);
                        // Unlike min and max, a new difference value restarts ranging whatever the
                        // previous value was, and the entry's presence alone marks a change.
                        if(beaconDiffVal != presentBeaconDiff ) {
                            AppPreferences2.saveInt(TrackingService.getContext() , "" ,(int)beaconDiffVal);
                            TrackingService.startOrStopRanging(true);
                        }
                        beaconConfigurationChange = true;
                    }

                    if(beaconConfig.containsKey("")){
                        boolean beaconRanging = (boolean) beaconConfig.get("");
                        boolean currentBeaconRanging = AppPreferences2.getFlag(TrackingService.getContext(), "");
                        Logger3.log(TrackingService.logTag , "" + beaconRanging);
                        // When the ranging entry is present, rangingNeeded stays true, so
                        // handleBeaconRanging runs even when the value is unchanged.
                        if(beaconRanging != currentBeaconRanging){
                            AppPreferences2.saveFlag(TrackingService.getContext(), "",beaconRanging);
                        }

                    } else {
                        // Without a ranging entry, ranging is refreshed only if an off-time,
                        // scanner or beacon setting was received in this event.
                        rangingNeeded = beaconConfigurationChange;
                    }

                } else {
                    // With no beacon map at all, only the off-time entry or the scanner entry can
                    // have marked a change.
                    rangingNeeded = beaconConfigurationChange;
                }
                Logger3.log(TrackingService.logTag , "" + rangingNeeded);
                if(rangingNeeded){
                    TrackingService.handleBeaconRanging();
                }

                if(data.containsKey("")){
                    Logger3.log(TrackingService.logTag, "");
                    boolean enable = (boolean) data.get("");
                    boolean present = AppPreferences2.getFlag(TrackingService.getContext(), "");
                    // On a change, the client is reset before the new flag is saved, and the
                    // service is notified last, when the saved value is already in place.
                    if(enable != present) {
                        Logger3.log(TrackingService.logTag, "" + enable);
                        ClientFactory.createClient().reset();
                        AppPreferences2.saveFlag(TrackingService.getContext(), "", enable);
                        TrackingService.onClientToggleChanged(tracker);
                    }
                }else {
                    // An absent entry with a stored key resets the client if the flag was on, then
                    // removes the key, so later events without the entry do nothing here.
                    if (AppPreferences2.containsKey(TrackingService.getContext(), "")) {
                        if (AppPreferences2.getFlag(TrackingService.getContext(), "")) {
                            ClientFactory.createClient().reset();
                        }
                        AppPreferences2.removeKey(TrackingService.getContext(), "");
                    }
                }

            }
        }
    }
}
