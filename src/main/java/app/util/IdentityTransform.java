package app.util;

/**
 * A transcoder that does nothing and returns the original input resource
 *
 */
public class IdentityTransform<Z> implements BitmapTranscoder<Z, Z> {
  public static final IdentityTransform<?> INSTANCE = new IdentityTransform<>();

  @SuppressWarnings("unchecked")
  public static <Z> BitmapTranscoder<Z, Z> identity() {
    return (BitmapTranscoder<Z, Z>) INSTANCE;
  }

  @Override
  public Recyclable<Z> transform(Recyclable<Z> recyclable, Options options) {
    return recyclable;
  }
}
