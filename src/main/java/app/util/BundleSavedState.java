/*
 * Saved view state that carries one Bundle alongside the parent's superState through a Parcel.
 */
package app.util;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public class BundleSavedState extends AbsSavedState {
      public static final Parcelable.Creator<BundleSavedState> CREATOR =
          new ParcelCreator3();

      public Bundle bundle;

      public BundleSavedState(Parcelable superState) {
        super(superState);
      }

      public BundleSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        // Falls back to this class's loader when none is given. The bundle is read after the
        // superclass state, matching the write order in writeToParcel.
        readFromParcel(in, loader != null ? loader : getClass().getClassLoader());
      }

      @Override
      public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeBundle(this.bundle);
      }

      private void readFromParcel(Parcel in, ClassLoader loader) {
        bundle = in.readBundle(loader);
      }
    }
