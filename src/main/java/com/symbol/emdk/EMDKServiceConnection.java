/*
 * Binds to a remote service, keeps its interface once it connects, and passes connect and
 * disconnect events on to the listeners registered on an EMDKManager. The constructor starts the
 * bind and throws if the system refuses it. onServiceConnected then initialises the remote side
 * and hands it a local binder, while onServiceDisconnected or release clears the state. The
 * service reference and the connection flag are shared between these callbacks, and they are what
 * isServiceConnected and getService report. Log tags and messages are built at run time from
 * seed-derived keys.
 */
package com.symbol.emdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import app.util.CharCursor;
import util.CharDecoder;
import util.DeviceSeedSource;
import app.util.ApkPathResolver;
import util.ConfigSeedSource;
import util.KeyTable;
import app.util.LegacyUtils;
import app.util.MersenneTwister;
import util.AppSeedSource;
import util.BuildSeedSource;
import app.util.RandomBits;
import util.StringDecoderA2;
import app.util.XorShiftState;

import com.symbol.emdk.emdkservice.IEMDKService;

/**
 * This instance is the ServiceConnection passed to bindService, so the system calls
 * onServiceConnected and onServiceDisconnected on it.
 */
public class EMDKServiceConnection implements ServiceConnection {
  public static final String LOG_TAG;
  
  public static final String INTENT_ACTION_BIND_EMDK_SERVICE;
  
  public static final String EMDK_SERVICE_PACKAGE;
  
  public static final String EMDK_SERVICE_CLASS;
  
  public final Context context;
  
  /**
   * Its listeners list is read on every connect and disconnect notification.
   */
  public EMDKManager emdkManager;
  
  /**
   * Null until onServiceConnected obtains a non-null interface, and set back to null on disconnect
   * or release.
   */
  public IEMDKService service;
  
  /**
   * Set true only after initEMDKManager and passDeathListener both return without a
   * RemoteException.
   */
  public boolean isEMDKServiceConnected = false;
  
  /**
   * Created with each connection object and handed to the remote side through passDeathListener.
   */
  public IBinder deathNotifyBinder = new MyLocalBinder();

  static {
    // These constants are filled once when the class loads; the constructor does not read them and
    // builds its bind strings separately.
    int tagSeed = DeviceSeedSource.getSeed() ^ 0x5716c2b;
    LOG_TAG = LegacyUtils.decode("", (short) (RandomBits.getSeed() ^ tagSeed));
    short actionKey = (short) (MersenneTwister.getSeed() ^ (0x7d33c4ae ^ 0x36038abd ^ 0xb4cfc24a));
    int[] actionCodes = new int["".length()];
    CharCursor actionCursor = new CharCursor("");
    int actionLength = 0;
    while (actionCursor.hasNext()) {
      int ch = actionCursor.next();
      CharDecoder decoder = CharDecoder.of(ch);
      actionCodes[actionLength] = decoder.fromCode(actionKey + actionKey + actionLength + decoder.toCode(ch));
      actionLength++;
    }
    INTENT_ACTION_BIND_EMDK_SERVICE = new String(actionCodes, 0, actionLength);
    short packageKey = (short) (ConfigSeedSource.getSeed() ^ (0x6157b740 ^ 0x9ea806a9));
    int[] packageCodes = new int["".length()];
    CharCursor packageCursor = new CharCursor("");
    int packageLength = 0;
    while (packageCursor.hasNext()) {
      int ch = packageCursor.next();
      CharDecoder decoder = CharDecoder.of(ch);
      int code = decoder.toCode(ch);
      short[] keys = KeyTable.KEYS;
      // Addition binds tighter than XOR, so each shift is keys[i % n] ^ (packageKey + i).
      packageCodes[packageLength] = decoder.fromCode(code - (keys[packageLength % keys.length] ^ packageKey + packageLength));
      packageLength++;
    }
    EMDK_SERVICE_PACKAGE = new String(packageCodes, 0, packageLength);
    int classSeed = RandomBits.getSeed() ^ 0xba012848;
    EMDK_SERVICE_CLASS = StringDecoderA2.unmask("", (short) (RandomBits.getSeed() ^ classSeed));
  }
  
  public boolean isServiceConnected() {
    return this.isEMDKServiceConnected;
  }
  
  public IEMDKService getService() {
    return this.service;
  }
  
