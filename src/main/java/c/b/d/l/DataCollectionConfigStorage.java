/*
 * Settles the Firebase data-collection default once, in the constructor, and holds it in an
 * AtomicBoolean: a value already in this key's preferences wins, then the application's manifest
 * meta-data entry, then true. Preferences live in device-protected storage, which Android makes
 * readable before the user first unlocks the device.
 */
package c.b.d.l;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import c.b.d.h.EventPublisher;

import java.util.concurrent.atomic.AtomicBoolean;

public class DataCollectionConfigStorage {
    public final AtomicBoolean dataCollectionDefaultEnabled;
    public final Context deviceProtectedContext;
    public final SharedPreferences sharedPreferences;
    public final EventPublisher publisher;

    public DataCollectionConfigStorage(Context context, String persistenceKey, EventPublisher publisher) {
        // isDeviceProtectedStorage and createDeviceProtectedStorageContext are API 24 calls.
        Context store = context.isDeviceProtectedStorage() ? context : context.createDeviceProtectedStorageContext();
        this.deviceProtectedContext = store;
        // Each persistenceKey gets its own preferences file, so separate keys keep separate stored
        // defaults.
        this.sharedPreferences = store.getSharedPreferences("com.google.firebase.common.prefs:" + persistenceKey, Context.MODE_PRIVATE);
        this.publisher = publisher;
        boolean fallbackEnabled = true;
        if (this.sharedPreferences.contains("firebase_data_collection_default_enabled")) {
            // The true passed here never takes effect, since contains has just confirmed the key
            // exists.
            fallbackEnabled = this.sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            // No stored value yet: fall back to the manifest meta-data
            try {
                PackageManager packageManager = this.deviceProtectedContext.getPackageManager();
                ApplicationInfo applicationInfo;
                Bundle bundle;
                // Any missing piece (package manager, application info, meta-data bundle) leaves
                // the default of true.
                if (!(packageManager == null || (applicationInfo = packageManager.getApplicationInfo(this.deviceProtectedContext.getPackageName(), PackageManager.GET_META_DATA)) == null || (bundle = applicationInfo.metaData) == null)) {
                    if (bundle.containsKey("firebase_data_collection_default_enabled")) {
                        // E.g. nothing stored and meta-data false gives false; any stored value
                        // would have skipped this lookup entirely.
                        fallbackEnabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        this.dataCollectionDefaultEnabled = new AtomicBoolean(fallbackEnabled);
    }
}
