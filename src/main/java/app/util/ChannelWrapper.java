package app.util;

import java.io.Closeable;

/**
 * Lets an implementation wrap {@link mhU} instances and {@link MethodAndHandler} calls.
 */
public abstract class ChannelWrapper implements Closeable {

  public abstract mhU wrapChannel(mhU channel);

  public abstract <ReqT, RespT> MethodAndHandler<?, ?> wrapCall(
      MethodAndHandler<ReqT, RespT> call);
}