  /**
   * Binding starts here, but the connection becomes usable only after the system later calls
   * onServiceConnected.
   */
  public EMDKServiceConnection(Context context, EMDKManager emdkManager) throws Exception {
    this.context = context;
    this.emdkManager = emdkManager;
    short actionKey = (short) (MersenneTwister.getSeed() ^ 0xfffff415);
    int[] actionCodes = new int["".length()];
    CharCursor actionCursor = new CharCursor("");
    int actionLength = 0;
    while (actionCursor.hasNext()) {
      int ch = actionCursor.next();
      CharDecoder decoder = CharDecoder.of(ch);
      actionCodes[actionLength] = decoder.fromCode(actionKey + actionKey + actionKey + actionLength + decoder.toCode(ch));
      actionLength++;
    }
    String action = new String(actionCodes, 0, actionLength);
    Intent intent = new Intent(action);
    short packageKey = (short) (BuildSeedSource.getSeed() ^ 0xffffa269);
    short packageOffset = (short) (BuildSeedSource.getSeed() ^ 0xffffce14);
    int[] packageCodes = new int["".length()];
    CharCursor packageCursor = new CharCursor("");
    int packageLength = 0;
    while (packageCursor.hasNext()) {
      int ch = packageCursor.next();
      CharDecoder decoder = CharDecoder.of(ch);
      packageCodes[packageLength] = decoder.fromCode(packageKey + packageLength + decoder.toCode(ch) + packageOffset);
      packageLength++;
    }
    String packageName = new String(packageCodes, 0, packageLength);
    short classKey = (short) (BuildSeedSource.getSeed() ^ 0xffffa4b3);
    int[] classCodes = new int["".length()];
    CharCursor classCursor = new CharCursor("");
    int classLength = 0;
    while (classCursor.hasNext()) {
      int ch = classCursor.next();
      CharDecoder decoder = CharDecoder.of(ch);
      classCodes[classLength] = decoder.fromCode(classKey + classLength + decoder.toCode(ch));
      classLength++;
    }
    // Naming an explicit package and class makes the intent target that one component rather than
    // any component matching the action.
    intent.setClassName(packageName, new String(classCodes, 0, classLength));
    // The flag value 1 is Context.BIND_AUTO_CREATE, which creates the service if needed; a false
    // return means no binding was made.
    if (context.bindService(intent, this, 1)) {
      short tagKey = (short) (DeviceSeedSource.getSeed() ^ 0x3d03);
      short tagStep = (short) (DeviceSeedSource.getSeed() ^ 0x2c75);
      int[] tagCodes = new int["".length()];
      CharCursor tagCursor = new CharCursor("");
      int tagLength = 0;
      while (tagCursor.hasNext()) {
        int ch = tagCursor.next();
        CharDecoder decoder = CharDecoder.of(ch);
        int code = decoder.toCode(ch);
        short[] keys = KeyTable.KEYS;
        // The XOR covers key + key + i * step, and the result is added to the character code
        // rather than subtracted.
        tagCodes[tagLength] = decoder.fromCode((keys[tagLength % keys.length] ^ tagKey + tagKey + tagLength * tagStep) + code);
        tagLength++;
      }
      Log.d(new String(tagCodes, 0, tagLength), ApkPathResolver.unmask("", (short) (DeviceSeedSource.getSeed() ^ 0x44c5)));
    } else {
      short errorKey = (short) (AppSeedSource.getSeed() ^ 0xffffe224);
      int[] errorCodes = new int["".length()];
      CharCursor errorCursor = new CharCursor("");
      int errorLength = 0;
      while (errorCursor.hasNext()) {
        int ch = errorCursor.next();
        CharDecoder decoder = CharDecoder.of(ch);
        errorCodes[errorLength] = decoder.fromCode(decoder.toCode(ch) - (errorKey + errorKey + errorKey + errorLength));
        errorLength++;
      }
      // A refused bind aborts construction, so callers never receive an instance whose bind
      // failed.
      throw new EMDKServiceConnectionException(new String(errorCodes, 0, errorLength));
    } 
  }
  
  /**
   * Does nothing unless connected; the remote deinit call comes before unbinding, so it is made
   * while the binding is still held.
   */
  public void release() {
    String tag = LegacyUtils.decodeWithKey("", (short) (MersenneTwister.getSeed() ^ 0xfffff325), (short) (MersenneTwister.getSeed() ^ 0xffff8c26));
    // The steps share one try, so a RemoteException from deinitEMDKManager skips the unbind and
    // leaves the service reference and flag unchanged.
    if (this.isEMDKServiceConnected)
      try {
        this.service.deinitEMDKManager();
        this.context.unbindService(this);
        this.service = null;
        this.isEMDKServiceConnected = false;
        short releasedKey = (short) (XorShiftState.getSeed() ^ 0xffffd330);
        int[] releasedCodes = new int["".length()];
        CharCursor releasedCursor = new CharCursor("");
        int releasedLength = 0;
        while (releasedCursor.hasNext()) {
          int ch = releasedCursor.next();
          CharDecoder decoder = CharDecoder.of(ch);
          releasedCodes[releasedLength] = decoder.fromCode(decoder.toCode(ch) - (releasedKey ^ releasedLength));
          releasedLength++;
        }
        Log.d(tag, new String(releasedCodes, 0, releasedLength));
      } catch (RemoteException remoteException) {
        Log.e(tag, "" + remoteException.getMessage());
      }  
  }
  
