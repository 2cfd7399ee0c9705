/*
 * Read-only accessors for a token message: an expiration presence flag, issued-at and expires-at
 * times in seconds, a string-to-string claims map with lookup, count and default helpers, and an
 * update Timestamp; it extends protobuf's MessageLiteOrBuilder.
 */
package app.util;

public interface ExpiringTokenOrBuilder extends com.google.protobuf.MessageLiteOrBuilder{

  boolean hasExpiration();
  
  long getIssuedAtSeconds();

  long getExpiresAtSeconds();

  java.util.Map<java.lang.String, java.lang.String>
      getClaimsMap();

  java.lang.String getClaim(java.lang.String key); 

  boolean containsClaim(
      java.lang.String key); 

  @java.lang.Deprecated
  java.util.Map<java.lang.String, java.lang.String>
  getClaimsMapLegacy();

  com.google.protobuf.Timestamp getUpdatedAt();

  java.lang.String getClaimOrDefault(
      java.lang.String key,
      java.lang.String defaultValue);

  public abstract int getClaimCount();
}
