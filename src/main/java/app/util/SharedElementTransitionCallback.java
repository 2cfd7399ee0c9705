package app.util;

import android.app.Activity;
import android.app.SharedElementCallback;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Parcelable;
import android.transition.Transition;
import android.view.View;
import android.view.Window;

import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

/**
 * Shared element callback that tags snapshot views and configures the container transitions
 * of the activity window.
 */
public class SharedElementTransitionCallback extends SharedElementCallback {
	// WeakReference to a View for the last snapshot.
	public static WeakReference<View> lastSnapshotView;
	
	// Snapshot view tagger.
	public ViewHolderFactory elementTagProvider;
	// Shared element view bounds saved for the return transition.
	public Rect sharedElementBounds;
	
	// Whether this is the shared element enter transition.
	public boolean isEnterTransition = true;
	
	/**
	 * Whether the window background fade follows the container transition.
	 */
	public boolean fadeBackground = true;
	
	/**
	 * Whether the shared element reenter transition of the window is kept; when false it is
	 * set to null.
	 */
	public boolean keepReenterTransition = false;
	
	public SharedElementTransitionCallback() {
		elementTagProvider = new ViewHolderResolver();
	}
	
	public static void clearWindowBackgroundTint(Window window) {
		clearBackgroundTint(window);
	}
	
	public static void tintWindowBackground(Window window) {
		applyBackgroundTint(window);
	}
	
	public static WeakReference getLastSnapshotView() {
		return lastSnapshotView;
	}
	
	public static WeakReference setLastSnapshotView(final WeakReference lastSnapshotView) {
		SharedElementTransitionCallback.lastSnapshotView = lastSnapshotView;
		return lastSnapshotView;
	}
	
	@Override
	public Parcelable onCaptureSharedElementSnapshot(View sharedElement, Matrix viewToGlobalMatrix, RectF screenBounds) {
		// Remember the captured view for onCreateSnapshotView.
		lastSnapshotView = new WeakReference<>(sharedElement);
		return super.onCaptureSharedElementSnapshot(sharedElement, viewToGlobalMatrix, screenBounds);
	}
	
	@Override
	public View onCreateSnapshotView(Context context, Parcelable snapshot) {
		View view = super.onCreateSnapshotView(context, snapshot);
		
		if (view != null && lastSnapshotView != null && elementTagProvider != null) {
			View element = lastSnapshotView.get();
			
			if (element != null) {
				ShapeAppearance metadata = elementTagProvider.createHolder(element);
				
				if (metadata != null) {
					view.setTag(ResourceIds44.snapshot_tag, metadata);
				}
			}
		}
		return view;
	}
	
	@Override
	public void onMapSharedElements(List<String> sharedElementNames, Map<String, View> sharedElements) {
		if (sharedElementNames.isEmpty() || sharedElements.isEmpty()) {
			return;
		}
		View sharedElement = sharedElements.get(sharedElementNames.get(0));
		
		if (sharedElement == null) {
			return;
		}
		Context context = sharedElement.getContext();
		Activity activity = ContextUtils.getActivity(context);
		
		if (activity == null) {
			return;
		}
		Window window = activity.getWindow();
		
		if (isEnterTransition) {
			handleEnterTransition(window);
		} else {
			handleReturnTransition(activity, window);
		}
	}
	
	@Override
	public void onSharedElementStart(
			List<String> sharedElementNames,
			List<View> sharedElements,
			List<View> sharedElementSnapshots) {
		// Tag the shared element with its snapshot view.
		if (!sharedElements.isEmpty() && !sharedElementSnapshots.isEmpty()) {
			sharedElements.get(0).setTag(ResourceIds44.snapshot_tag, sharedElementSnapshots.get(0));
		}
		
		// Measure and lay out the shared element again with the bounds saved at the end of the
		// previous transition.
		if (!isEnterTransition
				&& !sharedElements.isEmpty()
				&& sharedElementBounds != null) {
			View view = sharedElements.get(0);
			view.measure(
					View.MeasureSpec.makeMeasureSpec(sharedElementBounds.width(), View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(sharedElementBounds.height(), View.MeasureSpec.EXACTLY));
			view.layout(
					sharedElementBounds.left,
					sharedElementBounds.top,
					sharedElementBounds.right,
					sharedElementBounds.bottom);
		}
	}
	
	@Override
	public void onSharedElementEnd(
			List<String> sharedElementNames,
			List<View> sharedElements,
			List<View> sharedElementSnapshots) {
		// Clear the snapshot view tag at the end of the transition.
		if (!sharedElements.isEmpty()
				&& sharedElements.get(0).getTag(ResourceIds44.snapshot_tag) instanceof View) {
			sharedElements.get(0).setTag(ResourceIds44.snapshot_tag, null);
		}
		
		// Save the bounds of the shared element for use in the next transition.
		if (!isEnterTransition && !sharedElements.isEmpty()) {
			sharedElementBounds = ViewUtil.viewToRect(sharedElements.get(0));
		}
		isEnterTransition = false;
	}
	
	public ViewHolderFactory getElementTagProvider() {
		return elementTagProvider;
	}
	
	public void setElementTagProvider(ViewHolderFactory elementTagProvider) {
		this.elementTagProvider = elementTagProvider;
	}
	
	public boolean isFadeBackground() {
		return fadeBackground;
	}
	
	public void setFadeBackground(boolean fadeBackground) {
		this.fadeBackground = fadeBackground;
	}
	
	public boolean isKeepReenterTransition() {
		return keepReenterTransition;
	}
	
	public void setKeepReenterTransition(boolean keepReenterTransition) {
		this.keepReenterTransition = keepReenterTransition;
	}
	
	private void handleEnterTransition(Window window) {
		Transition transition = window.getSharedElementEnterTransition();
		
		if (transition instanceof ContainerTransition) {
			ContainerTransition containerTransform = (ContainerTransition) transition;
			
			if (!keepReenterTransition) {
				// Clear the reenter transition unless it should be kept.
				window.setSharedElementReenterTransition(null);
			}
			
			if (fadeBackground) {
				setBackgroundFadeDuration(window, containerTransform);
				containerTransform.addListener(new EnterWindowListener(this, window));
			}
		}
	}
	
	private void handleReturnTransition(Activity activity, Window window) {
		Transition transition = window.getSharedElementReturnTransition();
		
		if (transition instanceof ContainerTransition) {
			ContainerTransition containerTransform = (ContainerTransition) transition;
			containerTransform.setReturning(true);
			containerTransform.addListener(new ReturnActivityListener(this, activity));
			if (fadeBackground) {
				setBackgroundFadeDuration(window, containerTransform);
				containerTransform.addListener(new WindowTransitionListener(this, window));
			}
		}
	}
	
	public static void applyBackgroundTint(Window window) {
		window.getDecorView().getBackground().mutate()
				.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(0, BlendModeCompat.CLEAR));
	}
	
	public static void clearBackgroundTint(Window window) {
		window.getDecorView().getBackground().mutate().clearColorFilter();
	}
	
	public static void setBackgroundFadeDuration(Window window, ContainerTransition containerTransform) {
		long duration = containerTransform.getDuration();
		window.setTransitionBackgroundFadeDuration(duration);
	}
}
