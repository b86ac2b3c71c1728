/*
 * Everything is set up in onCreate: the extras are read once, the bar's back button finishes the
 * activity, and the WebView gets its clients before loadUrl, so the first page can already report
 * its title.
 */
package com.torvenix.bamenshenqi.webmodule.ui.activity

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.torvenix.bamenshenqi.R
import com.torvenix.bamenshenqi.basecommons.view.actionbar.BamenActionBar

/**
 * The web screen (route /webModule/WebViewActivity): a title bar (extra "title", else the page's own
 * title) and the page of the extra "url". Back closes it, back to the caller.
 */
class WebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        val title = intent.getStringExtra("title")
        val titleBar = findViewById<BamenActionBar>(R.id.web_title_bar)
        titleBar.setBackBtnResource(R.drawable.back_black)
        titleBar.backBtn.setOnClickListener { finish() }
        titleBar.setMiddleTitle(title)
        val webView = findViewById<WebView>(R.id.web_view)
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, pageTitle: String?) {
                // title is captured from onCreate, so a null or empty extra lets every reported
                // page title replace the bar text, including titles from later navigations.
                if (title.isNullOrEmpty()) titleBar.setMiddleTitle(pageTitle)
            }
        }
        // With no url extra nothing is loaded.
        intent.getStringExtra("url")?.let { webView.loadUrl(it) }
    }
}
