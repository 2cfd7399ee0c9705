/*
 * Supplies Retrofit call adapters for service methods that return CompletableFuture. For any other
 * return type it returns null, so Retrofit consults its other factories. A CompletableFuture of
 * ApiResult gets an adapter built from the ApiResult's own type argument, and any other
 * CompletableFuture gets one built from its element type.
 */
package app.util;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.CompletableFuture;

import javax.annotation.Nullable;

public final class CompletableFutureCallAdapterFactory extends CallAdapterFactory {
  public static final CallAdapterFactory INSTANCE = new CompletableFutureCallAdapterFactory();

  @Override
  @Nullable
  public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
    if (CallAdapterFactory.getRawType(returnType) != CompletableFuture.class) {
      return null;
    }
    // A raw CompletableFuture has no type argument to adapt to, so it is rejected.
    if (!(returnType instanceof ParameterizedType)) {
      throw new IllegalStateException(TextDecoder.decode("",
          (short) (NonceProvider.get() ^ 0xffffe780)));
    }
    Type innerType = CallAdapterFactory.getParameterUpperBound(0, (ParameterizedType) returnType);

    // For example, CompletableFuture<User> goes to FutureCallAdapter with User, while
    // CompletableFuture<ApiResult<User>> continues below and also ends with User.
    if (CallAdapterFactory.getRawType(innerType) != ApiResult.class) {
      return new FutureCallAdapter<Object>(innerType);
    }
    // A raw ApiResult is rejected because it gives no response type.
    if (!(innerType instanceof ParameterizedType)) {
      throw new IllegalStateException(OffsetDecoder.decode("",
          (short) (PepperProvider.get() ^ 0x3792), (short) (PepperProvider.get() ^ 0x76a6)));
    }
    Type responseType = CallAdapterFactory.getParameterUpperBound(0, (ParameterizedType) innerType);
    return new CompletableFutureCallAdapter<Object>(responseType);
  }
}
