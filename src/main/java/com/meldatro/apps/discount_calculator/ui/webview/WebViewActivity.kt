/*
 * Loads one page in a WebView and tracks it with a progress bar. The bar is shown when a page
 * starts, fills as the chrome client reports progress, and hides when the page finishes. The title
 * comes from the intent, and the layout reaches the close handler through the activity binding
 * variable.
 */
package com.meldatro.apps.discount_calculator.ui.webview

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.ActivityWebViewBinding
import com.meldatro.apps.discount_calculator.BR
import com.meldatro.apps.discount_calculator.R
import settings.AppSettings
import webview.WebViewModel

/**
 * Shows the page at EXTRA_URL under the title EXTRA_TITLE.
 */
class WebViewActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_URL = "EXTRA_URL"
        const val EXTRA_TITLE = "EXTRA_TITLE"
    }

    private lateinit var binding: ActivityWebViewBinding

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(AppSettings.wrapLocale(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is created only to be bound to the layout.
        val viewModel = ViewModelProvider(this).get(WebViewModel::class.java)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view)
        binding.setVariable(BR.activity, this)
        binding.setVariable(BR.viewModel, viewModel)
        binding.lifecycleOwner = this

        // A missing extra sets null, which leaves the title empty.
        binding.titleText.text = intent.getStringExtra(EXTRA_TITLE)

        // WebViewClient callbacks run on the main thread, so the progress bar can be changed
        // directly.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                binding.progressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView, url: String?) {
                binding.progressBar.visibility = View.GONE
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // newProgress runs from 0 to 100, which matches the bar's default maximum.
                binding.progressBar.progress = newProgress
            }
        }

        val url = intent.getStringExtra(EXTRA_URL)
        if (url != null) {
            // Shown before loadUrl, so the bar appears without waiting for onPageStarted. With no
            // URL, nothing loads and the bar keeps its layout state.
            binding.progressBar.visibility = View.VISIBLE
            binding.webView.loadUrl(url)
        }
    }

    fun onClickClose(view: View) {
        finish()
    }
}
