package c.b.d.l;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import c.b.d.h.c_2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds the data-collection default flag, seeded from stored preferences or else from the manifest
 * meta-data.
 */
public class a_2 {
    public final AtomicBoolean d;
    public final Context a;
    public final SharedPreferences b_4;
    public final c_2 c;

    public a_2(Context context, String persistenceKey, c_2 publisher) {
        Object ignored = b.h.c.a_2.a;
        // Uses a device-protected storage context so the flag can be read before the user unlocks
        // the device.
        Context store = context.isDeviceProtectedStorage() ? context : context.createDeviceProtectedStorageContext();
        this.a = store;
        this.b_4 = store.getSharedPreferences("com.google.firebase.common.prefs:" + persistenceKey, Context.MODE_PRIVATE);
        this.c = publisher;
        boolean fallbackEnabled = true;
        // A stored preference wins over the manifest; the manifest is consulted only when no key
        // has been written.
        if (this.b_4.contains("firebase_data_collection_default_enabled")) {
            fallbackEnabled = this.b_4.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            // No stored value yet: fall back to the manifest meta-data
            try {
                PackageManager packageManager = this.a.getPackageManager();
                ApplicationInfo applicationInfo;
                Bundle bundle;
                // Any missing piece (package manager, application info, meta-data bundle) leaves
                // the default of true.
                if (!(packageManager == null || (applicationInfo = packageManager.getApplicationInfo(this.a.getPackageName(), PackageManager.GET_META_DATA)) == null || (bundle = applicationInfo.metaData) == null)) {
                    if (bundle.containsKey("firebase_data_collection_default_enabled")) {
                        // This reads the manifest meta-data and is reached only when the key is
                        // present, so a missing key keeps true rather than false.
                        fallbackEnabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        // An AtomicBoolean lets the flag be read and changed from several threads without locking.
        this.d = new AtomicBoolean(fallbackEnabled);
    }
}
