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

import c.b.d.m.a_2;
import c.b.d.m.c_2;
import c.b.d.m.d_2;
import c.b.d.m.e;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
	private static final String KEY = "firebase_data_collection_default_enabled";

	@Test
	public void flagComesFromThePreferenceThenTheManifestElseTrue() {
		Context context = RuntimeEnvironment.getApplication();
		assertTrue(new c.b.d.l.a_2(context, "app", null).d.get());

		Bundle metaData = new Bundle();
		metaData.putBoolean(KEY, false);
		shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData = metaData;
		assertFalse(new c.b.d.l.a_2(context, "app", null).d.get());

		context.createDeviceProtectedStorageContext().getSharedPreferences("com.google.firebase.common.prefs:app", 0).edit().putBoolean(KEY, true).commit();
		assertTrue(new c.b.d.l.a_2(context, "app", null).d.get());
	}

	@Test
	public void userAgentJoinsTheFixedEntriesAndTheRegistrys() {
		d_2 registry = new d_2();
		c_2 userAgent = new c_2(new LinkedHashSet<e>(Arrays.asList(new a_2("fire-core", "1.0"), new a_2("kotlin", "1.4"))), registry);
		assertEquals("fire-core/1.0 kotlin/1.4", userAgent.a());
		registry.a.add(new a_2("fire-iid", "2.1"));
		assertEquals("fire-core/1.0 kotlin/1.4 fire-iid/2.1", userAgent.a());
	}
}
