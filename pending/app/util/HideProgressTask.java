package app.util;

import android.view.View;

import com.firebase.ui.auth.ui.InvisibleActivityBase;

// A task to set the UI loading indicator to gone.
public class HideProgressTask implements Runnable {

  public final InvisibleActivityBase activity;

  public HideProgressTask(InvisibleActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    InvisibleActivityBase.lr(activity, 0L);
    InvisibleActivityBase.vr(activity).setVisibility(View.GONE);
  }
}
