/*
 * Settings screen whose row handlers are bound from the layout through the activity variable,
 * while SettingViewModel supplies the displayed values. Theme and language are picked from
 * single-choice dialogs whose positions index AppSettings' parallel name and value lists. A theme
 * change only refreshes the view model, while a language change recreates the activity so
 * attachBaseContext wraps it again. Outside links go through start(), which ignores
 * ActivityNotFoundException. The blog and the privacy policy open in WebViewActivity instead of a
 * browser.
 */
package com.meldatro.apps.discount_calculator.ui.setting

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.ActivitySettingBinding
import com.meldatro.apps.discount_calculator.BR
import com.meldatro.apps.discount_calculator.R
import com.meldatro.apps.discount_calculator.ui.webview.WebViewActivity
import common.utils.CommonUtils
import settings.AppSettings
import settings.SettingViewModel

class SettingActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySettingBinding
    private lateinit var viewModel: SettingViewModel

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(AppSettings.wrapLocale(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(SettingViewModel::class.java)
        // The view model outlives a language change, so its theme name is read again here.
        viewModel.refresh(this)

        // DataBindingUtil both inflates the layout and sets it as the content view.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting)
        // Hands the activity to the layout so its click handlers call the onClick methods below.
        // Each takes a View because the binding passes the clicked view.
        binding.setVariable(BR.activity, this)
        binding.setVariable(BR.viewModel, viewModel)
        // With a lifecycle owner, LiveData in SettingViewModel updates the bound views while the
        // activity is started.
        binding.lifecycleOwner = this

        binding.toolbar.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    fun onClickRemoveAds(view: View) {
        openUrl(getString(R.string.setting_remove_ads_url))
    }

    fun onClickTheme(view: View) {
        // Names are resolved with this activity's context, so they appear in the current language.
        val names = AppSettings.themeNames.map { getString(it) }.toTypedArray()
        AlertDialog.Builder(this)
            .setTitle(R.string.setting_theme)
            .setSingleChoiceItems(names, AppSettings.themeIndex(this)) { dialog, which ->
                dialog.dismiss()
                // The position that picked a name also picks the mode, so themeNames and
                // themeModes must keep the same length and order. Example: tapping the second name
                // stores themeModes[1].
                AppSettings.setThemeMode(this, AppSettings.themeModes[which])
                // Reloads the view model's theme name so the row shows the new choice.
                viewModel.refresh(this)
            }
            .show()
    }

    fun onClickLanguage(view: View) {
        val names = AppSettings.languageNames.map { getString(it) }.toTypedArray()
        AlertDialog.Builder(this)
            .setTitle(R.string.setting_language)
            .setSingleChoiceItems(names, AppSettings.languageIndex(this)) { dialog, which ->
                dialog.dismiss()
                // The same position rule applies here to languageNames and languageCodes.
                AppSettings.setLanguage(this, AppSettings.languageCodes[which])
                // The new activity wraps its context in the stored language.
                recreate()
            }
            .show()
    }

    fun onClickMoreApps(view: View) {
        openUrl(getString(R.string.setting_more_apps_url))
    }

    fun onClickRating(view: View) {
        openUrl(getString(R.string.setting_rating_url))
    }

    fun onClickShare(view: View) {
        // Shares the share URL string as plain text, with setting_share as the chooser title.
        CommonUtils.shareText(this, getString(R.string.setting_share), getString(R.string.setting_share_url))
    }

    fun onClickSendEmail(view: View) {
        val address = getString(R.string.setting_developer_email)
        // ACTION_SENDTO with a mailto: URI limits the choice to mail apps. EXTRA_EMAIL repeats the
        // address for apps that read it from the extra.
        val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$address"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
            .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
        start(mail)
    }

    fun onClickBlog(view: View) {
        openWebView(getString(R.string.setting_blog_url), getString(R.string.setting_blog))
    }

    fun onClickPrivacyPolicy(view: View) {
        openWebView(getString(R.string.setting_privacy_policy_url), getString(R.string.setting_privacy_policy))
    }

    private fun openWebView(url: String, title: String) {
        start(
            Intent(this, WebViewActivity::class.java)
                .putExtra(WebViewActivity.EXTRA_URL, url)
                .putExtra(WebViewActivity.EXTRA_TITLE, title)
        )
    }

    private fun openUrl(url: String) {
        start(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Every external launch goes through here, so a missing handler does nothing instead of
     * crashing.
     */
    private fun start(intent: Intent) {
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No store or mail app on this device: nothing to open.
        }
    }
}