  /**
   * An empty Binder subclass; in this class its instance is only passed to the remote service.
   */
  public class MyLocalBinder extends Binder {}
  
  /**
   * The tag is rebuilt on each callback instead of being taken from LOG_TAG.
   */
  @Override
  public void onServiceConnected(ComponentName name, IBinder binder) {
    short tagKey = (short) (XorShiftState.getSeed() ^ 0xffff83fc);
    int[] tagCodes = new int["".length()];
    CharCursor tagCursor = new CharCursor("");
    int tagLength = 0;
    while (tagCursor.hasNext()) {
      int ch = tagCursor.next();
      CharDecoder decoder = CharDecoder.of(ch);
      tagCodes[tagLength] = decoder.fromCode(decoder.toCode(ch) - (tagKey + tagLength));
      tagLength++;
    }
    String tag = new String(tagCodes, 0, tagLength);
    short messageKey = (short) (DeviceSeedSource.getSeed() ^ 0x2ef);
    short messageStep = (short) (DeviceSeedSource.getSeed() ^ 0xd95);
    int[] messageCodes = new int["".length()];
    CharCursor messageCursor = new CharCursor("");
    int messageLength = 0;
    while (messageCursor.hasNext()) {
      int ch = messageCursor.next();
      CharDecoder decoder = CharDecoder.of(ch);
      messageCodes[messageLength] = decoder.fromCode((messageLength * messageStep ^ messageKey) + decoder.toCode(ch));
      messageLength++;
    }
    Log.d(tag, new String(messageCodes, 0, messageLength));
    // asInterface turns the raw binder into the service interface, giving either a local object or
    // a proxy.
    this.service = IEMDKService.Stub.asInterface(binder);
    // If no interface was obtained, the state stays as it was and no listener is notified.
    if (this.service != null) {
      try {
        this.service.initEMDKManager();
        this.service.passDeathListener(this.deathNotifyBinder);
        // Reached only if both remote calls succeed, so a failure keeps isServiceConnected false.
        this.isEMDKServiceConnected = true;
      } catch (RemoteException remoteException) {
        Log.e(tag, "" + remoteException.getMessage());
      } 
      // This runs after the try, so listeners get onOpened even when initialisation threw and the
      // flag is still false.
      notifyonConnected();
    } 
  }
  
  @Override
  public void onServiceDisconnected(ComponentName name) {
    short tagKey = (short) (RandomBits.getSeed() ^ 0x2f1b);
    short tagOffset = (short) (RandomBits.getSeed() ^ 0x52a6);
    int[] tagCodes = new int["".length()];
    CharCursor tagCursor = new CharCursor("");
    int tagLength = 0;
    while (tagCursor.hasNext()) {
      int ch = tagCursor.next();
      CharDecoder decoder = CharDecoder.of(ch);
      tagCodes[tagLength] = decoder.fromCode(tagKey + tagLength + decoder.toCode(ch) - tagOffset);
      tagLength++;
    }
    Log.d(new String(tagCodes, 0, tagLength), ApkPathResolver.decodeWithKey("", (short) (DeviceSeedSource.getSeed() ^ 0x79e6), (short) (DeviceSeedSource.getSeed() ^ 0x5f98)));
    // The flag and reference are cleared before notifying, so onClosed handlers already see the
    // connection as gone.
    this.isEMDKServiceConnected = false;
    this.service = null;
    notifyonDisconnected();
  }
  
  public void notifyonConnected() {
    // When the listener list is null, no one is notified.
    if (this.emdkManager.listeners != null)
      for (EMDKManager.EMDKListener listener : this.emdkManager.listeners) {
        listener.onOpened(this.emdkManager); 
      }  
  }
  
  /**
   * Mirrors notifyonConnected but calls onClosed, which takes no arguments, on each listener.
   */
  public void notifyonDisconnected() {
    if (this.emdkManager.listeners != null)
      for (EMDKManager.EMDKListener listener : this.emdkManager.listeners) {
        listener.onClosed(); 
      }  
  }
}
