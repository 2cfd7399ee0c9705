package app.util;

public interface LongCallback {
   void onValue(long value);
}
