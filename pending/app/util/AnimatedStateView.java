package app.util;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import java.util.HashMap;
import java.util.Map;

/** View that runs a background worker, built from its engine's config, while a mode other than idle is set */
public class AnimatedStateView extends ListenerList {

	public ConfigProvider engine;
	public AnimatedMode mode = AnimatedMode.IDLE;
	public ResultListener target = null;
	/**
	 * Handler that receives messages through {@link #handlerCallback}
	 */
	public Handler handler;
	public BackgroundWorker animator;

	/**
	 * Callback for the {@link android.os.Message}s delivered to {@link #handler}
	 */
	public final Handler.Callback handlerCallback = new CallbackMessageHandler(this);

	public static ResultListener getTarget(final AnimatedStateView view) {
		return view.target;
	}

	public static AnimatedMode getMode(final AnimatedStateView view) {
		return view.mode;
	}

	public AnimatedStateView(final Context context) {
		super(context);
		initialize();
	}

	public AnimatedStateView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		initialize();
	}

	public AnimatedStateView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initialize();
	}

	private void initialize() {
		engine = new QrWriterConfig();
		handler = new Handler(handlerCallback);
	}

	/** Set the engine; a running worker gets a new config from it */
	public void setEngine(final ConfigProvider config) {
		ThreadChecks.ensureMainThread();

		this.engine = config;
		if (animator != null) {
			animator.setProcessor(getConfig());
		}
	}

	/**
	 * Builds a config from 'engine' (creating the default engine if none is set) with a
	 * {@link ForwardingListener2} registered under {@link DecodeHint#LISTENER}
	 */
	private ChainedSubmitter getConfig() {
		if (engine == null) {
			engine = createDefaultEngine();
		}

		final ForwardingListener2 canvasAssigner = new ForwardingListener2();

		final Map hints = new HashMap();
		hints.put(DecodeHint.LISTENER, canvasAssigner);

		final ChainedSubmitter concreteConfig = engine.createConfig(hints);
		canvasAssigner.setDelegate(concreteConfig);

		return concreteConfig;
	}

	/** @return the current engine */
	public ConfigProvider getEngine() {
		return engine;
	}

	/**
	 * Sets the ENTER mode with the given target and restarts the worker
	 *
	 * @param target the target to keep
	 */
	public void enterWithTarget(final ResultListener target) {
		this.mode = AnimatedMode.ENTER;
		this.target = target;
		restart();
	}

	/**
	 * Sets the EXIT mode with the given target and restarts the worker
	 *
	 * @param target the target to keep
	 */
	public void exitWithTarget(final ResultListener target) {
		this.mode = AnimatedMode.EXIT;
		this.target = target;
		restart();
	}

	/** Reset to idle and stop the worker */
	public void reset() {
		this.mode = AnimatedMode.IDLE;
		this.target = null;
		stopAnimation();
	}

	/** @return the default engine implementation */
	public ConfigProvider createDefaultEngine() {
		return new QrWriterConfig();
	}

	/** (Re)start {@link #animator} iff the mode is not idle and {@link #canAnimate()} holds */
	private void restart() {
		stopAnimation();

		if (mode != AnimatedMode.IDLE && canAnimate()) {
			animator = new BackgroundWorker(getAnimationContext(), getConfig(), handler);
			animator.setBounds(getBounds());
			animator.start2();
		}
	}

	@Override
	public void onStarted() {
		super.onStarted();

		restart();
	}

	/** Stop the worker */
	private void stopAnimation() {
		if (animator != null) {
			animator.stop();
			animator = null;
		}
	}

	@Override
	public void onStopped() {
		stopAnimation();

		super.onStopped();
	}
}
