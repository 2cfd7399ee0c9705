/*
 * Adapts a Drawable predicate to raw data: the transcoder turns the data into a Bitmap, which is
 * wrapped in a BitmapDrawable using the target view's resources and passed with the target to the
 * delegate, whose answer is returned.
 */
package app.util;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class BitmapDrawableEncoder2 implements PredicateWithVerifier {
  public final BitmapTranscoder2 transcoder;
  public final PredicateWithVerifier<Drawable> delegate;

  public BitmapDrawableEncoder2(
      BitmapTranscoder2 transcoder,
      PredicateWithVerifier delegate) {
    this.transcoder = transcoder;
    this.delegate = delegate;
  }

  @Override
  public boolean test(Object data, DrawableHost2 target) {
    BitmapDrawable drawable = new BitmapDrawable(target.getView().getResources(), transcoder.toBitmap((data)));
    return delegate.test(drawable, target);
  }
}
