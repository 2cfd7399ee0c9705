/*
 * Abstract cache limits created through RequestBuilder6. DEFAULT is built from literals equal to
 * the named constants, and toBuilder copies every getter back into a fresh builder.
 */
package app.util;

public abstract class CacheConfig {
  /**
   * 10 × 1024 × 1024 = 10485760 bytes, i.e. 10 MiB.
   */
  public static final long MAX_SIZE_BYTES = 10485760L;
  
  public static final int MAX_CHUNK_BYTES = 81920;
  
  /**
   * 7 × 24 × 3600 × 1000 = 604800000 ms, i.e. seven days.
   */
  public static final long MAX_AGE_MILLIS = 604800000L;
  
  public static final int MAX_ENTRIES = 200;
  
  public static final int MAX_ITEMS = 10000;
  
  /**
   * The builder setters map to the limits as follows: size to setTimestamp, entries to setRows,
   * items to setColumns, age to setDeadline and chunk bytes to setCount. Editing a constant does
   * not change DEFAULT.
   */
  public static final CacheConfig DEFAULT = builder().setTimestamp(10485760L).setRows(200).setColumns(10000).setDeadline(604800000L).setCount(81920).build();
  
  public static RequestBuilder6 builder() {
    return new RequestBuilderImpl();
  }
  
  public RequestBuilder6 toBuilder() {
    return builder().setTimestamp(getMaxSizeBytes()).setRows(getMaxEntries()).setColumns(getMaxItems()).setDeadline(getMaxAgeMillis()).setCount(getMaxChunkBytes());
  }
  
  public abstract int getMaxEntries();
  
  public abstract long getMaxSizeBytes();
  
  public abstract int getMaxItems();
  
  public abstract long getMaxAgeMillis();
  
  public abstract int getMaxChunkBytes();
}
