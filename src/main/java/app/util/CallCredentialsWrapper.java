/*
 * Applies per-call credential metadata to outgoing headers and hands the result to the wrapped
 * handler. The constructor rejects a null handler or scope holder. Each onEventReceived call
 * attaches the scope and has the secondary credentials of callCredentials write metadata through a
 * FrameWriter. That FrameWriter wraps the handler and the headers. Result notifications skip the
 * credentials and go straight to the wrapped handler.
 */
package app.util;

import java.util.concurrent.Executor;

public final class CallCredentialsWrapper extends AbstractHandler {
  
  public final CompositeCallCredentials callCredentials;
  public final RequestInfo securityLevel;
  public final Executor executor;
  public final AbstractHandler channelCredentials;
  public final CallScope tokenHolder;

  public CallCredentialsWrapper(CompositeCallCredentials callCredentials,
      RequestInfo securityLevel,
      Executor executor,
      AbstractHandler channelCredentials,
      CallScope tokenHolder) {
    this.callCredentials = callCredentials;
    this.securityLevel = securityLevel;
    this.executor = executor;
    this.channelCredentials = Preconditions6.requireNotNull(channelCredentials, TextDecoder.decodeAlt("", (short) (XorShiftState.seedValue() ^ -32690)));  //$NON-NLS-1$
    short seed = (short) (XorShiftState.seedValue() ^ -17623);
    short step = (short) (XorShiftState.seedValue() ^ -28240);
    int[] codes = new int["".length()];  //$NON-NLS-1$
    CodePointReader reader = new CodePointReader("");  //$NON-NLS-1$
    int count = 0;
    while (reader.hasNext()) {
      int codePoint = reader.next();
      CharCodec codec = CharCodec.forCodePoint(codePoint);
      // The shift per character is its index times step, XORed with seed, so no two positions
      // share one fixed key.
      codes[count] = codec.toChar(codec.toInt(codePoint) - (count * step ^ seed));
      count++;
    }
    this.tokenHolder = Preconditions6.requireNotNull(tokenHolder, new String(codes, 0, count));
  }

  @Override
  public void onEventReceived(TypedBundle headers) {
    short offset = (short) (SeedGenerator.getSeed() ^ -24733);
    short shift = (short) (SeedGenerator.getSeed() ^ -32333);
    int[] codes = new int["".length()];  //$NON-NLS-1$
    CodePointReader reader = new CodePointReader("");  //$NON-NLS-1$
    int count = 0;
    while (reader.hasNext()) {
      int codePoint = reader.next();
      CharCodec codec = CharCodec.forCodePoint(codePoint);
      codes[count] = codec.toChar(codec.toInt(codePoint) - (offset + count) + shift);
      count++;
    }
    Preconditions6.requireNotNull(headers, new String(codes, 0, count));
    // attach returns the scope that was current before, and that scope is needed later to restore
    // it.
    CallScope previousToken = tokenHolder.attach();
    try {
      // The security level and executor given to the constructor are passed unchanged on every
      // call.
      CompositeCallCredentials.getSecondaryCreds(callCredentials).applyRequestMetadata(securityLevel, executor, new FrameWriter(channelCredentials, headers));
    } finally {
      // Detaching in finally restores the earlier scope even when applyRequestMetadata throws.
      tokenHolder.detach(previousToken);
    }
  }

  @Override
  public void onResultReceived(RpcStatus status) {
    channelCredentials.onResultReceived(status);
  }
  
}
