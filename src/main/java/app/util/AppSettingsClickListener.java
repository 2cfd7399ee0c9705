package app.util;

/** PackageIntentClickListener (opens this app's settings page) under the name PermissionManager's dialog uses. */
public class AppSettingsClickListener extends PackageIntentClickListener {

   public AppSettingsClickListener(final PermissionManager host) {
      super(host);
   }
}
