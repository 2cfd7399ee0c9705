/*
 * Rebuilds each wkU using the two stored StreamCodec instances, hands the rebuilt one to the
 * wrapped qhU to create the call, then wraps that call in a SerializingForwarder. The forwarder
 * also receives the unmodified baseMethod, so both forms are available downstream.
 */
package app.util;

import app.util.mhU;
import app.util.qhU;
import app.util.wkU;

public class AuthInterceptor implements ServerServiceDefinition {
  public final StreamCodec primaryCredentials;
  public final StreamCodec secondaryCredentials;
  public final qhU next;
  
  public AuthInterceptor(StreamCodec primaryCredentials, StreamCodec secondaryCredentials, qhU next) {
    this.primaryCredentials = primaryCredentials;
    this.secondaryCredentials = secondaryCredentials;
    this.next = next;
  }
  
  @Override
  public <ReqT, RespT> ClientCall2<ReqT, RespT> qJn(wkU<ReqT, RespT> baseMethod, BooleanSource opts, mhU next) {
    // The codec casts are unchecked, so the stored codecs must really match ReqT and RespT.
    // Otherwise a ClassCastException surfaces only later, when they are used.
    wkU<ReqT, RespT> method = baseMethod.EOF((StreamCodec<ReqT>)this.primaryCredentials, (StreamCodec<RespT>)this.secondaryCredentials).dFw();
    ClientCall2<ReqT, RespT> call = this.next.qJn(method, opts, next);
    return (ClientCall2<ReqT, RespT>)new SerializingForwarder(this, call, baseMethod);
  }
}
