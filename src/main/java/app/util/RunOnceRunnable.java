/*
 * Wraps a Runnable and runs it only while the cancelled flag is false, recording in ran that it
 * started.
 */
package app.util;

/** 
 * Runs the wrapped {@code Runnable} unless this wrapper has been cancelled.
 *
 */
public class RunOnceRunnable implements Runnable 
{
  public final Runnable delegate;
  public boolean cancelled;
  /**
   * Set before the delegate runs, so it stays true even if the delegate throws.
   */
  public boolean ran;
  
  public RunOnceRunnable(Runnable delegate) 
  {
    short first = (short) (MaskSeed.get() ^ 0xffffa694);
    short second = (short) (MaskSeed.get() ^ 0xffffea20);
    int[] codePoints = new int["".length()];
    CodePointCursor cursor = new CodePointCursor("");
    int i = 0;
    while (cursor.hasNext()) 
    {
        int codePoint = cursor.next();
        GlyphCodec codec = GlyphCodec.of(codePoint);
        codePoints[i] = codec.encode(first + i + codec.decode(codePoint) + second);
        i++;
    }
    this.delegate = Preconditions6.checkNotNull(delegate, new String(codePoints, 0, i));
  }
  
  @Override
  public void run() 
  {
    // Only cancelled is checked, so each call made while it is false runs the delegate again.
    if (!cancelled) 
    {
        this.ran = true;
        this.delegate.run();
    }
  }
}
