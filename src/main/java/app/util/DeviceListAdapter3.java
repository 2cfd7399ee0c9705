package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.zebra.mdna.dg.DeviceGuardianApp;
import com.zebra.mdna.dg.R;
import com.zebra.mdna.dg.model.Device;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class DeviceListAdapter3 extends RecyclerView.Adapter<DeviceViewHolder> implements IdleDeviceReporter {
    public static final String TAG;
    public Context context;
    public List<Device> devices;
    public Activity activity;
    public ListenerRegistration registration;
    public ListType mode;
    public float scaleFactor = 0.0f;
    public final Query query;
    public OnAuthListener provider;
    public DeviceListAdapter3 self;

    static {
        int mask = RuntimeSeed.get() ^ 0x45fe9936;
        TAG = TextCipher.decode("", (short) (ProcessSeed.get() ^ mask));
    }

    public static ListType getMode(DeviceListAdapter3 adapter) {
        return adapter.mode;
    }

    public static OnAuthListener getProvider(DeviceListAdapter3 adapter) {
        return adapter.provider;
    }

    public DeviceListAdapter3(Query query2, LiveDataObserver<Device> options, Activity activity2, OnAuthListener provider2) {
        this.query = query2;
        this.activity = activity2;
        this.provider = provider2;
        this.context = DeviceGuardianApp.appContext;
        DeviceGuardianApp app = (DeviceGuardianApp) this.context;
        this.self = this;
        short key = (short) (BuildSeed.get() ^ 0xffff8d69);
        short key1 = (short) (BuildSeed.get() ^ 0xffff9427);
        int[] codes = new int["".length()];
        CodePointScanner scanner = new CodePointScanner("");
        int count = 0;
        while (scanner.hasNext()) {
            int codePoint = scanner.next();
            CharShifter shifter = CharShifter.of(codePoint);
            codes[count] = shifter.fromIndex((count * key1 ^ key) + shifter.toIndex(codePoint));
            count++;
        }
        this.scaleFactor = AppPreferences2.getFloatValue(app, new String(codes, 0, count));
        String message = PairDecoder.decode("",
                (short) (BuildSeed.get() ^ 0xffffde72), (short) (BuildSeed.get() ^ 0xffff8173)) + this.scaleFactor;
        AppUtils.debugLog(TableDecoder.decodePair("", (short) (ProcessSeed.get() ^ 0xffffdea2), (short) (ProcessSeed.get() ^ 0xffff8013)), message);
    }

    private void bindBatteryIcon(DeviceViewHolder viewHolder, long batteryLevel, boolean isCharging) {
        viewHolder.batteryIcon.setImageDrawable(batteryDrawable(batteryLevel, isCharging));
    }

    private Drawable batteryDrawable(long batteryLevel, boolean isCharging) {
        if (batteryLevel <= 15) {
            if (isCharging) {
                return this.context.getDrawable(R.drawable.battery_charging_low_vector);
            }
            return this.context.getDrawable(R.drawable.battery_low_vector);
        } else if (batteryLevel <= 15 || batteryLevel > 66) {
            if (isCharging) {
                return this.context.getDrawable(R.drawable.battery_charging_full_vector);
            }
            return this.context.getDrawable(R.drawable.battery_full_vector);
        } else if (isCharging) {
            return this.context.getDrawable(R.drawable.battery_charging_med_vector);
        } else {
            return this.context.getDrawable(R.drawable.battery_med_vector);
        }
    }

    public void startListening() {
        this.registration = this.query.addSnapshotListener((snapshots, e) -> {
            short key = (short) (ClassSeed.get() ^ 0xffff9285);
            int[] codes = new int["".length()];
            CodePointScanner scanner = new CodePointScanner("");
            int count = 0;
            while (scanner.hasNext()) {
                int codePoint = scanner.next();
                CharShifter shifter = CharShifter.of(codePoint);
                codes[count] = shifter.fromIndex(shifter.toIndex(codePoint) - (key ^ count));
                count++;
            }
            String tag = new String(codes, 0, count);
            if (e != null) {
                StringBuilder builder = new StringBuilder();
                short key1 = (short) (RuntimeSeed.get() ^ 0x71b3);
                short key2 = (short) (RuntimeSeed.get() ^ 0x3f9f);
                int[] codes1 = new int["".length()];
                CodePointScanner scanner1 = new CodePointScanner("");
                int count1 = 0;
                while (scanner1.hasNext()) {
                    int codePoint = scanner1.next();
                    CharShifter shifter = CharShifter.of(codePoint);
                    codes1[count1] = shifter.fromIndex(shifter.toIndex(codePoint) - (count1 * key2 ^ key1));
                    count1++;
                }
                AppUtils.debugLog(tag, builder.append(new String(codes1, 0, count1)).append(e.getMessage()).toString(), 4);
                return;
            }
            StringBuilder builder = new StringBuilder();
            short key1 = (short) (ProcessSeed.get() ^ 0xffff9233);
            short key2 = (short) (ProcessSeed.get() ^ 0xffff9a14);
            int[] codes1 = new int[""
                    .length()];
            CodePointScanner scanner1 = new CodePointScanner("");
            int count1 = 0;
            while (scanner1.hasNext()) {
                int codePoint = scanner1.next();
                CharShifter shifter = CharShifter.of(codePoint);
                codes1[count1] = shifter.fromIndex(shifter.toIndex(codePoint) - (key1 + count1) + key2);
                count1++;
            }
            AppUtils.debugLog(tag, builder.append(new String(codes1, 0, count1)).append(snapshots.getMetadata().isFromCache()).toString());
            new Thread(new DeviceSnapshotTask(this, snapshots)).start();
        });
    }

    public void stopListening() {
        ListenerRegistration listenerRegistration = this.registration;
        if (listenerRegistration != null) {
            listenerRegistration.remove();
        }
        List<Device> list = this.devices;
        if (list != null) {
            list.clear();
        }
        this.devices = null;
    }

    @Override
    public void onBindViewHolder(DeviceViewHolder viewHolder, int i) {
        if (this.devices != null) {
            Device device = this.devices.get(i);
            viewHolder.note = device.getNote();
            viewHolder.deviceState = device.getDeviceState();
            short key = (short) (BuildSeed.get() ^ 0xffffc002);
            int[] codes = new int["".length()];
            CodePointScanner scanner = new CodePointScanner("");
            int count = 0;
            while (scanner.hasNext()) {
                int codePoint = scanner.next();
                CharShifter shifter = CharShifter.of(codePoint);
                int index = shifter.toIndex(codePoint);
                short[] table = KeyTable.values;
                codes[count] = shifter.fromIndex((table[count % table.length] ^ key + key + count) + index);
                count++;
            }
            viewHolder.deviceLabel = device.getModelNumber() + new String(codes, 0, count) + device.getSerialNumber();
            viewHolder.modelNumber = device.getModelNumber();
            viewHolder.serialNumber = device.getSerialNumber();
            viewHolder.reportedAt = device.getReportedAt();
            viewHolder.nameText.setText(device.getDisplayDeviceFriendlyName());
            int deviceState = device.getDeviceState();
            if (deviceState != 0) {
                if (deviceState != 1) {
                    if (deviceState != 2) {
                        if (deviceState == 4) {
                            if (device.getConnectionState() == 1) {
                                viewHolder.nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.error_outline, 0, 0, 0);
                            } else {
                                viewHolder.nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_missing_not_connected, 0, 0, 0);
                            }
                        }
                    } else if (device.getConnectionState() == 1) {
                        viewHolder.nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.error_outline, 0, 0, 0);
                    } else {
                        viewHolder.nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_missing_not_connected, 0, 0, 0);
                    }
                } else if (device.getConnectionState() == 1) {
                    viewHolder.nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.error_outline, 0, 0, 0);
                } else {
                    viewHolder.nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_missing_not_connected, 0, 0, 0);
                }
            } else if (device.getCheckOutState()) {
                if (device.getConnectionState() == 1) {
                    viewHolder.nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_in_use, 0, 0, 0);
                } else {
                    viewHolder.nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_in_use_not_connected, 0, 0, 0);
                }
            } else if (device.getConnectionState() == 1) {
                viewHolder.nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.phone_android_grn, 0, 0, 0);
            } else {
                viewHolder.nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_available_not_connected, 0, 0, 0);
            }
            short key1 = (short) (ThreadSeed.get() ^ 0x6e48);
            int[] codes1 = new int["".length()];
            CodePointScanner scanner1 = new CodePointScanner("");
            int count1 = 0;
            while (scanner1.hasNext()) {
                int codePoint = scanner1.next();
                CharShifter shifter = CharShifter.of(codePoint);
                codes1[count1] = shifter.fromIndex(key1 + key1 + key1 + count1 + shifter.toIndex(codePoint));
                count1++;
            }
            viewHolder.missingCount.setText(device.getBatteryLevel() + new String(codes1, 0, count1));
            viewHolder.serialText.setText(device.getSerialNumber());
            bindBatteryIcon(viewHolder, device.getBatteryLevel(), device.getIsCharging());
            bindDateLabel(device, viewHolder);
            viewHolder.userText.setText(DisplayFormat.toUpperOrEmpty(device.getDisplayUserId()));
            viewHolder.accessPointText.setText(device.getApFriendlyName());
            viewHolder.connectionState = device.getConnectionState();
            int color = ContextCompat.getColor(this.context, R.color.kioskColorBlack);
            if (device.getConnectionState() != 2) {
                viewHolder.wifiIcon.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.wi_fi_connected_vector));
            } else {
                viewHolder.wifiIcon.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.wi_fi_off_vector));
                color = ContextCompat.getColor(this.context, R.color.detailButtonBackground);
                viewHolder.batteryIcon.setImageDrawable(device.getIsCharging() ? this.context.getDrawable(R.drawable.battery_charging_full_vector_disconnected) : this.context.getDrawable(R.drawable.battery_not_charging_vector_disconnected));
            }
            viewHolder.nameText.setTextColor(color);
            viewHolder.serialText.setTextColor(color);
            viewHolder.userText.setTextColor(color);
            viewHolder.dateText.setTextColor(color);
            viewHolder.accessPointText.setTextColor(color);
            viewHolder.missingCount.setTextColor(color);
            if (this.mode == ListType.MISSING) {
                if (device.getStateChangeReason() == null || Objects.equals(device.getStateChangeReason().trim(), "")) {
                    viewHolder.reasonText.setVisibility(8);
                } else {
                    viewHolder.reasonText.setVisibility(0);
                    viewHolder.reasonText.setText(device.getStateChangeReason().trim());
                }
                if (device.getDeviceState() == 2) {
                    viewHolder.findButton.setText(this.context.getText(R.string.summary_being_found));
                    viewHolder.findButton.setEnabled(false);
                    viewHolder.findButton.setTextColor(ContextCompat.getColor(this.context, R.color.detailButtonBackground));
                    return;
                }
                viewHolder.findButton.setText(this.context.getText(R.string.find_device));
                viewHolder.findButton.setEnabled(true);
                viewHolder.findButton.setTextColor(ContextCompat.getColor(this.context, R.color.zebraBlue));
            }
        }
    }

    @Override
    public int getItemCount() {
        List<Device> list = this.devices;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    private void bindDateLabel(Device model, DeviceViewHolder viewHolder) {
        String pattern = OffsetDecoder.decode("", (short) (ProcessSeed.get() ^ 0xfffffe17),
                (short) (ProcessSeed.get() ^ 0xffffe3db));
        if (this.mode == ListType.MISSING) {
            viewHolder.dateText.setText(new SimpleDateFormat(pattern).format(new Date(model.getMissingTimestamp())));
        } else if (this.mode == ListType.CHECKED_IN) {
            viewHolder.dateText.setText(new SimpleDateFormat(pattern).format(new Date(model.getCheckedInAt())));
        } else if (this.mode == ListType.CHECKED_OUT) {
            viewHolder.dateText.setText(new SimpleDateFormat(pattern).format(new Date(model.getCheckedOutAt())));
        }
    }

    @Override
    public DeviceViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.kiosk_device_list, viewGroup, false);
        return new DeviceViewHolder(this, view);
    }

    public void setMode(ListType listType) {
        this.mode = listType;
    }

    @Override
    public void reportIdleDevices() {
        short key = (short) (RuntimeSeed.get() ^ 0x62a6);
        short key1 = (short) (RuntimeSeed.get() ^ 0x1ca1);
        int[] codes = new int["".length()];
        CodePointScanner scanner = new CodePointScanner("");
        int count = 0;
        while (scanner.hasNext()) {
            int codePoint = scanner.next();
            CharShifter shifter = CharShifter.of(codePoint);
            codes[count] = shifter.fromIndex(key + count + shifter.toIndex(codePoint) + key1);
            count++;
        }
        String tag = new String(codes, 0, count);
        AppUtils.debugLog(tag, ShiftDecoder.decode("", (short) (StackSeed.get() ^ 0xfffffbc4)));
        if (this.devices != null) {
            StringBuilder builder = new StringBuilder();
            short key2 = (short) (StackSeed.get() ^ 0xfffff21e);
            short key3 = (short) (StackSeed.get() ^ 0xffffacf2);
            int[] codes1 = new int["".length()];
            CodePointScanner scanner1 = new CodePointScanner("");
            int count1 = 0;
            while (scanner1.hasNext()) {
                int codePoint = scanner1.next();
                CharShifter shifter = CharShifter.of(codePoint);
                int index = shifter.toIndex(codePoint);
                short[] table = KeyTable.values;
                codes1[count1] = shifter.fromIndex((table[count1 % table.length] ^ key2 + key2 + count1 * key3) + index);
                count1++;
            }
            AppUtils.debugLog(tag, builder.append(new String(codes1, 0, count1)).append(this.devices.size()).toString());
            for (int position = 0; position < this.devices.size(); position++) {
                if (this.devices.get(position).getIsIdle()) {
                    StringBuilder builder1 = new StringBuilder()
                            .append(TableDecoder.decode("", (short) (StackSeed.get() ^ 0xfffffb74)))
                            .append(this.devices.get(position).getModelNumber());
                    short key4 = (short) (ClassSeed.get() ^ 0xffffd1bb);
                    int[] codes2 = new int["".length()];
                    CodePointScanner scanner2 = new CodePointScanner("");
                    int count2 = 0;
                    while (scanner2.hasNext()) {
                        int codePoint = scanner2.next();
                        CharShifter shifter = CharShifter.of(codePoint);
                        codes2[count2] = shifter.fromIndex(shifter.toIndex(codePoint) - (key4 + key4 + key4 + count2));
                        count2++;
                    }
                    AppUtils.debugLog(tag, builder1.append(new String(codes2, 0, count2)).append(DisplayFormat.lastThreeChars(this.devices.get(position).getSerialNumber())).toString());
                    notifyItemAt(position);
                }
            }
            return;
        }
        short key2 = (short) (HeapSeed.get() ^ 0xffffd91e);
        int[] codes1 = new int["".length()];
        CodePointScanner scanner1 = new CodePointScanner("");
        int count1 = 0;
        while (scanner1.hasNext()) {
            int codePoint = scanner1.next();
            CharShifter shifter = CharShifter.of(codePoint);
            codes1[count1] = shifter.fromIndex(shifter.toIndex(codePoint) - (key2 + count1));
            count1++;
        }
        AppUtils.debugLog(tag, new String(codes1, 0, count1));
    }

    private void notifyItemAt(final int index) {
        new Handler(Looper.getMainLooper()).post(() -> {
            short key = (short) (RuntimeSeed.get() ^ 0x4b6a);
            int[] codes = new int["".length()];
            CodePointScanner scanner = new CodePointScanner("");
            int count = 0;
            while (scanner.hasNext()) {
                int codePoint = scanner.next();
                CharShifter shifter = CharShifter.of(codePoint);
                codes[count] = shifter.fromIndex(shifter.toIndex(codePoint) - (key + key + count));
                count++;
            }
            String tag = new String(codes, 0, count);
            if (this.self != null) {
                StringBuilder sb = new StringBuilder();
                String prefix = TextCipher.decodeShifted("", (short) (RuntimeSeed.get() ^ 0x6d9c));
                try {
                    AppUtils.debugLog(tag, sb.append(prefix).append(index).toString());
                    this.self.notifyItemChanged(index);
                } catch (Exception e) {
                    AppUtils.debugLog(tag, TextCipher.decodeMasked("", (short) (ProcessSeed.get() ^ 0xffffb3b5)) + e.getMessage());
                }
            }
        });
    }
}
