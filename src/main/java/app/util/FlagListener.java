package app.util;

public interface FlagListener {
   void onFlagChanged(boolean enabled);

   default void onConnectivityChanged(boolean connected) {
      onFlagChanged(connected);
   }
}
