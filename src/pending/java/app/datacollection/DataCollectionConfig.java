/*
 * Decides once, at construction, whether data collection is enabled, and keeps that flag together
 * with an event sink. A value stored in device-protected shared preferences wins. Otherwise the
 * app manifest's meta-data is read. If neither has the key, or the package lookup fails,
 * collection stays enabled. The preferences file name is a fixed prefix joined with the string
 * argument.
 */
package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import app.event.c_2;

public final class DataCollectionConfig {

  public final c_2 config;
  public final boolean enabled;

  public DataCollectionConfig(Context context, String str, c_2 eventSink) {
    // Device-protected storage can be read before the user unlocks the device, so the check also
    // works during direct boot.
    Context storageContext = context.createDeviceProtectedStorageContext();
    // Mode 0 opens the preferences file as private to the app.
    SharedPreferences sharedPreferences =
        storageContext
            .getSharedPreferences(
                "com.google.firebase.common.prefs:"
                    + str, 0);
    this.config = eventSink;
    boolean collectionEnabled = true;
    // Checking presence first tells an explicit stored false apart from having no stored value.
    if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
      collectionEnabled =
          sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
    } else {
      // Without a stored preference, fall back to the manifest meta-data.
      try {
        PackageManager packageManager = storageContext.getPackageManager();
        if (packageManager != null) {
          ApplicationInfo applicationInfo =
              packageManager.getApplicationInfo(storageContext.getPackageName(), 128);
          if (applicationInfo != null) {
            BaseBundle bundle = applicationInfo.metaData;
            if (bundle != null
                && bundle.containsKey("firebase_data_collection_default_enabled")) {
              // Bundle.getBoolean returns false if the manifest entry is not a boolean.
              collectionEnabled =
                  applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
            }
          }
        }
      } catch (PackageManager.NameNotFoundException unused) {
      }
    }
    // The result is fixed for the object's lifetime, so later preference changes are not seen.
    this.enabled = collectionEnabled;
  }
}
