package app.util;

/**
 * Stores values by string key; {@link #create} picks an implementation by
 * capacity. */
public abstract class KeyValueStore {
   public static final int THRESHOLD=5;

   public int size=0;

   public nKwSlots slotsHolderPlaceholder;
}
