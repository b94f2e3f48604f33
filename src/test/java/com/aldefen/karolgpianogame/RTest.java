/*
 * Robolectric tests that check the app's generated resources against its manifest and each other:
 * the label, icon, banner and Play services meta-data, the window flags of three themes, the ad
 * view's styleable attributes, and that every id in R maps back to its own type and name.
 */
package com.aldefen.karolgpianogame;

import static org.junit.Assert.*;

import android.view.ContextThemeWrapper;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class RTest {
	private final android.app.Application context = RuntimeEnvironment.getApplication();

	@Test
	public void identityTextsAndPlayServicesVersion() throws Exception {
		var info = context.getPackageManager().getApplicationInfo(context.getPackageName(), android.content.pm.PackageManager.GET_META_DATA);
		assertEquals("Piano Game", context.getString(info.labelRes));
		assertNotNull(context.getDrawable(info.icon));
		assertNotNull(context.getDrawable(info.banner));
		assertEquals(context.getResources().getInteger(R.integer.google_play_services_version), info.metaData.getInt("com.google.android.gms.version"));
		assertEquals("Google Play services has an unknown issue.", context.getString(R.string.common_google_play_services_unknown_issue));
	}

	@Test
	public void themes() {
		var flags = "";
		for (int style : new int[] { R.style.UnityThemeSelector, R.style.UnityThemeSelector_Translucent, R.style.Theme_IAPTheme }) {
			var a = new ContextThemeWrapper(context, style).obtainStyledAttributes(new int[] { android.R.attr.windowNoTitle, android.R.attr.windowFullscreen, android.R.attr.windowIsTranslucent });
			// Each style appends a space and then three booleans in the order no-title,
			// fullscreen, translucent, so the third theme gives "truefalsetrue".
			flags += " " + a.getBoolean(0, false) + a.getBoolean(1, false) + a.getBoolean(2, false);
		}
		assertEquals(" truetruefalse truetruetrue truefalsetrue", flags);
	}

	@Test
	public void adViewAttributes() {
		// The values are raw strings, so getString returns them unchanged and the three together
		// read "abc".
		var a = context.obtainStyledAttributes(Robolectric.buildAttributeSet().addAttribute(R.attr.adSize, "a").addAttribute(R.attr.adSizes, "b").addAttribute(R.attr.adUnitId, "c").build(), R.styleable.AdsAttrs);
		assertEquals("abc", a.getString(R.styleable.AdsAttrs_adSize) + a.getString(R.styleable.AdsAttrs_adSizes) + a.getString(R.styleable.AdsAttrs_adUnitId));
	}

	@Test
	public void everyIdResolvesToItsTypeAndName() throws Exception {
		// Resource names come back as "package:type/name". The split keeps "type/name", and dots
		// become underscores to match R field names. R.styleable is skipped because its fields
		// hold arrays and indexes, not resource ids.
		for (var type : R.class.getClasses())
			for (var field : type.getFields())
				if (type != R.styleable.class)
					assertEquals(type.getSimpleName() + "/" + field.getName(), context.getResources().getResourceName(field.getInt(null)).replace('.', '_').split(":")[1]);
	}
}
