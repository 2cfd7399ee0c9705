package app.util;

public interface LongCallback {
   void onValue(long value);

   /** A value was picked: the same as {@link #onValue}. */
   default void select(long value) {
      onValue(value);
   }
}
