/*
 * Robolectric tests check the app's manifest entries, every generated resource id and ad attribute
 * lookup, all against one application context.
 */
package com.jalsatec.ratchet.clank;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	Context context = RuntimeEnvironment.getApplication();

	@Test
	public void start() throws Exception {
		PackageManager manager = context.getPackageManager();
		// GET_META_DATA is needed so that info.metaData is filled in; without it the metadata
		// lookup below would hit null.
		ApplicationInfo info = manager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
		assertEquals("Program", info.loadLabel(manager).toString());
		assertEquals(R.drawable.app_icon, info.icon);
		// Beyond matching the id, this checks that the icon resolves to a real drawable.
		assertNotNull(context.getDrawable(info.icon));
		assertEquals(R.style.UnityThemeSelector, info.theme);
		assertEquals(12451000, info.metaData.getInt("com.google.android.gms.version"));
	}

	@Test
	public void everyIdNamesItsResource() throws Exception {
		for (Class<?> type : R.class.getClasses())
			if (type != R.styleable.class)
				for (Field field : type.getFields()) {
					int id = field.getInt(null);
					assertEquals(type.getSimpleName(), context.getResources().getResourceTypeName(id));
					// Entry names may contain dots, while field names use underscores, e.g. entry
					// "Theme.App" becomes field Theme_App.
					assertEquals(field.getName(), context.getResources().getResourceEntryName(id).replace('.', '_'));
				}
	}

	@Test
	public void adAttributesAreReadThroughAdsAttrs() {
		TypedArray attributes = context.obtainStyledAttributes(Robolectric.buildAttributeSet()
				.addAttribute(R.attr.adSize, "BANNER").addAttribute(R.attr.adUnitId, "unit").build(), R.styleable.AdsAttrs);
		assertEquals("BANNER", attributes.getString(R.styleable.AdsAttrs_adSize));
		assertEquals("unit", attributes.getString(R.styleable.AdsAttrs_adUnitId));
		// adSizes was never set in the attribute set, so it reads back as null.
		assertNull(attributes.getString(R.styleable.AdsAttrs_adSizes));
	}
}
