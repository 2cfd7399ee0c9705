/*
 * Picks the executor for a client call from the call and its headers, and may return null.
 */
package app.util;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;

public interface ExecutorSelector {
  @Nullable <ReqT, RespT> Executor getExecutor(
      ClientCall<ReqT, RespT> call, TypedBundle headers);
}
