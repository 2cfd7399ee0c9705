/*
 * Ranges Bluetooth beacons in one fixed region through the AltBeacon library and turns beacons
 * without an active notification into ongoing Android notifications. startBeaconManager sets the
 * scan timing, starts ranging and binds this object as the library's consumer. When the service
 * connects, onBeaconServiceConnect installs a BeaconRangeNotifier, which calls back through the
 * static accessors at the end of the class to stamp seen times, compare beacon sets, fetch details
 * online or notify offline beacons. Lists of notified beacons, the scan list and the last ranged
 * beacons are persisted through AppPreferences2. The static notification builder and manager are
 * shared by postBeaconNotification and updateNotificationText, so an update only works after a
 * post has set them.
 */
package app.util;

import android.app.ActivityOptions;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.zebra.mdna.dg.DeviceGuardianApp;
import com.zebra.mdna.dg.MainActivity;
import com.zebra.mdna.dg.R;
import com.zebra.mdna.dg.TrackingService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.Identifier;
import org.altbeacon.beacon.InternalBeaconConsumer;
import org.altbeacon.beacon.Region;

/**
 * Implements InternalBeaconConsumer so that BeaconManager.bindInternal can attach to this object
 * directly; the Android service binding hooks near the end only log or return false.
 */
public class BeaconNotifier implements InternalBeaconConsumer {

    // Declare variables shared across methods.
    public final Region region;
    /**
     * Stays null until startBeaconManager runs, which is why unbindBeaconManager checks it before
     * use.
     */
    public BeaconManager beaconManager;
    /**
     * Starts as the application context; postBeaconNotification replaces it with the app-wide
     * context before reading preferences.
     */
    public Context context;
    /**
     * Set true before a detail request in fetchBeaconDetails and reset by that request's callback,
     * so a new range event is ignored while a request is outstanding.
     */
    public boolean busy;

    /**
     * Created by the first getInstance call and reused after that; the Context passed to later
     * calls is ignored.
     */
    public static BeaconNotifier instance;

    public static final String logTag;
    public static final String logSuffix;

    /**
     * Holds the builder of the most recent post; updateNotificationText rewrites its title and
     * text, so the update inherits the last post's channel, icon and content intent.
     */
    public static NotificationCompat.Builder notificationBuilder;
    /**
     * Written by the network-check callback in postBeaconNotification and read when the builder is
     * filled in.
     */
    public static String contentText;
    /**
     * Looked up once on the first post and kept for later posts and updates.
     */
    public static NotificationManager notificationManager;

    static {
        short s = (short) (rZr.lr() ^ 0xfffff0a2);
        int[] is = new int["".length()];
        Vx vx = new Vx("");
        int i = 0;
        while (vx.FKw()) {
            int lKw = vx.lKw();
            xr xr1 = xr.lr(lKw);
            is[i] = xr1.kfF(xr1.dfF(lKw) - (s + s + i));
            i++;
        }
        logTag = new String(is, 0, i);
        short s1 = (short) (Ax.lr() ^ 0xfffffb0d);
        int[] is1 = new int["".length()];
        Vx vx1 = new Vx("");
        int i1 = 0;
        while (vx1.FKw()) {
            int lKw = vx1.lKw();
            xr xr1 = xr.lr(lKw);
            is1[i1] = xr1.kfF(s1 + s1 + i1 + xr1.dfF(lKw));
            i1++;
        }
        logSuffix = new String(is1, 0, i1);
    }


