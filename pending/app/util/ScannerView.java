/*
 * A FrameLayout that inflates a scanner layout, binds its controller, preview and optional status
 * text, and passes most calls through to the controller. Construction fails with
 * IllegalArgumentException when the layout lacks the controller or preview view, so later methods
 * use controller without a check. handleIntent reads intent extras to configure the result state,
 * torch, prompt text and a decoding engine. The volume keys switch the torch on and off.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Map;
import java.util.Set;

public class ScannerView extends FrameLayout {

  public AnimatedStateView controller;
  public PreviewView previewView;
  public TextView statusText;
  /**
   * Optional; it is notified after each torch change and skipped while null.
   */
  public TorchListener torchListener;

  public ScannerView(Context context) {
    super(context);
    // Same as constructing with null attributes, so the default layout is inflated.
    init();
  }

  public ScannerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initFromAttributes(attrs);
  }

  public ScannerView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initFromAttributes(attrs);
  }

  private void initFromAttributes(AttributeSet attrs) {
    TypedArray typedAttrs = getContext().obtainStyledAttributes(attrs,
        ScannerStyleable.styleableAttrs);
    // Falls back to the default layout when the attribute is absent or attrs is null.
    int layoutId = typedAttrs.getResourceId(ScannerStyleable.layoutAttr,
        ResourceIds11.defaultLayoutId);
    // The typed array is recycled right after its one value is read, before inflation.
    typedAttrs.recycle();
    inflate(getContext(), layoutId, this);
    // The controller is required, and it reads its own settings from the same attribute set.
    if ((this.controller = findViewById(ScannerViewIds.controllerId)) != null) {
      controller.initAttributes(attrs);
      if ((previewView = findViewById(ScannerViewIds.previewViewId)) != null) {
        // The preview is linked to the controller; the status text is looked up but may be null,
        // which setStatusText tolerates.
        previewView.setController(controller);
        statusText = findViewById(ScannerViewIds.statusTextId);
      } else {
        // Decode the error message for a missing preview view.
        short key = (short) (LayoutSeedSource.getSeed() ^ 0xfffff7e3);
        int[] codePoints = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int count = 0;
        while (iterator.hasNext()) {
          int codePoint = iterator.next();
          CharCodec mapper = CharCodec.forCodePoint(codePoint);
          codePoints[count] = mapper.fromOffset(mapper.toOffset(codePoint) - (key + count));
          count++;
        }
        throw new IllegalArgumentException(new String(codePoints, 0, count));

      }
    } else {
      // Decode the error message for a missing controller view.
      short key = (short) (LayoutSeedSource.getSeed() ^ 0xffffd2af);
      short step = (short) (LayoutSeedSource.getSeed() ^ 0xffff8a90);
      int[] codePoints = new int["".length()];
      CodePointIterator iterator = new CodePointIterator("");
      int count = 0;
      while (iterator.hasNext()) {
        int codePoint = iterator.next();
        CharCodec mapper = CharCodec.forCodePoint(codePoint);
        codePoints[count] = mapper.fromOffset((count * step ^ key) + mapper.toOffset(codePoint));
        count++;
      }
      throw new IllegalArgumentException(new String(codePoints, 0, count));
    }
  }

  /**
   * Static accessor that returns the stored field without a view lookup.
   */
  public static PreviewView previewOf(ScannerView view) { return view.previewView; }

  private void init() {
    initFromAttributes(null);
  }

  @SuppressWarnings("unchecked")
  public void handleIntent(Intent intent) {
    Set<CodeFormat> roles = IntentParser.parseRoles(intent);
    Map<DecodeHint, Object> hints = DecodeHintParser.parseHints(intent);

    // A fresh state is built for each intent; the extras below change it only when present and
    // valid.
    FlagSet2 state = new FlagSet2();

    String levelExtra = StringDecoderA.decodeString("",
        (short) (PayloadSeedSource.getSeed() ^ 0xffffD0C5),
        (short) (PayloadSeedSource.getSeed() ^ 0xffffD589));
    if (intent.hasExtra(levelExtra)) {
      int level = intent.getIntExtra(levelExtra, -1);
      // getIntExtra defaults to -1, so an absent or negative level leaves the state's level
      // untouched.
      if (level >= 0) {
        state.setLevel(level);
      }
    }

    String torchEnabledStr = StringDecoderB.decodeTextWithKey("",
        (short) (LanguageManager.getCurrentLanguage() ^ 0xffffE415),
        (short) (LanguageManager.getCurrentLanguage() ^ 0xffffE0F6));
    if (intent.hasExtra(torchEnabledStr)) {
      boolean torchEnabled = intent.getBooleanExtra(torchEnabledStr, false);
      // The torch is only ever switched on here; a false extra does not switch it off.
      if (torchEnabled) {
        enableTorch();
      }
    }

    // Decode the key of the status text extra.
    short tableBase = (short) (ConfigSeedSource.getSeed() ^ 0xfffffb7e);
    short tableStep = (short) (ConfigSeedSource.getSeed() ^ 0xffffb84b);
    int[] promptKey = new int["".length()];
    CodePointIterator promptIterator = new CodePointIterator("");
    int promptKeyLength = 0;
    while (promptIterator.hasNext()) {
      int codePoint = promptIterator.next();
      CharCodec mapper = CharCodec.forCodePoint(codePoint);
      int offset = mapper.toOffset(codePoint);
      short[] table = ShiftTable.values;
      promptKey[promptKeyLength] = mapper.fromOffset(
          offset - (table[promptKeyLength % table.length] ^ promptKeyLength * tableStep + tableBase));
      promptKeyLength++;
    }
    String prompt = intent.getStringExtra(new String(promptKey, 0, promptKeyLength));
    // The status text changes only when the extra is present.
    if (prompt != null) {
      setStatusText(prompt);
    }

    // Decode the key of the decoder mode extra.
    short modeKeySeed = (short) (ExtrasSeedSource.getSeed() ^ 0x6135);
    int[] modeKey = new int["".length()];
    CodePointIterator modeIterator = new CodePointIterator("");
    int modeKeyLength = 0;
    while (modeIterator.hasNext()) {
      int codePoint = modeIterator.next();
      CharCodec mapper = CharCodec.forCodePoint(codePoint);
      modeKey[modeKeyLength] = mapper.fromOffset(
          mapper.toOffset(codePoint) - (modeKeySeed ^ modeKeyLength));
      modeKeyLength++;
    }
    // Defaults to 0 when the extra is absent.
    int decoderMode = intent.getIntExtra(new String(modeKey, 0, modeKeyLength), 0);

    // Decode the key of the decoder option extra.
    short optionKeyBase = (short) (LanguageManager.getCurrentLanguage() ^ 0xffffd43b);
    short optionKeyStep = (short) (LanguageManager.getCurrentLanguage() ^ 0xffffb398);
    int[] optionKey = new int["".length()];
    CodePointIterator optionIterator = new CodePointIterator("");
    int optionKeyLength = 0;
    while (optionIterator.hasNext()) {
      int codePoint = optionIterator.next();
      CharCodec mapper = CharCodec.forCodePoint(codePoint);
      optionKey[optionKeyLength] = mapper.fromOffset(
          mapper.toOffset(codePoint) - (optionKeyLength * optionKeyStep ^ optionKeyBase));
      optionKeyLength++;
    }
    // May be null when the extra is absent; it is passed to the engine as is.
    String decoderOption = intent.getStringExtra(new String(optionKey, 0, optionKeyLength));
    new MultiFormatReader2().buildReaders(hints);
    // The state is set first, then an engine built from the formats, hints, option and mode.
    controller.setState(state);
    controller.setEngine(new QrWriterConfig(roles, hints,
        decoderOption, decoderMode));
  }

  public void setResultState(FlagSet2 state) {
    controller.setState(state);
  }

  public void setConfig(ConfigProvider engine) {
    controller.setEngine(engine);
  }

  public ConfigProvider getConfig() {
    return controller.getEngine();
  }

  public FlagSet2 getResultState() {
    return controller.getState();
  }

  public void setStatusText(String statusText) {
    if (this.statusText != null) {
      this.statusText.setText(statusText);
    }
  }

  public void pause() {
    controller.pause();
  }

  public void resume() {
    controller.resume();
  }

  public void start() {
    controller.start();
  }

  /**
   * Looks the controller up by id on every call rather than returning the field.
   */
  public AnimatedStateView getController() { return (AnimatedStateView) findViewById(ScannerViewIds.controllerId); }

  public PreviewView getPreviewView() {
    return previewView;
  }

  public TextView getStatusText() {
    return statusText;
  }

  public void addListener(ResultListener listener) {
    // Each call wraps the listener in a new ListenerChain tied to this view before handing it to
    // the controller.
    controller.enterWithTarget(new ListenerChain(this, listener));
  }

  public void removeListener(ResultListener listener) {
    controller.exitWithTarget(new ListenerChain(this, listener));
  }

  /**
   * The controller changes first, and the listener hears about it only afterwards.
   */
  public void enableTorch() {
    controller.setTorch(true);
    if (torchListener != null) {
      torchListener.onTorchOn();
    }
  }

  public void disableTorch() {
    controller.setTorch(false);
    if (torchListener != null) {
      torchListener.onTorchOff();
    }
  }

  public void setCameraOptions(CameraOptions options) {
    controller.applyOptions(options);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    switch (keyCode) {
      // Focus and camera keys are consumed with no action, so they never reach the default
      // handling.
      case KeyEvent.KEYCODE_FOCUS:
      case KeyEvent.KEYCODE_CAMERA:
        return true;

      case KeyEvent.KEYCODE_VOLUME_UP:
        // Returning true consumes the volume key, so it does not fall through to the default
        // volume handling while this view receives the key.
        enableTorch();
        return true;

      case KeyEvent.KEYCODE_VOLUME_DOWN:
        disableTorch();
        return true;

      default:
        return super.onKeyDown(keyCode, event);
    }
  }

  public void setTorchListener(TorchListener listener) {
    this.torchListener = listener;
  }

}
