/*
 * Checks two pieces of library setup under Robolectric. The first is how the default
 * data-collection flag is resolved from a stored preference, the manifest metadata and a fallback.
 * The second is how the user-agent string is built from a fixed set of library versions plus a
 * registry that can grow later. Each flag check builds a fresh object after changing state, so
 * each assertion reflects the state at construction.
 */
package c.b.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;

import java.util.Arrays;
import java.util.LinkedHashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import c.b.d.l.DataCollectionConfigStorage;
import c.b.d.m.DefaultUserAgentProvider;
import c.b.d.m.ImmutableLibraryVersion;
import c.b.d.m.LibraryVersion;
import c.b.d.m.LibraryVersionRegistry;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
	/**
	 * The same key is read from both the application metadata and the preference file.
	 */
	private static final String KEY = "firebase_data_collection_default_enabled";

	@Test
	public void flagComesFromThePreferenceThenTheManifestElseTrue() {
		Context context = RuntimeEnvironment.getApplication();
		// Nothing is set yet, so the fallback of true applies.
		assertTrue(new DataCollectionConfigStorage(context, "app", null).dataCollectionDefaultEnabled.get());

		Bundle metaData = new Bundle();
		metaData.putBoolean(KEY, false);
		// Robolectric's package manager shadow lets the test swap in metadata, and the next
		// constructor picks up false from it.
		shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData = metaData;
		assertFalse(new DataCollectionConfigStorage(context, "app", null).dataCollectionDefaultEnabled.get());

		// The file name ends with the same "app" name passed to the constructor, and commit writes
		// synchronously, so the stored true outranks the manifest's false.
		context.createDeviceProtectedStorageContext().getSharedPreferences("com.google.firebase.common.prefs:app", 0).edit().putBoolean(KEY, true).commit();
		assertTrue(new DataCollectionConfigStorage(context, "app", null).dataCollectionDefaultEnabled.get());
	}

	@Test
	public void userAgentJoinsTheFixedEntriesAndTheRegistrys() {
		LibraryVersionRegistry registry = new LibraryVersionRegistry();
		// LinkedHashSet keeps insertion order, which fixes the order of the entries in the string.
		DefaultUserAgentProvider userAgent = new DefaultUserAgentProvider(new LinkedHashSet<LibraryVersion>(Arrays.asList(new ImmutableLibraryVersion("fire-core", "1.0"), new ImmutableLibraryVersion("kotlin", "1.4"))), registry);
		assertEquals("fire-core/1.0 kotlin/1.4", userAgent.getUserAgent());
		// This entry is added after the provider was built and still shows up, so the registry is
		// read on each call.
		registry.libraryVersions.add(new ImmutableLibraryVersion("fire-iid", "2.1"));
		assertEquals("fire-core/1.0 kotlin/1.4 fire-iid/2.1", userAgent.getUserAgent());
	}
}
