/*
 * Checks the settings screen opened from the main screen. It covers the toolbar, the version text,
 * the theme and language choices that must persist and apply to later screens, and the rows that
 * start outside intents or the in-app WebViewActivity. Theme and language live in process-wide
 * statics: AppCompatDelegate's night mode, the default Locale and the application's resources. So
 * each test's starting values are captured in fields and restored after it, and the delegate list
 * AppCompat keeps is emptied before it. Choices are made on the latest AlertDialog's list, and the
 * activity each click starts is read back from Robolectric's record of started intents.
 */
package com.meldatro.apps.discount_calculator;

import static com.meldatro.apps.discount_calculator.AppTestSupport.launch;
import static com.meldatro.apps.discount_calculator.AppTestSupport.settle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.ColorUtils;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.apps.discount_calculator.ui.setting.SettingActivity;
import com.meldatro.apps.discount_calculator.ui.webview.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Locale;

import app.databinding.ActivitySettingBindingImpl;
import app.databinding.ActivityWebViewBinding;
import app.databinding.FragmentMainBindingImpl;
import settings.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class SettingScreenTest {

    /**
     * JUnit builds a new instance for every test, so these fields hold the night mode and locale
     * as they were before that test.
     */
    private final int nightMode = AppCompatDelegate.getDefaultNightMode();
    private final Locale locale = Locale.getDefault();

    /** AppCompat recreates every activity it still holds on a night-mode change, those of earlier tests too. */
    @Before
    public void forgetEarlierTestsActivities() throws Exception {
        // The field is private and static, so it is reached by reflection, and a rename in the
        // library makes this setup throw.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
    }

    @After
    public void restoreStatics() {
        // Restores the night mode and the language even when the test failed, so later tests start
        // from the same state.
        AppCompatDelegate.setDefaultNightMode(nightMode);
        setAppLocale(locale);
    }

    /** As a new process starts: the application's resources in the given language. */
    private static void setAppLocale(Locale language) {
        Locale.setDefault(language);
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        // The configuration is copied before its locale changes, and the resources are then
        // updated with that copy.
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(language);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /** Opens the settings screen from the main screen's settings button. */
    private static SettingActivity openSettings() {
        Activity main = launch();
        main.findViewById(R.id.settingsButton).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The settings activity is built from the very intent the main screen started, so any
        // extras it carries are the ones the app set.
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    private static <T extends ViewDataBinding> T binding(Activity activity) {
        // The binding is looked up on the first child of the content frame, which is the root the
        // activity's layout inflated.
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static Intent click(Activity activity, View view) {
        view.performClick();
        settle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void choose(int position) {
        // Picks an item in the latest AlertDialog's list, building a row view from the list's
        // adapter because performItemClick takes a view.
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        settle();
    }

    @Test
    public void toolbarShowsTheBlackBackIconAndBackFinishes() {
        SettingActivity activity = openSettings();
        ActivitySettingBindingImpl b = binding(activity);
        assertEquals(R.drawable.black_back, b.toolbar.backKeyResId);
        assertNotNull(b.toolbar.getNavigationIcon());
        // The toolbar exposes no getter for its navigation button, so the child ImageButton is
        // found by its drawable being the very navigation icon and then clicked.
        for (int i = 0; i < b.toolbar.getChildCount(); i++) {
            View child = b.toolbar.getChildAt(i);
            if (child instanceof ImageButton && ((ImageButton) child).getDrawable() == b.toolbar.getNavigationIcon()) {
                child.performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bottomShowsTheVersionName() {
        ActivitySettingBindingImpl b = binding(openSettings());
        assertEquals("ver 1.0", b.versionText.getText().toString());
    }

    @Test
    public void chosenThemeIsAppliedKeptAndNamed() {
        SettingActivity activity = openSettings();
        ActivitySettingBindingImpl b = binding(activity);
        b.mboundView2.performClick();
        // The second theme item sets the night mode to MODE_NIGHT_YES.
        choose(1);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The mode is also stored in AppSettings and named Dark, and a newly opened settings
        // screen shows the same name.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppSettings.getThemeMode(activity));
        assertEquals("Dark", b.valueText.getText().toString());
        assertEquals("Dark", ((ActivitySettingBindingImpl) binding(openSettings())).valueText.getText().toString());
        // A calculator page launched afterwards must keep its input text readable: the contrast
        // ratio of the text colour against the root's background colour must exceed 4.5. The cast
        // fails if that background is not a plain ColorDrawable.
        FragmentMainBindingImpl page = AppTestSupport.calculator(launch());
        int background = ((ColorDrawable) page.calculatorRoot.getBackground()).getColor();
        assertTrue(ColorUtils.calculateContrast(page.discountInput.getCurrentTextColor(), background) > 4.5);
    }

    @Test
    public void chosenLanguageIsAppliedKeptAndNamed() {
        SettingActivity activity = openSettings();
        ActivitySettingBindingImpl b = binding(activity);
        // mboundView5 names the current language, which is English at first.
        assertEquals("English", b.mboundView5.getText().toString());
        b.mboundView4.performClick();
        // The second language item switches the application's resources at once, so the
        // setting_language string comes back in Korean.
        choose(1);
        Context app = RuntimeEnvironment.getApplication();
        assertEquals("언어", app.getString(R.string.setting_language));
        // Resetting the process locale acts like a restart; the settings screen opened afterwards
        // still uses Korean, so the choice is stored and applied again when screens start.
        setAppLocale(locale);
        SettingActivity again = openSettings();
        assertEquals("언어", again.getString(R.string.setting_language));
        assertEquals("한국어", ((ActivitySettingBindingImpl) binding(again)).mboundView5.getText().toString());
    }

    @Test
    public void removeAdsMoreAppsAndRatingOpenTheStore() {
        SettingActivity activity = openSettings();
        ActivitySettingBindingImpl b = binding(activity);
        // Each row is paired by index with the store URL resource that its click must open as an
        // ACTION_VIEW intent.
        View[] rows = {b.mboundView1, b.mboundView6, b.mboundView7};
        int[] urls = {R.string.setting_remove_ads_url, R.string.setting_more_apps_url, R.string.setting_rating_url};
        for (int i = 0; i < rows.length; i++) {
            Intent intent = click(activity, rows[i]);
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(Uri.parse(activity.getString(urls[i])), intent.getData());
        }
    }

    @Test
    public void shareOffersTheStoreAddressAndMailGoesToTheDeveloper() {
        SettingActivity activity = openSettings();
        ActivitySettingBindingImpl b = binding(activity);
        // Share wraps a send intent in a chooser, and the text it sends is the setting_share_url
        // string.
        Intent chooser = click(activity, b.mboundView8);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.setting_share_url), send.getStringExtra(Intent.EXTRA_TEXT));

        String address = activity.getString(R.string.setting_developer_email);
        // Mail is an ACTION_SENDTO intent with a mailto URI built from setting_developer_email,
        // and the same address appears in EXTRA_EMAIL.
        Intent mail = click(activity, b.mboundView9);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Uri.parse("mailto:" + address), mail.getData());
        assertArrayEquals(new String[]{address}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void blogAndPrivacyOpenInTheWebViewScreen() {
        SettingActivity activity = openSettings();
        ActivitySettingBindingImpl b = binding(activity);
        // The blog and privacy rows are paired by index with their URL and title resources.
        View[] rows = {b.mboundView10, b.mboundView11};
        int[] urls = {R.string.setting_blog_url, R.string.setting_privacy_policy_url};
        int[] titles = {R.string.setting_blog, R.string.setting_privacy_policy};
        for (int i = 0; i < rows.length; i++) {
            Intent intent = click(activity, rows[i]);
            // Each click's intent builds a separate WebViewActivity, which loads the URL and shows
            // the title.
            WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
            ActivityWebViewBinding w = binding(page);
            WebView web = w.webView;
            assertEquals(activity.getString(urls[i]), shadowOf(web).getLastLoadedUrl());
            assertEquals(activity.getString(titles[i]), w.titleText.getText().toString());
            // The progress bar tracks loading: it is visible at first, hidden by onPageFinished
            // and shown again by onPageStarted. The test calls the page's WebViewClient directly
            // to drive these changes.
            assertEquals(View.VISIBLE, w.progressBar.getVisibility());
            WebViewClient client = shadowOf(web).getWebViewClient();
            client.onPageFinished(web, activity.getString(urls[i]));
            assertEquals(View.GONE, w.progressBar.getVisibility());
            client.onPageStarted(web, activity.getString(urls[i]), null);
            assertEquals(View.VISIBLE, w.progressBar.getVisibility());
            // The close button finishes the web page screen.
            w.closeButton.performClick();
            assertTrue(page.isFinishing());
        }
    }
}