    /**
     * Parses the two region identifiers, computes the region's unique ID string, clears busy and
     * keeps only the application context.
     */
    public BeaconNotifier(Context context) {

        Identifier beaconID1 = Identifier.parse(OLE.Kr("", (short) (hv.lr() ^ 0xffffef73)));
        Identifier beaconID2 = Identifier.parse(mLE.zr("", (short) (fQr.lr() ^ 0x3513)));

        short s = (short) (HTr.lr() ^ 0x62e5);
        int[] is = new int["".length()];
        Vx vx = new Vx("");
        int i = 0;
        while (vx.FKw()) {
            int lKw = vx.lKw();
            xr xr1 = xr.lr(lKw);
            is[i] = xr1.kfF(s + s + s + i + xr1.dfF(lKw));
            i++;
        }
        // Region arguments are (uniqueId, id1, id2, id3): passing null as id1 makes the region
        // match any first identifier, while beaconID1 and beaconID2 must match the second and
        // third.
        this.region = new Region(new String(is, 0, i), null, beaconID1, beaconID2);
        busy = false;

        // Keeping the application context instead of the caller's context stops this long-lived
        // singleton from holding on to an Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Lazily creates the shared instance on first use; the range notifier and services reach the
     * same object through it.
     */
    public static BeaconNotifier getInstance(Context context) {
        if (instance == null) {
            instance = new BeaconNotifier(context);
        }
        return instance;
    }

    /**
     * Builds and posts one ongoing notification for a beacon. It picks the sound, title and body
     * text, makes a content PendingIntent keyed by notificationID, and on Android O and later
     * creates a notification channel configured from the light, vibration and sound preferences.
     * On success it appends beaconUUID and notificationID to the two persisted lists.
     * beaconDistance is accepted but not read here.
     */
    public void postBeaconNotification(String beaconUUID, String beaconModel, String beaconFriendlyName, String beaconDistance, int notificationID,String networkStatus, String unknownID){

        short s = (short) (QMr.lr() ^ 0xffffa1ce);
        int[] is = new int["".length()];
        Vx vx = new Vx("");
        int i = 0;
        while (vx.FKw()) {
            int lKw = vx.lKw();
            xr xr1 = xr.lr(lKw);
            is[i] = xr1.kfF(s + i + xr1.dfF(lKw));
            i++;
        }
        String tag = new String(is, 0, i);
        Logger3.log(tag, ALE.pU("", (short) (Ax.lr() ^ 0xffff8c69), (short) (Ax.lr() ^ 0xffffc806)), 0);

        // Preferences below are read through this app-wide context rather than the one from the
        // constructor.
        context = DeviceGuardianApp.appContext;
        // These two lists are kept parallel: the UUID at position k belongs to the notification ID
        // at position k, and updateNotificationText relies on that pairing.
        List<String> notificationList = AppPreferences2.getActiveNotifications(context);
        List<Integer> notificationIds = AppPreferences2.getNotificationIds(context);
        String soundKey = TLE.xr("", (short) (wPr.lr() ^ 0xffffb7a6));
        String playThis = AppPreferences2.getStringValue(context, soundKey);
        short s4 = (short) (hv.lr() ^ 0xffffd697);
        int[] is1 = new int["".length()];
        Vx vx1 = new Vx("");
        int i1 = 0;
        while (vx1.FKw()) {
            int lKw = vx1.lKw();
            xr xr1 = xr.lr(lKw);
            is1[i1] = xr1.kfF(xr1.dfF(lKw) - (s4 + s4 + s4 + i1));
            i1++;
        }
        String defaultValue = new String(is1, 0, i1);
        Uri notificationSound;

        // When the stored sound equals defaultValue (case-insensitive) the system default
        // notification sound is used; otherwise the stored value is looked up as a ringtone title.
        if(playThis.equalsIgnoreCase(defaultValue)){
            notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        }else{
            notificationSound = null;
            // Each ringtone whose title matches the stored value case-insensitively sets the
            // sound, so with duplicate titles the last one found wins; with no match the sound
            // stays null and is replaced by the default later on.
            Map<String, String> alertsMap = getRingtoneMap(context);
            for (Map.Entry<String, String> entry : alertsMap.entrySet()) {
                if(entry.getKey().equalsIgnoreCase(AppPreferences2.getStringValue(context, soundKey))){
                    notificationSound = Uri.parse(entry.getValue());
                }
            }
        }

        String device_friendly_name_notification;
        // One network status value uses the plain default device name as title; any other value
        // appends a computed suffix to that name.
        if(networkStatus.equalsIgnoreCase(OLE.lr("", (short) (rZr.lr() ^ 0xffffed67)))){
            device_friendly_name_notification = AppPreferences2.getDefaultName(context);
        }else{
            short s7 = (short) (HTr.lr() ^ 0xd1a);
            short s8 = (short) (HTr.lr() ^ 0x7a75);
            int[] is2 = new int["".length()];
            Vx vx2 = new Vx("");
            int i2 = 0;
            while (vx2.FKw()) {
                int lKw = vx2.lKw();
                xr xr1 = xr.lr(lKw);
                is2[i2] = xr1.kfF((i2 * s8 ^ s7) + xr1.dfF(lKw));
                i2++;
            }
            device_friendly_name_notification = AppPreferences2.getDefaultName(context)+new String(is2, 0, i2);
        }

        // FLAG_UPDATE_CURRENT makes a repeat post with the same request code reuse the existing
        // PendingIntent but replace its extras with the new beaconUUID.
        int flags= PendingIntent.FLAG_UPDATE_CURRENT;

        // SDK_INT above 30 means Android 12 or later, where every PendingIntent has to state its
        // mutability, so FLAG_IMMUTABLE is added there.
        if(Build.VERSION.SDK_INT>30) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }

        // On API 34 and later, sending the PendingIntent may start MainActivity from the
        // background only if this mode is passed; on earlier versions no options bundle is given.
        ActivityOptions options = ActivityOptions.makeBasic();
        if (Build.VERSION.SDK_INT >= 34) {
            options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
        }

        // Offline, the body text is the unknownID label; online, it is the model, a computed
        // separator and the friendly name, e.g. model M and name N give M plus separator plus N.
        DeviceGuardianUtils.checkNetworkState(context, checkNetworkStatus -> {

            if(!checkNetworkStatus){
                contentText = unknownID;
            }else{
                short s29 = (short) (QO.lr() ^ 0xfffffe70);
                short s30 = (short) (QO.lr() ^ 0xffffcbd1);
                int[] is7 = new int["".length()];
                Vx vx7 = new Vx("");
                int i9 = 0;
                while (vx7.FKw()) {
                    int lKw1 = vx7.lKw();
                    xr xr2 = xr.lr(lKw1);
                    is7[i9] = xr2.kfF(xr2.dfF(lKw1) - (i9 * s30 ^ s29));
                    i9++;
                }
                contentText = beaconModel+new String(is7, 0, i9)+beaconFriendlyName;
            }
        });


        // The activity receives the beacon UUID as an extra; notificationID as the request code
        // keeps each beacon's PendingIntent apart from the others.
        Intent contentIntent = new Intent(context, MainActivity.class);
        contentIntent.putExtra(ALE.kr("", (short) (fQr.lr() ^ 0x724b), (short) (fQr.lr() ^ 0x1236)), beaconUUID);
        PendingIntent contentPendingIntent = PendingIntent.getActivity(
                context, notificationID, contentIntent, flags,
                Build.VERSION.SDK_INT >= 34 ? options.toBundle() : null);
        Bitmap bitmapIcon = BitmapFactory.decodeResource(context.getResources(),R.drawable.ic_launcher);

        // The notification ID string is passed as the builder's channel ID; on Android O and later
        // it is replaced by setChannelId with the created channel.
        notificationBuilder = new NotificationCompat.Builder(context, String.valueOf(notificationID))
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(bitmapIcon)
                .setContentTitle(device_friendly_name_notification)
                .setContentText(contentText)
                .setLights(Color.BLUE, 300, 100);

                // The manager is fetched only once and reused from the static field on later
                // posts.
                if(notificationManager==null){
                    short s10 = (short) (hv.lr() ^ 0xffffd9a1);
                    short s11 = (short) (hv.lr() ^ 0xffff83a8);
                    int[] is3 = new int["".length()];
                    Vx vx3 = new Vx("");
                    int i3 = 0;
                    while (vx3.FKw()) {
                        int lKw = vx3.lKw();
                        xr xr1 = xr.lr(lKw);
                        is3[i3] = xr1.kfF(xr1.dfF(lKw) - (s10 + i3) - s11);
                        i3++;
                    }
                    notificationManager = context.getSystemService(NotificationManager.class);
                }

                Logger3.logEvent(tag, LLE.QU("", (short) (Ax.lr() ^ 0xfffff0f5), (short) (Ax.lr() ^ 0xffffe219)));

        // The following strings are preference keys for the sound, vibration and light flags and
        // for the light colour and vibration pattern values.
        short s12 = (short) (rZr.lr() ^ 0xffffaf4d);
        int[] is4 = new int["".length()];
        Vx vx4 = new Vx("");
        int i4 = 0;
        while (vx4.FKw()) {
            int lKw = vx4.lKw();
            xr xr1 = xr.lr(lKw);
            is4[i4] = xr1.kfF(xr1.dfF(lKw) - (s12 ^ i4));
            i4++;
        }
        String enableSound = new String(is4, 0, i4);
        String enableVibration = ALE.vU("", (short) (QO.lr() ^ 0xffff9540), (short) (QO.lr() ^ 0xffffecaf));
        String enableLights = nLE.qr("", (short) (HTr.lr() ^ 0x3006), (short) (HTr.lr() ^ 0x17c5));
        short s13 = (short) (rZr.lr() ^ 0xffffa205);
        int[] is5 = new int["".length()];
        Vx vx5 = new Vx("");
        int i5 = 0;
        while (vx5.FKw()) {
            int lKw = vx5.lKw();
            xr xr1 = xr.lr(lKw);
            is5[i5] = xr1.kfF(xr1.dfF(lKw) - (s13 + s13 + i5));
            i5++;
        }
        String lightColor = new String(is5, 0, i5);
        String vibrationPattern = OLE.Zr("", (short) (hv.lr() ^ 0xffffeb6d));

        String channelID = null;

        // Channels exist only from Android O on; before that channelID stays null and the channel
        // steps below are skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String soundValue = AppPreferences2.getStringValue(context, soundKey);
            // The helper receives a URI string: the system default notification URI when the
            // preference equals defaultValue, otherwise the stored value itself.
            String channelSound = soundValue.equalsIgnoreCase(defaultValue)
                    ? RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION).toString()
                    : soundValue;
            channelID = DeviceGuardianUtils.createNotificationChannel(context, AppPreferences2.getFlag(context, enableLights), AppPreferences2.getStringValue(context, lightColor), AppPreferences2.getFlag(context, enableVibration), AppPreferences2.getStringValue(context, vibrationPattern), AppPreferences2.getFlag(context, enableSound), channelSound, false);
        }


        // Covers channel setup, posting and list saving; an IllegalStateException is logged and,
        // on Android O and later, the channel just used is deleted.
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                //Pre Oreo
            }
            else{

                short s16 = (short) (QMr.lr() ^ 0xffff9b8f);
                int[] is6 = new int["".length()];
                Vx vx6 = new Vx("");
                int i6 = 0;
                while (vx6.FKw()) {
                    int lKw = vx6.lKw();
                    xr xr1 = xr.lr(lKw);
                    int dfF = xr1.dfF(lKw);
                    short[] table = qv.lr;
                    is6[i6] = xr1.kfF(dfF - (table[i6 % table.length] ^ s16 + i6));
                    i6++;
                }
                String name = new String(is6, 0, i6);
                // Android keeps the settings of an existing channel ID: creating it again updates
                // only its name and description, so the light, sound and vibration set below take
                // effect only for a channel ID not yet registered.
                NotificationChannel channel = new NotificationChannel(channelID, name, NotificationManager.IMPORTANCE_HIGH);

                channel.enableLights(AppPreferences2.getFlag(context,enableLights));

                // Red is the base colour; it is replaced below when the light preference is on.
                channel.setLightColor(Color.RED);
                channel.enableVibration(AppPreferences2.getFlag(context,enableVibration));

                // The stored colour is compared case-insensitively: the first value gives red, the
                // second blue, the third green, and anything else falls back to blue.
                if(AppPreferences2.getFlag(context,enableLights)){
                    String currentLightColor = AppPreferences2.getStringValue(context,lightColor);
                    short s19 = (short) (Ax.lr() ^ 0xffff9819);
                    int[] is8 = new int["".length()];
                    Vx vx8 = new Vx("");
                    int i8 = 0;
                    while (vx8.FKw()) {
                        int lKw = vx8.lKw();
                        xr xr1 = xr.lr(lKw);
                        int dfF = xr1.dfF(lKw);
                        short[] table = qv.lr;
                        is8[i8] = xr1.kfF((table[i8 % table.length] ^ s19 + s19 + i8) + dfF);
                        i8++;
                    }
                    if(currentLightColor.equalsIgnoreCase(new String(is8, 0, i8))){
                        channel.setLightColor(Color.RED);
                    }
                    else if(AppPreferences2.getStringValue(context,lightColor).equalsIgnoreCase(LLE.Vr("", (short) (QMr.lr() ^ 0xffffbd40)))){
                        channel.setLightColor(Color.BLUE);
                    }
                    else if(AppPreferences2.getStringValue(context,lightColor).equalsIgnoreCase(nLE.PU("", (short) (HTr.lr() ^ 0x5ad2), (short) (HTr.lr() ^ 0x6e66)))){
                        channel.setLightColor(Color.GREEN);
                    }
                    else{
                        channel.setLightColor(Color.BLUE);
                    }
                }

                // A custom sound title with no matching ringtone left this null, so the default
                // notification sound is used instead.
                if(notificationSound==null) notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build();

                // The sound is attached only when the sound flag is on; otherwise the channel is
                // made silent by clearing its sound.
                if(AppPreferences2.getFlag(context,enableSound) && notificationSound!=null){
                    channel.setSound(notificationSound,audioAttributes);
                }else channel.setSound(null,null);

                // With vibration on, a pattern equal to defaultValue or to any of three named
                // values sets an empty pattern; any other value leaves the channel's pattern
                // unset.
                if(AppPreferences2.getFlag(context,enableVibration)){
                    if(AppPreferences2.getStringValue(context,vibrationPattern).equalsIgnoreCase(defaultValue)){
                        channel.setVibrationPattern(new long[]{});
                    }else{
                        String currentPattern = AppPreferences2.getStringValue(context,vibrationPattern);
                        short s20 = (short) (hv.lr() ^ 0xffffb082);
                        int[] is9 = new int["".length()];
                        Vx vx9 = new Vx("");
                        int i10 = 0;
                        while (vx9.FKw()) {
                            int lKw = vx9.lKw();
                            xr xr1 = xr.lr(lKw);
                            is9[i10] = xr1.kfF(s20 + i10 + xr1.dfF(lKw));
                            i10++;
                        }
                        if(currentPattern.equalsIgnoreCase(new String(is9, 0, i10))){
                            channel.setVibrationPattern(new long[]{});
                        }else{
                            String nextPattern = AppPreferences2.getStringValue(context,vibrationPattern);
                            short s22 = (short) (Ax.lr() ^ 0xffffea57);
                            short s23 = (short) (Ax.lr() ^ 0xffffb2c1);
                            int[] is10 = new int["".length()];
                            Vx vx10 = new Vx("");
                            int i11 = 0;
                            while (vx10.FKw()) {
                                int lKw = vx10.lKw();
                                xr xr1 = xr.lr(lKw);
                                int dfF = xr1.dfF(lKw);
                                short[] table = qv.lr;
                                is10[i11] = xr1.kfF((table[i11 % table.length] ^ s22 + s22 + i11 * s23) + dfF);
                                i11++;
                            }
                            if(nextPattern.equalsIgnoreCase(new String(is10, 0, i11))){
                                channel.setVibrationPattern(new long[]{});
                            }else if(AppPreferences2.getStringValue(context,vibrationPattern).equalsIgnoreCase(TLE.xr("", (short) (hv.lr() ^ 0xffffb516)))){
                                channel.setVibrationPattern(new long[]{});
                            }
                        }
                    }
                }
                // The channel ID is stored so other code can find the channel later.
                AppPreferences2.saveChannelId(getApplicationContext(), channelID);
                notificationBuilder.setChannelId(channelID);
                notificationBuilder.setContentIntent(contentPendingIntent);
                // Ongoing and not auto-cancelled, so tapping or swiping does not remove the
                // notification; it stays until cancelled by ID.
                notificationBuilder.setAutoCancel(false);
                notificationBuilder.setOngoing(true);
                notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
                // The channel must be registered before notify below, since on Android O and later
                // a notification on an unknown channel is not shown.
                notificationManager.createNotificationChannel(channel);
            }

            // Posting with an ID already in use replaces that notification instead of adding a new
            // one.
            Notification notification = notificationBuilder.build();
            String noInf = TLE.Qr("", (short) (fQr.lr() ^ 0x41b3));
            Logger3.log(tag, noInf, 0);
            notificationManager.notify(notificationID, notification);

            // Either list may be missing when nothing has been saved yet, so an empty list is
            // started.
            if (notificationList == null) notificationList = new ArrayList<String>();

            if (notificationIds == null) notificationIds = new ArrayList<Integer>();

            // Both lists grow together so the positions stay paired; posting the same UUID twice
            // adds it twice.
            notificationList.add(beaconUUID);
            notificationIds.add(notificationID);
            AppPreferences2.saveActiveNotifications(context, notificationList);
            AppPreferences2.saveNotificationIds(context, notificationIds);

        } catch (IllegalStateException e) {
            short s24 = (short) (Ax.lr() ^ 0xfffff8f6);
            int[] is11 = new int["".length()];
            Vx vx11 = new Vx("");
            int i12 = 0;
            while (vx11.FKw()) {
                int lKw = vx11.lKw();
                xr xr1 = xr.lr(lKw);
                is11[i12] = xr1.kfF(xr1.dfF(lKw) - (s24 + i12));
                i12++;
            }
            Logger3.logError(tag, new String(is11, 0, i12)+e.getMessage(),4);
            Logger3.logError(tag, nLE.BU("", (short) (QO.lr() ^ 0xffff960e), (short) (QO.lr() ^ 0xffffc25b))+e.getStackTrace(),4);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                notificationManager.deleteNotificationChannel(channelID);
        }
    }

    /**
     * Finds the notification of a beacon and rewrites its title and text in place. The index of
     * beaconUUID in the active list picks the ID at the same index in the ID list: with UUIDs [A,
     * B] and IDs [101, 202], B maps to 202. An unknown UUID returns at once; any exception, for
     * instance from a missing list or from no earlier post having set the builder, is caught and
     * logged.
     */
    public static void updateNotificationText(Context context,
                                              String beaconUUID,
                                              String beaconModel,
                                              String beaconFriendlyName) {
        try {
            List<String> notificationList = AppPreferences2.getActiveNotifications(context);
            int idx = notificationList.indexOf(beaconUUID);
            if (idx < 0) return;                                    // nothing to update
            int notificationID = AppPreferences2.getNotificationIds(context).get(idx);
            // Reuses the shared builder, so the update keeps the channel and content intent of the
            // latest post, whichever beacon that was.
            NotificationCompat.Builder b = notificationBuilder.setContentTitle(AppPreferences2.getDefaultName(context));

            String contentText = beaconModel +
                    TLE.Qr("", (short) (QMr.lr() ^ 0xffffc596)) +
                    beaconFriendlyName;

            // setNotificationSilent stops the re-post from playing sound or vibration again.
            b.setContentText(contentText).setNotificationSilent();
            notificationManager.notify(notificationID, notificationBuilder.build());
        } catch (Exception ex) {
            String tag = OLE.lr("", (short) (QO.lr() ^ 0xffff8d71));
            short s1 = (short) (wPr.lr() ^ 0xffffa965);
            short s2 = (short) (wPr.lr() ^ 0xfffff848);
            int[] is = new int["".length()];
            Vx vx = new Vx("");
            int i = 0;
            while (vx.FKw()) {
                int lKw = vx.lKw();
                xr xr1 = xr.lr(lKw);
                is[i] = xr1.kfF((i * s2 ^ s1) + xr1.dfF(lKw));
                i++;
            }
            Logger3.log(tag, new String(is, 0, i), 0);
        }
    }

    /**
     * Called once the beacon service connects; it clears every range notifier first so a repeated
     * connect leaves one BeaconRangeNotifier instead of stacking duplicates.
     */
    private void setupRangeNotifier() {

        short s = (short) (fQr.lr() ^ 0x3e25);
        short s1 = (short) (fQr.lr() ^ 0x58ee);
        int[] is = new int["".length()];
        Vx vx = new Vx("");
        int i = 0;
        while (vx.FKw()) {
            int lKw = vx.lKw();
            xr xr1 = xr.lr(lKw);
            is[i] = xr1.kfF(xr1.dfF(lKw) - (s + i) + s1);
            i++;
        }
        String tag = new String(is, 0, i);
        short s3 = (short) (Ax.lr() ^ 0xffffa126);
        int[] is1 = new int["".length()];
        Vx vx1 = new Vx("");
        int i1 = 0;
        while (vx1.FKw()) {
            int lKw = vx1.lKw();
            xr xr1 = xr.lr(lKw);
            is1[i1] = xr1.kfF(xr1.dfF(lKw) - (s3 + s3 + i1));
            i1++;
        }
        Logger3.log(tag, new String(is1, 0, i1), 0);

        BeaconRangeNotifier rangeNotifier = new BeaconRangeNotifier(this);

        try {
            beaconManager.removeAllRangeNotifiers();
            beaconManager.addRangeNotifier(rangeNotifier);
        }catch (Exception e){
            Logger3.logError(tag, OLE.Zr("", (short) (HTr.lr() ^ 0xfa5))+e.getMessage(), 4);
        }

    }

    /**
     * For each scan-list entry whose UUID field equals an active beacon UUID, stores the current
     * time, formatted with a pattern and the default locale, under a last-update key. The inner
     * loop stops at the first match, so an entry is stamped once per call. The list is saved back
     * even when no entry changed, which includes saving a null list.
     */
    private void updateSeenTimes(ArrayList<String> activeBeaconUUIDs) {

        short s = (short) (HTr.lr() ^ 0x612d);
        int[] is = new int["".length()];
        Vx vx = new Vx("");
        int i = 0;
        while (vx.FKw()) {
            int lKw = vx.lKw();
            xr xr1 = xr.lr(lKw);
            is[i] = xr1.kfF(s + s + s + i + xr1.dfF(lKw));
            i++;
        }
        String tag = new String(is, 0, i);
        short s2 = (short) (fQr.lr() ^ 0x401c);
        short s3 = (short) (fQr.lr() ^ 0x151d);
        int[] is1 = new int["".length()];
        Vx vx1 = new Vx("");
        int i1 = 0;
        while (vx1.FKw()) {
            int lKw = vx1.lKw();
            xr xr1 = xr.lr(lKw);
            is1[i1] = xr1.kfF(s2 + i1 + xr1.dfF(lKw) + s3);
            i1++;
        }
        Logger3.log(tag, new String(is1, 0, i1), 0);

        ArrayList<HashMap<String, String>> scanList = AppPreferences2.getScanList(context);
        // Nothing is stamped when the scan list is missing or empty or no beacon is active.
        if (scanList != null && (!scanList.isEmpty()) && (!activeBeaconUUIDs.isEmpty())) {
            for (int index = 0; index < scanList.size(); index++) {
                HashMap<String, String> map = scanList.get(index);
                for (int j = 0; j < activeBeaconUUIDs.size(); j++) {
                    short s4 = (short) (QMr.lr() ^ 0xffffcf12);
                    int[] is2 = new int["".length()];
                    Vx vx2 = new Vx("");
                    int i4 = 0;
                    while (vx2.FKw()) {
                        int lKw = vx2.lKw();
                        xr xr1 = xr.lr(lKw);
                        is2[i4] = xr1.kfF(s4 + i4 + xr1.dfF(lKw));
                        i4++;
                    }
                    if (scanList.get(index).get(new String(is2, 0, i4)).equals(activeBeaconUUIDs.get(j))) {
                        Locale locale = Locale.getDefault();
                        String datePattern = ALE.pU("", (short) (fQr.lr() ^ 0x491a), (short) (fQr.lr() ^ 0x1262));
                        SimpleDateFormat sdf = new SimpleDateFormat(datePattern, locale);
                        Date date = new Date();
                        String modified_date = sdf.format(date);
                        String lastUpdateTimeKey = TLE.xr("", (short) (wPr.lr() ^ 0xffffe702));
                        map.put(lastUpdateTimeKey, modified_date);
                        // The map was changed in place; setting it again at the same index keeps
                        // the list consistent with it.
                        scanList.set(index, map);
                        break;
                    }
                }
            }
        }
        AppPreferences2.saveScanList(context, scanList);
    }

    /**
     * Persists the latest ranged beacons; passing null, as unbindBeaconManager does, clears them.
     */
    private void saveRangedBeacons(ArrayList<Beacon> beacons) {

        Logger3.log(OLE.Kr("", (short) (HTr.lr() ^ 0x5885)), mLE.zr("", (short) (QO.lr() ^ 0xffffbb10)), 0);

        AppPreferences2.saveRangedBeacons(context, beacons);
    }

    /**
     * Decides whether the arriving UUIDs match the stored ranged beacons and all already have
     * notifications. No stored beacons gives false; no arriving UUIDs gives true; a size mismatch
     * or no active notifications gives false. Otherwise each stored beacon's first identifier must
     * be among the arrivals and each arrival must have an active notification. Example: arrivals
     * [A, B], stored [B, A], active [A, B, C] gives true.
     */
    private boolean isSameBeaconSet(ArrayList<String> arrivedBeaconUUIDs, List<Beacon> appStoredBeacons) {

        short s = (short) (QMr.lr() ^ 0xffffe142);
        short s1 = (short) (QMr.lr() ^ 0xffffe345);
        int[] is = new int["".length()];
        Vx vx = new Vx("");
        int i = 0;
        while (vx.FKw()) {
            int lKw = vx.lKw();
            xr xr1 = xr.lr(lKw);
            is[i] = xr1.kfF(s + i + xr1.dfF(lKw) + s1);
            i++;
        }
        Logger3.log(new String(is, 0, i), mLE.Lr("", (short) (hv.lr() ^ 0xffffaa4b)), 0);

        boolean isSameSet = false;

        if (appStoredBeacons == null || appStoredBeacons.isEmpty()) return isSameSet;
        if (arrivedBeaconUUIDs.isEmpty()) return true;
        if (arrivedBeaconUUIDs.size() != appStoredBeacons.size()) return isSameSet;
        else {
            List<String> activeNotifications = AppPreferences2.getActiveNotifications(context);

            if (activeNotifications == null || activeNotifications.isEmpty()) return isSameSet;

            for (int index = 0; index < arrivedBeaconUUIDs.size(); index++) {
                // Both checks run per index over equally sized lists, comparing the stored
                // beacon's first identifier as a UUID string.
                if (!arrivedBeaconUUIDs.contains(appStoredBeacons.get(index).getId1().toUuid().toString())) return false;
                if (!activeNotifications.contains(arrivedBeaconUUIDs.get(index))) return false;
            }
            isSameSet = true;
        }
        return isSameSet;
    }

    /**
     * Asks TrackingService for details of the arriving beacons and posts notifications for those
     * isNewNearbyBeacon accepts. It does nothing without arrivals or without previously saved
     * ranged beacons, which supply the distance. busy lets only one request run at a time; the
     * callback clears it once the returned list is processed.
     */
    private void fetchBeaconDetails(ArrayList<String> arrivedBeaconUUIDs, int rssi) {

        String mCorrelationUUID = LLE.Vr("", (short) (QO.lr() ^ 0xffffd9a4));

        short s1 = (short) (QMr.lr() ^ 0xffff902d);
        short s2 = (short) (QMr.lr() ^ 0xffff9770);
        int[] is = new int["".length()];
        Vx vx = new Vx("");
        int i = 0;
        while (vx.FKw()) {
            int lKw = vx.lKw();
            xr xr1 = xr.lr(lKw);
            is[i] = xr1.kfF(s1 + i + xr1.dfF(lKw) + s2);
            i++;
        }
        Logger3.log(mCorrelationUUID, new String(is, 0, i), 0);

        if (arrivedBeaconUUIDs.isEmpty()) {
            Logger3.log(mCorrelationUUID, mLE.Lr("", (short) (QMr.lr() ^ 0xffffcfca)), 0);
            return;
        }

        List<Beacon> previouslySavedBeacons = AppPreferences2.getRangedBeacons(context);
        if (previouslySavedBeacons != null && (!previouslySavedBeacons.isEmpty())) {
            // A request is already in flight, so this call only logs and returns without queuing.
            if (busy) {
                short s3 = (short) (QMr.lr() ^ 0xfffff87b);
                short s4 = (short) (QMr.lr() ^ 0xffffe2d9);
                int[] is1 = new int["".length()];
                Vx vx1 = new Vx("");
                int i1 = 0;
                while (vx1.FKw()) {
                    int lKw = vx1.lKw();
                    xr xr1 = xr.lr(lKw);
                    int dfF = xr1.dfF(lKw);
                    short[] table = qv.lr;
                    is1[i1] = xr1.kfF((table[i1 % table.length] ^ s3 + s3 + i1 * s4) + dfF);
                    i1++;
                }
                Logger3.log(mCorrelationUUID, new String(is1, 0, i1) + busy + TLE.xr("", (short) (Ax.lr() ^ 0xffff8d70)), 0);
                return;
            } else {
                // Set before the request goes out so that a range event arriving during it is
                // dropped by the check above.
                busy = true;
            }

            // Each returned map describes one beacon; busy is reset at the end even when the
            // returned data is null.
            BeaconDataCallback beaconDataCallback = getBeaconData -> {
                if (getBeaconData != null) {

                    String sLog = LLE.QU("", (short) (wPr.lr() ^ 0xffff9b95), (short) (wPr.lr() ^ 0xffffdc0f)) + getBeaconData.size();
                    String callbackTag = mLE.Xr("", (short) (Ax.lr() ^ 0xffffd909));
                    Logger3.log(callbackTag, sLog, 0);

                    for (int count = 0; count < getBeaconData.size(); count++) {
                        HashMap beacon = getBeaconData.get(count);
                        boolean isNewNearbyBeacon = isNewNearbyBeacon(beacon);

                        short s7 = (short) (wPr.lr() ^ 0xffffc360);
                        short s8 = (short) (wPr.lr() ^ 0xffffee30);
                        int[] is2 = new int["".length()];
                        Vx vx2 = new Vx("");
                        int i3 = 0;
                        while (vx2.FKw()) {
                            int lKw1 = vx2.lKw();
                            xr xr2 = xr.lr(lKw1);
                            is2[i3] = xr2.kfF(xr2.dfF(lKw1) - (i3 * s8 ^ s7));
                            i3++;
                        }
                        String log = new String(is2, 0, i3) + isNewNearbyBeacon;
                        Logger3.log(callbackTag, log, 0);

                        if (isNewNearbyBeacon) {
                            String uuidKey = nLE.qr("", (short) (fQr.lr() ^ 0x6059), (short) (fQr.lr() ^ 0x7e0d));
                            String beaconUUID = beacon.get(uuidKey).toString();
                            String model = beacon.get(LLE.vr("", (short) (QMr.lr() ^ 0xffff9e04))).toString();
                            short s12 = (short) (Ax.lr() ^ 0xffffd657);
                            int[] is3 = new int["".length()];
                            Vx vx3 = new Vx("");
                            int i4 = 0;
                            while (vx3.FKw()) {
                                int lKw1 = vx3.lKw();
                                xr xr2 = xr.lr(lKw1);
                                is3[i4] = xr2.kfF(s12 + s12 + i4 + xr2.dfF(lKw1));
                                i4++;
                            }
                            String friendlyName = beacon.get(new String(is3, 0, i4)).toString();

                            // The distance comes from the stored ranged beacon with the same UUID;
                            // isNewNearbyBeacon has already required that such a beacon exists.
                            Beacon stateBeacon = previouslySavedBeacons.get(indexOfBeacon(beacon.get(uuidKey).toString()));
                            String beaconDistance = distanceLabel(stateBeacon.getDistance());
                            // The ID is parsed as a long and narrowed to int, keeping the low 32
                            // bits: 4294967297 becomes 1.
                            int notificationID = (int) Long.parseLong(beacon.get(OLE.Kr("", (short) (QO.lr() ^ 0xffffb816))).toString());

                            // The unknownID is empty here because these beacons were resolved with
                            // details.
                            postBeaconNotification(beaconUUID, model, friendlyName, beaconDistance, notificationID, mLE.zr("", (short) (fQr.lr() ^ 0x6ef0)),"");
                        }
                    }
                }
                busy = false;
            };

            short s3 = (short) (QO.lr() ^ 0xfffface7);
            int[] is1 = new int["".length()];
            Vx vx1 = new Vx("");
            int i1 = 0;
            while (vx1.FKw()) {
                int lKw = vx1.lKw();
                xr xr1 = xr.lr(lKw);
                is1[i1] = xr1.kfF(xr1.dfF(lKw) - (s3 + s3 + s3 + i1));
                i1++;
            }
            // The callback above runs when TrackingService delivers the beacon details.
            TrackingService.getBeaconDetails(arrivedBeaconUUIDs, new String(is1, 0, i1), rssi, "", beaconDataCallback);
        } else {
            Logger3.log(mCorrelationUUID, OLE.lr("", (short) (hv.lr() ^ 0xffff956e)), 0);
        }
    }

    /**
     * True only when one key is present in the map, the beacon's UUID is among the stored ranged
     * beacons, another field parses to the integer 1, and the UUID has no active notification. A
     * non-numeric value in that field throws NumberFormatException from parseInt.
     */
    @SuppressWarnings("rawtypes")
    private boolean isNewNearbyBeacon(HashMap beacon) {

        short s = (short) (wPr.lr() ^ 0xfffff2b5);
        short s1 = (short) (wPr.lr() ^ 0xffffd7c2);
        int[] is = new int["".length()];
        Vx vx = new Vx("");
        int i = 0;
        while (vx.FKw()) {
            int lKw = vx.lKw();
            xr xr1 = xr.lr(lKw);
            is[i] = xr1.kfF((i * s1 ^ s) + xr1.dfF(lKw));
            i++;
        }
        Logger3.log(new String(is, 0, i), ALE.kr("", (short) (rZr.lr() ^ 0xffffc02d), (short) (rZr.lr() ^ 0xffffc97a)), 0);

        List<String> notificationList;
        boolean isNewBeacon = false;
        notificationList = AppPreferences2.getActiveNotifications(context);

        if (beacon.get(TLE.UU("", (short) (Ax.lr() ^ 0xffffb610), (short) (Ax.lr() ^ 0xffffbdca))) != null) {
            String uuidKey = LLE.QU("", (short) (fQr.lr() ^ 0x7376), (short) (fQr.lr() ^ 0x52f3));
            if (indexOfBeacon(beacon.get(uuidKey).toString()) >= 0 && Integer.parseInt(beacon.get(mLE.Xr("", (short) (hv.lr() ^ 0xffffe87c))).toString()) == 1 && (notificationList == null || !notificationList.contains(beacon.get(uuidKey).toString()))) {
                isNewBeacon = true;
            }
        }
        return isNewBeacon;
    }

    /**
     * Linear search of the stored ranged beacons for a first identifier whose UUID string equals
     * beaconUUID exactly (case-sensitive); returns its position, or -1 when there is no match or
     * no stored list. It reads the stored list again on each call.
     */
    private int indexOfBeacon(String beaconUUID) {

        String tag = mLE.Xr("", (short) (hv.lr() ^ 0xffffc76d));
        short s1 = (short) (hv.lr() ^ 0xffff80f3);
        short s2 = (short) (hv.lr() ^ 0xffffb75a);
        int[] is = new int["".length()];
        Vx vx = new Vx("");
        int i = 0;
        while (vx.FKw()) {
            int lKw = vx.lKw();
            xr xr1 = xr.lr(lKw);
            is[i] = xr1.kfF(xr1.dfF(lKw) - (i * s2 ^ s1));
            i++;
        }
        Logger3.log(tag, new String(is, 0, i), 0);

        List<Beacon> storedBeacons;
        storedBeacons = AppPreferences2.getRangedBeacons(context);
        if (storedBeacons != null)
            for (int index = 0; index < storedBeacons.size(); index++) {
                String id = storedBeacons.get(index).getId1().toUuid().toString();
                if (id.equals(beaconUUID)) return index;
            }
        return -1;
    }

    /**
     * Clears the persisted scan list, its JSON form and the ranged beacons, then has
     * TrackingService clear its current notifications; the active UUID and ID lists are not
     * touched here.
     */
    public void clearState() {

        short s = (short) (wPr.lr() ^ 0xffff8038);
        short s1 = (short) (wPr.lr() ^ 0xffff8613);
        int[] is = new int["".length()];
        Vx vx = new Vx("");
        int i = 0;
        while (vx.FKw()) {
            int lKw = vx.lKw();
            xr xr1 = xr.lr(lKw);
            is[i] = xr1.kfF(s + i + xr1.dfF(lKw) - s1);
            i++;
        }
        Logger3.log(new String(is, 0, i), TLE.UU("", (short) (fQr.lr() ^ 0x4063), (short) (fQr.lr() ^ 0x5489)), 0);

        AppPreferences2.saveScanList(context, null);
        AppPreferences2.saveScanListJson(context, null);
        AppPreferences2.saveRangedBeacons(context, null);
        TrackingService.clearCurrentNotifications();
    }

    /**
     * Handles beacons while details cannot be fetched online. For each stored ranged beacon with
     * no active notification it raises the persisted unknown counter, builds a label from it, asks
     * TrackingService for offline details with the beacon's identifiers and the scan list, and
     * posts a notification with empty model and name. The arrival list is only checked for being
     * empty; the beacons walked are the stored ones.
     */
    private void notifyOfflineBeacons(ArrayList<String> arrivedBeaconUUIDs) {

        String tag = nLE.qr("", (short) (Ax.lr() ^ 0xfffffbb9), (short) (Ax.lr() ^ 0xffffa361));
        short s1 = (short) (Ax.lr() ^ 0xffffc330);
        int[] is = new int["".length()];
        Vx vx = new Vx("");
        int i = 0;
        while (vx.FKw()) {
            int lKw = vx.lKw();
            xr xr1 = xr.lr(lKw);
            is[i] = xr1.kfF(xr1.dfF(lKw) - (s1 + s1 + i));
            i++;
        }
        Logger3.log(tag, new String(is, 0, i), 0);

        if (arrivedBeaconUUIDs.isEmpty()) return;

        List<Beacon> previouslySavedBeacons = AppPreferences2.getRangedBeacons(context);
        if (previouslySavedBeacons != null && (!previouslySavedBeacons.isEmpty())) {
            for (int index = 0; index < previouslySavedBeacons.size(); index++) {
                // The ID is the clock in milliseconds narrowed to int, keeping its low 32 bits: a
                // clock of 4294967396 ms gives 100.
                int notificationID = (int) System.currentTimeMillis();
                Beacon beacon = previouslySavedBeacons.get(index);
                String beaconUUID = beacon.getId1().toUuid().toString();
                String beaconId2 = beacon.getId2().toString();
                String beaconId3 = beacon.getId3().toString();

                if ((AppPreferences2.getActiveNotifications(context) == null) || (!AppPreferences2.getActiveNotifications(context).contains(beaconUUID))) {
                    // The counter is raised and then read back, so the label carries the new
                    // count: a stored count of 4 becomes 5 and the label ends in 5.
                    AppPreferences2.saveUnknownId(context,AppPreferences2.getUnknownIdCount(context)+1);
                    ArrayList<HashMap<String,String>> scanList = AppPreferences2.getScanList(context);
                    String unKnownId = OLE.Zr("", (short) (fQr.lr() ^ 0x6ba3))+ AppPreferences2.getUnknownIdCount(context);
                    short s7 = (short) (fQr.lr() ^ 0x209f);
                    int[] is1 = new int["".length()];
                    Vx vx1 = new Vx("");
                    int i3 = 0;
                    while (vx1.FKw()) {
                        int lKw = vx1.lKw();
                        xr xr1 = xr.lr(lKw);
                        int dfF = xr1.dfF(lKw);
                        short[] table = qv.lr;
                        is1[i3] = xr1.kfF(dfF - (table[i3 % table.length] ^ s7 + i3));
                        i3++;
                    }
                    TrackingService.getBeaconDetailsOffline(context,beaconUUID, new String(is1, 0, i3), notificationID, beaconId2, beaconId3, unKnownId, scanList);
                    postBeaconNotification(beaconUUID, "", "", distanceLabel(beacon.getDistance()), notificationID, mLE.zr("", (short) (QMr.lr() ^ 0xffffbb18)), unKnownId);
                }
            }
        }
    }

    /**
     * Returns one of two computed labels from the library's distance estimate in meters: values
     * below 3 take the first, so 2.5 gives the first and 3.0 the second.
     */
    private String distanceLabel(double proximity) {
        double distance = proximity;
        if (distance < 3) {
            return OLE.lr("", (short) (rZr.lr() ^ 0xffff8150));
        }
        short s = (short) (QO.lr() ^ 0xffffd486);
        short s1 = (short) (QO.lr() ^ 0xffff9c5f);
        int[] is = new int["".length()];
        Vx vx = new Vx("");
        int i = 0;
        while (vx.FKw()) {
            int lKw = vx.lKw();
            xr xr1 = xr.lr(lKw);
            is[i] = xr1.kfF((i * s1 ^ s) + xr1.dfF(lKw));
            i++;
        }
        return new String(is, 0, i);
    }

    /**
     * Configures and starts ranging. Scan and between-scan periods come from preferences, falling
     * back to 10000 and 20000 ms, and are applied to both foreground and background. Ranging of
     * the region starts before binding; binding then leads to onBeaconServiceConnect, which
     * installs the range notifier. Call this once before shutdown or unbindBeaconManager.
     */
    public void startBeaconManager() {

        short s = (short) (QO.lr() ^ 0xffffdc11);
        short s1 = (short) (QO.lr() ^ 0xffffcc5a);
        int[] is = new int["".length()];
        Vx vx = new Vx("");
        int i = 0;
        while (vx.FKw()) {
            int lKw = vx.lKw();
            xr xr1 = xr.lr(lKw);
            is[i] = xr1.kfF(s + i + xr1.dfF(lKw) - s1);
            i++;
        }
        String tag = new String(is, 0, i);
        short s3 = (short) (Ax.lr() ^ 0xffffc564);
        short s4 = (short) (Ax.lr() ^ 0xffff9812);
        int[] is1 = new int["".length()];
        Vx vx1 = new Vx("");
        int i1 = 0;
        while (vx1.FKw()) {
            int lKw = vx1.lKw();
            xr xr1 = xr.lr(lKw);
            is1[i1] = xr1.kfF(xr1.dfF(lKw) - (s3 + i1) - s4);
            i1++;
        }
        Logger3.log(tag, new String(is1, 0, i1), 0);

        beaconManager = BeaconManager.getInstanceForApplication(context.getApplicationContext());

        short s5 = (short) (rZr.lr() ^ 0xfffff306);
        short s6 = (short) (rZr.lr() ^ 0xffffa962);
        int[] is2 = new int["".length()];
        Vx vx2 = new Vx("");
        int i2 = 0;
        while (vx2.FKw()) {
            int lKw = vx2.lKw();
            xr xr1 = xr.lr(lKw);
            int dfF = xr1.dfF(lKw);
            short[] table = qv.lr;
            is2[i2] = xr1.kfF(dfF - (table[i2 % table.length] ^ i2 * s6 + s5));
            i2++;
        }
        long foregroundScanPeriod = AppPreferences2.getIntValue(context, new String(is2, 0, i2));
        long foregroundBetweenScanPeriod = AppPreferences2.getIntValue(context, mLE.Xr("", (short) (HTr.lr() ^ 0x1652)));
        // A stored -1 means no value was set, so the defaults apply.
        if (foregroundScanPeriod == -1) {
            foregroundScanPeriod = 10000L;
        }
        if (foregroundBetweenScanPeriod == -1) {
            foregroundBetweenScanPeriod = 20000L;
        }

        // Static setting: a region counts as exited after 1000 ms without a detection.
        BeaconManager.setRegionExitPeriod(1000L);

        // The library rejects changes to scheduled scan jobs while a consumer is bound, so the
        // setting is changed only when no consumer is bound yet.
        if (!BeaconManager.getInstanceForApplication(context.getApplicationContext()).isAnyConsumerBound()) {
            beaconManager.setEnableScheduledScanJobs(false);
        }

        // Region state from an earlier process is not restored on start.
        beaconManager.setRegionStatePersistenceEnabled(false);

        // Background periods get the foreground values, so the switch to background mode below
        // does not change scan timing.
        beaconManager.setBackgroundBetweenScanPeriod(foregroundBetweenScanPeriod);
        beaconManager.setBackgroundScanPeriod(foregroundScanPeriod);
        beaconManager.setForegroundScanPeriod(foregroundScanPeriod);
        beaconManager.setForegroundBetweenScanPeriod(foregroundBetweenScanPeriod);
        beaconManager.setBackgroundModeInternal(true);
        // Pushes the new periods into the running scanner; setting them alone does not apply them
        // to a scan already in progress.
        beaconManager.applySettings();
        beaconManager.startRangingBeacons(region);
        beaconManager.bindInternal(this);
    }

    /**
     * Unbinding first stops ranging, so no range callback writes the stored lists while clearState
     * empties them.
     */
    public void shutdown(){

        Logger3.log(ALE.vU("", (short) (hv.lr() ^ 0xffffbeda), (short) (hv.lr() ^ 0xffffdbd9)), nLE.qr("", (short) (rZr.lr() ^ 0xffffdcce), (short) (rZr.lr() ^ 0xfffff7d9)), 0);
        unbindBeaconManager();
        clearState();
    }

    /**
     * Stops ranging every region the manager is ranging, removes its range notifiers, clears the
     * saved ranged beacons and unbinds this consumer. It does nothing when startBeaconManager has
     * never run.
     */
    public void unbindBeaconManager() {

        String tag = LLE.vr("", (short) (HTr.lr() ^ 0x521b));
        short s1 = (short) (HTr.lr() ^ 0x3949);
        int[] is = new int["".length()];
        Vx vx = new Vx("");
        int i = 0;
        while (vx.FKw()) {
            int lKw = vx.lKw();
            xr xr1 = xr.lr(lKw);
            is[i] = xr1.kfF(s1 + s1 + i + xr1.dfF(lKw));
            i++;
        }
        Logger3.log(tag, new String(is, 0, i), 0);

        if (beaconManager != null) {
            for (Region region : beaconManager.getRangedRegions()) {
                beaconManager.stopRangingBeacons(region);
                beaconManager.removeAllRangeNotifiers();
            }

            saveRangedBeacons(null);

            beaconManager.unbindInternal(this);
        }
    }

    /**
     * Maps each notification ringtone title to a URI string made of the row's base URI, a computed
     * separator and the row's ID. When titles repeat, the later row overwrites the earlier one.
     * postBeaconNotification matches the stored sound preference against these titles.
     */
    public static Map<String, String> getRingtoneMap(Context mContext) {
        short s = (short) (rZr.lr() ^ 0xffffb6da);
        short s1 = (short) (rZr.lr() ^ 0xffffea43);
        int[] is = new int["".length()];
        Vx vx = new Vx("");
        int i = 0;
        while (vx.FKw()) {
            int lKw = vx.lKw();
            xr xr1 = xr.lr(lKw);
            is[i] = xr1.kfF(s + i + xr1.dfF(lKw) - s1);
            i++;
        }
        Logger3.log(new String(is, 0, i), TLE.UU("", (short) (Ax.lr() ^ 0xffffcce5), (short) (Ax.lr() ^ 0xffffa2bb)), 0);
        final RingtoneManager ringtoneManager = new RingtoneManager(mContext);
        ringtoneManager.setType(RingtoneManager.TYPE_NOTIFICATION);
        final Cursor cursor = ringtoneManager.getCursor();

        final Map<String, String> list = new HashMap<>();
        while (cursor.moveToNext()) {
            final String notificationTitle = cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX);
            short s2 = (short) (Ax.lr() ^ 0xffff8487);
            short s3 = (short) (Ax.lr() ^ 0xffffd277);
            int[] is1 = new int["".length()];
            Vx vx1 = new Vx("");
            int i1 = 0;
            while (vx1.FKw()) {
                int lKw = vx1.lKw();
                xr xr1 = xr.lr(lKw);
                int dfF = xr1.dfF(lKw);
                short[] table = qv.lr;
                is1[i1] = xr1.kfF(dfF - (table[i1 % table.length] ^ i1 * s3 + s2));
                i1++;
            }
            final String notificationUri = cursor.getString(RingtoneManager.URI_COLUMN_INDEX) + new String(is1, 0, i1) + cursor.getString(RingtoneManager.ID_COLUMN_INDEX);
            list.put(notificationTitle, notificationUri);
        }
        return list;
    }

    /**
     * Blocks the caller: when Bluetooth is off it requests enabling, then polls once per second
     * for up to 60 tries, so the wait can reach about a minute; run it off the main thread. It
     * returns true when Bluetooth was already on, otherwise the state after the last poll. An
     * interrupt ends the wait, restores the thread's interrupt flag and returns the state seen so
     * far.
     */
    public static boolean ensureBluetoothEnabled() {

        String log = ALE.pU("", (short) (wPr.lr() ^ 0xffff94fd), (short) (wPr.lr() ^ 0xffff94ca));

        Logger3.log(log, TLE.xr("", (short) (QMr.lr() ^ 0xffffa5a3)), 0);

        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        boolean bluetoothEnabled = bluetoothAdapter.isEnabled();

        if (!bluetoothEnabled) {
            final int MAX_WAIT_TIME = 60;
            bluetoothAdapter.enable();

            try {
                for (int i = 0; !bluetoothEnabled && i < MAX_WAIT_TIME; i++) {
                    Thread.sleep(1000);
                    short s2 = (short) (rZr.lr() ^ 0xffff8142);
                    int[] is = new int["".length()];
                    Vx vx = new Vx("");
                    int i1 = 0;
                    while (vx.FKw()) {
                        int lKw = vx.lKw();
                        xr xr1 = xr.lr(lKw);
                        is[i1] = xr1.kfF(xr1.dfF(lKw) - (s2 + s2 + s2 + i1));
                        i1++;
                    }
                    Logger3.log(log, new String(is, 0, i1), 3);
                    bluetoothEnabled = bluetoothAdapter.isEnabled();
                    // FeatureFlags.setReady is called after each poll, whether or not Bluetooth is
                    // on yet.
                    FeatureFlags.setReady();
                }
            } catch (InterruptedException iex) {
                Logger3.logError(log, iex.getMessage(), 4);
                Thread.currentThread().interrupt();
            }
            return bluetoothEnabled;
        }

        return true;
    }

    /**
     * Called by the library after bindInternal in startBeaconManager; only from this point can
     * range notifiers receive results.
     */
    @Override
    public void onBeaconServiceConnect() {

        String tag = LLE.Vr("", (short) (rZr.lr() ^ 0xffffc27a));
        short s1 = (short) (Ax.lr() ^ 0xffff8e6f);
        short s2 = (short) (Ax.lr() ^ 0xffff8a8c);
        int[] is = new int["".length()];
        Vx vx = new Vx("");
        int i = 0;
        while (vx.FKw()) {
            int lKw = vx.lKw();
            xr xr1 = xr.lr(lKw);
            is[i] = xr1.kfF(s1 + i + xr1.dfF(lKw) + s2);
            i++;
        }
        Logger3.log(tag, new String(is, 0, i), 3);

        setupRangeNotifier();
    }

    /**
     * The library uses this context for its own work; it is also passed to saveChannelId in
     * postBeaconNotification.
     */
    @Override
    public Context getApplicationContext() {
        return context.getApplicationContext();
    }

    @Override
    public void unbindService(ServiceConnection serviceConnection) {

        String tag = OLE.Kr("", (short) (QO.lr() ^ 0xffff95d4));
        short s1 = (short) (QMr.lr() ^ 0xffff9935);
        int[] is = new int["".length()];
        Vx vx = new Vx("");
        int i = 0;
        while (vx.FKw()) {
            int lKw = vx.lKw();
            xr xr1 = xr.lr(lKw);
            int dfF = xr1.dfF(lKw);
            short[] table = qv.lr;
            is[i] = xr1.kfF((table[i % table.length] ^ s1 + s1 + i) + dfF);
            i++;
        }
        Logger3.log(tag, new String(is, 0, i), 3);

    }

    /**
     * Returns false without binding, as the library drives this consumer through bindInternal
     * rather than through a service binding.
     */
    @Override
    public boolean bindService(Intent intent, ServiceConnection serviceConnection, int i) {
        return false;
    }

    // Accessors of the range notifier (BeaconRangeNotifier), which works on this notifier's state.

    public static Context getContext(BeaconNotifier owner) {
        // Lets BeaconRangeNotifier read the context this notifier uses for preferences.
        return owner.context;
    }

    public static void updateSeenTimesOf(BeaconNotifier owner, ArrayList<String> activeBeaconUUIDs) {
        owner.updateSeenTimes(activeBeaconUUIDs);
    }

    public static boolean isSameBeaconSetOf(BeaconNotifier owner, ArrayList<String> arrivedBeaconUUIDs, List<Beacon> appStoredBeacons) {
        return owner.isSameBeaconSet(arrivedBeaconUUIDs, appStoredBeacons);
    }

    public static void saveRangedBeaconsOf(BeaconNotifier owner, List<Beacon> beacons) {
        // Copies the list into an ArrayList because saveRangedBeacons takes that type; null is
        // passed through unchanged and clears the stored beacons.
        owner.saveRangedBeacons(beacons == null ? null : new ArrayList<>(beacons));
    }

    public static void fetchBeaconDetailsOf(BeaconNotifier owner, ArrayList<String> arrivedBeaconUUIDs, int rssi) {
        owner.fetchBeaconDetails(arrivedBeaconUUIDs, rssi);
    }

    public static void notifyOfflineBeaconsOf(BeaconNotifier owner, ArrayList<String> arrivedBeaconUUIDs) {
        owner.notifyOfflineBeacons(arrivedBeaconUUIDs);
    }
}
