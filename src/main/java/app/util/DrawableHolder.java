/*
 * Wraps a GifDrawable as a resource. Its size comes from the drawable, recycle stops and releases
 * it, and initialize prepares its first frame for drawing.
 */
package app.util;

/**
 * Resource wrapper around a {@link FrameAnimationDrawable}.
 */
public class DrawableHolder extends DrawableResource<GifDrawable> implements Initializable {

  public DrawableHolder(GifDrawable drawable) {
    super(drawable);
  }

  @Override
  public Class<GifDrawable> getType() {
    return GifDrawable.class;
  }

  @Override
  public int size() {
    return drawable.getSize();
  }

  @Override
  public void recycle() {
    drawable.stop();
    drawable.release();
  }

  @Override
  public void initialize() {
    drawable.getFirstFrame().prepareToDraw();
  }
}
