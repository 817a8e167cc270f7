/*
 * Shows a web page under a title: onCreate reads the title and url extras, empty when absent, puts
 * the title in the app bar and loads the url with JavaScript enabled.
 */
package com.movie.androidtv

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient
import com.almedor.naga.Luwa
import com.movie.BaseActivity
import com.movie.androidtvsm.databinding.PageWebviewBinding

class PageWebview : BaseActivity() {

    private lateinit var binding: PageWebviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PageWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val title = intent.getStringExtra("title") ?: ""
        val url = intent.getStringExtra("url") ?: ""
        binding.chipAppbar.pageTitle.setText(title)

        var wv = binding.webview
        // Setting a WebViewClient keeps link clicks loading in this WebView.
        wv.webViewClient = WebViewClient();
        wv.webChromeClient = WebChromeClient()
        wv.webChromeClient
        // An empty url loads nothing and raises only a debug toast.
        if(url!="") wv.loadUrl(url)
        else Luwa.instance.toast_debug("url为空")
        val webSettings: WebSettings = wv.getSettings()
        webSettings.javaScriptEnabled = true
    }
}
