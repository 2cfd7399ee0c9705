package app.util;

/**
 * Resource wrapper around a {@link FrameAnimationDrawable}.
 */
public class DrawableHolder extends WrappedDrawableResource<FrameAnimationDrawable> implements InitializableResource {

  public DrawableHolder(FrameAnimationDrawable drawable) {
    super(drawable);
  }

  @Override
  public Class<FrameAnimationDrawable> getType() {
    return FrameAnimationDrawable.class;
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
