/*
 * Checks under Robolectric that the launcher entry labelled "Contact us" can be launched as
 * ContactUs and loads the bundled contactus.html asset into its WebView with JavaScript enabled.
 * The entry comes from querying the package manager for this package's launcher activities. The
 * test then reads the asset itself to confirm the page heading.
 */
package com.ralrovex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.webkit.WebView;
import java.io.InputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContactUsTest {

	@Test
	public void launcherEntryShowsTheBundledPageWithJavaScript() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		PackageManager pm = context.getPackageManager();
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
		ActivityInfo entry = null;
		for (ResolveInfo info : pm.queryIntentActivities(launcher, 0)) {
			// The entry is matched by label, and if several match, the last one wins. If none
			// matches, entry stays null and the setClassName call below throws
			// NullPointerException.
			if (info.loadLabel(pm).toString().equals("Contact us")) {
				entry = info.activityInfo;
			}
		}
		Intent intent = new Intent(launcher).setClassName(entry.packageName, entry.name);

		ContactUs page = Robolectric.buildActivity(ContactUs.class, intent).setup().get();
		WebView webview = page.findViewById(R.id.mwebview);
		// The shadow only records the URL passed to loadUrl and renders nothing, so the page
		// contents are checked separately by opening the asset.
		assertEquals("file:///android_asset/www/contactus.html", shadowOf(webview).getLastLoadedUrl());
		assertTrue(webview.getSettings().getJavaScriptEnabled());
		try (InputStream html = page.getAssets().open("www/contactus.html")) {
			assertTrue(new String(html.readAllBytes(), "UTF-8").contains("<h1>Contact us</h1>"));
		}
	}
}
