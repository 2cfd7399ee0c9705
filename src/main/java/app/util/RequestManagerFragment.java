/*
 * Runs as a headless fragment that forwards its own lifecycle callbacks to a lifecycle object and
 * links itself into a tree of such fragments. On attach, or when a parent hint with an activity is
 * set, it first detaches from any previous parent. It then registers with the activity-level
 * fragment obtained through RequestManagerProvider. That root fragment holds the children in
 * childRequestFragments, and descendant queries filter this set by walking parent fragments.
 * Detach and destroy remove the fragment from its parent's set.
 */
package app.util;

import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * An empty {@link android.app.Fragment} that forwards its lifecycle events to an
 * {@link ActivityFragmentLifecycle} and keeps track of child {@link RequestManagerFragment}s.
 */
@Deprecated
public class RequestManagerFragment extends Fragment {
  /**
   * Computed once in the static initializer by shifting each code point by (seed ^ index).
   */
  public static final String DECODED;

  public final ActivityFragmentLifecycle lifecycle;
  public final RequestManagerTreeNode lifecycleListener;
  /**
   * Filled only on the activity-level root fragment, since children add themselves to their
   * parent's set and the root never adds itself.
   */
  public final Set<RequestManagerFragment> childRequestFragments = new HashSet<>();
  public RequestManager requestManager;
  /**
   * Points to the activity-level fragment this one registered with; it equals this when this
   * fragment is the root. It is null before registration and after detaching.
   */
  public RequestManagerFragment parentRequestFragment;
  /**
   * Used by toString as the parent when getParentFragment returns nothing.
   */
  public Fragment parentFragmentHint;

  static {
    short seed = (short) (SeedHolder.value() ^ (0x50e057f5 ^ 0x530a38bc ^ 0xfc15b1c2));
    int[] chars = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int i = 0;
    while (reader.hasNext()) {
      int codePoint = reader.next();
      CharTable table = CharTable.of(codePoint);
      chars[i] = table.fromValue((seed ^ i) + table.toValue(codePoint));
      i++;
    }
    DECODED = new String(chars, 0, i);
  }

  public RequestManagerFragment() {
    // Each default-constructed fragment gets its own lifecycle object.
    this(new ActivityFragmentLifecycle());
  }

  public RequestManagerFragment(ActivityFragmentLifecycle lifecycle) {
    this.lifecycle = lifecycle;
    // The tree node is built with a reference to this fragment, so it is created once per
    // fragment.
    lifecycleListener = new DependencyCollector(this);
  }

  public void setRequestManager(RequestManager requestManager) {
    this.requestManager = requestManager;
  }

  public ActivityFragmentLifecycle getLifecycle() {
    return lifecycle;
  }

  public RequestManager getRequestManager() {
    return requestManager;
  }

  public RequestManagerTreeNode getRequestManagerTreeNode() {
    return lifecycleListener;
  }

  private Fragment getParentFragmentUsingHint() {
    // getParentFragment is called only on API 17 and above; on older versions the stored hint is
    // the only parent source.
    Fragment parentFragmentHint = Build.VERSION.SDK_INT >= 17 ?
        getParentFragment() :
        null;
    return parentFragmentHint != null ? parentFragmentHint : this.parentFragmentHint;
  }

  // Walks up the parents of the given fragment looking for this fragment's parent.
  private boolean isDescendant(Fragment fragment) {
    Fragment root = getParentFragment();
    Fragment current = fragment;
    while (true) {
      // The walk starts at the parent of the given fragment, not at the fragment itself. For
      // example, for a chain A over B over C, passing C checks B, then A, against root.
      current = current.getParentFragment();
      if (current == null) {
        return false;
      } else if (current.equals(root)) {
        return true;
      }
    }
  }

  private void addChild(RequestManagerFragment child) {
    childRequestFragments.add(child);
  }

  private void removeChild(RequestManagerFragment child) {
    childRequestFragments.remove(child);
  }

  public Set<RequestManagerFragment> getDescendantRequestManagerFragments() {
    // The root answers directly with a read-only view of its own child set.
    if (equals(parentRequestFragment)) {
      return Collections.unmodifiableSet(childRequestFragments);
    } else if (parentRequestFragment == null || Build.VERSION.SDK_INT < 17) {
      return Collections.emptySet();
    }

    Set<RequestManagerFragment> descendants = new HashSet<>();
    // The root's full child set is filtered to the fragments whose parent chain reaches this
    // fragment's parent.
    for (RequestManagerFragment fragment : parentRequestFragment.getDescendantRequestManagerFragments()) {
      if (isDescendant(fragment.getParentFragment())) {
        descendants.add(fragment);
      }
    }
    return Collections.unmodifiableSet(descendants);
  }

  public void setParentFragmentHint(Fragment parentFragmentHint) {
    this.parentFragmentHint = parentFragmentHint;
    // A hint whose fragment is already attached to an activity triggers registration right away
    // instead of waiting for onAttach.
    if (parentFragmentHint != null && parentFragmentHint.getActivity() != null) {
      registerWithActivity(parentFragmentHint.getActivity());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // An IllegalStateException from registration is logged at WARN and does not stop attaching.
    try {
      registerWithActivity(activity);
    } catch (IllegalStateException e) {
      // Registration failures are only logged.
      String TAG = StringDecoderB.decodeText("", (short) (SeedRegistry.value() ^ 0xffffc92e));
      if (Log.isLoggable(TAG, Log.WARN)) {
        Log.w(TAG, TextDecoder.decodeWithOffset("", (short) (SeedSupplier.value() ^ 0x23c2)), e);
      }
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Leaving the parent's set on detach keeps the root's child set limited to attached fragments.
    detachFromParent();
  }

  @Override
  public void onStart() {
    super.onStart();
    // Each start, stop and destroy callback calls the base method first, then notifies the
    // lifecycle.
    lifecycle.start();
  }

  @Override
  public void onStop() {
    super.onStop();
    lifecycle.stop();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    lifecycle.destroy();
    // The lifecycle is told about the destroy before the fragment leaves its parent's set.
    detachFromParent();
  }

  @Override
  public String toString() {
    // The description joins the base fragment text, a separator, the resolved parent fragment and
    // a closing string.
    StringBuilder builder = new StringBuilder().append(super.toString())
        .append(DualKeyDecoder.decode("", (short) (SeedRegistry.value() ^ 0xffffd9b9), (short) (SeedRegistry.value() ^ 0xfffff0f9)))
        .append(getParentFragmentUsingHint());
    short seed = (short) (SeedHolder.value() ^ 0xffff9add);
    short offset = (short) (SeedHolder.value() ^ 0xffffb665);
    int[] chars = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int i = 0;
    while (reader.hasNext()) {
      int codePoint = reader.next();
      CharTable table = CharTable.of(codePoint);
      chars[i] = table.fromValue(seed + i + table.toValue(codePoint) - offset);
      i++;
    }
    return builder.append(new String(chars, 0, i)).toString();
  }

  private void registerWithActivity(Activity activity) {
    // Detaching first means the fragment is never a member of two parents' sets when it
    // re-registers with another activity.
    detachFromParent();
    parentRequestFragment =
        RequestManagerProvider.get(activity).getRetriever().getRequestManagerFragment(activity);
    // The root fragment does not add itself to its own child set.
    if (!equals(parentRequestFragment)) {
      parentRequestFragment.addChild(this);
    }
  }

  private void detachFromParent() {
    // Clearing the parent reference makes a second detach call a no-op.
    if (parentRequestFragment != null) {
      parentRequestFragment.removeChild(this);
      parentRequestFragment = null;
    }
  }
}
