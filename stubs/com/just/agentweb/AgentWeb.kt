// Stand-in for AgentWeb (com.just.agentweb.AgentWeb): puts a WebView with a progress indicator into
// the given parent, hands progress and titles to the chrome client, and loads URLs or HTML.
package com.just.agentweb

import android.content.res.ColorStateList
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

class AgentWeb private constructor(builder: AgentBuilder) {
    val webView = WebView(builder.parent.context)
    val urlLoader = UrlLoader(webView)

    init {
        webView.settings.javaScriptEnabled = true
        // A bare WebViewClient, so navigation gets none of the URL-scheme and intent handling that
        // AgentWeb's own default web client adds.
        webView.webViewClient = WebViewClient()
        val indicator = ProgressBar(webView.context, null, android.R.attr.progressBarStyleHorizontal)
        indicator.progressTintList = ColorStateList.valueOf(builder.indicatorColor)
        val chromeClient = builder.chromeClient ?: WebChromeClient()
        chromeClient.indicator = indicator
        webView.webChromeClient = chromeClient
        val box = FrameLayout(webView.context)
        box.addView(webView, FrameLayout.LayoutParams(-1, -1))
        box.addView(indicator, FrameLayout.LayoutParams(-1, 6))
        builder.parent.addView(box, builder.layoutParams)
        // Here the WebView's resume, pause and destroy follow the fragment's lifecycle on their
        // own; AgentWeb leaves these calls to the host, through the object getWebLifeCycle()
        // returns.
        builder.fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> webView.onResume()
                Lifecycle.Event.ON_PAUSE -> webView.onPause()
                Lifecycle.Event.ON_DESTROY -> webView.destroy()
                else -> {}
            }
        })
    }

    class AgentBuilder(internal val fragment: Fragment) {
        internal lateinit var parent: ViewGroup
        internal lateinit var layoutParams: ViewGroup.LayoutParams
        internal var indicatorColor = 0
        internal var chromeClient: WebChromeClient? = null

        fun setAgentWebParent(parent: ViewGroup, layoutParams: ViewGroup.LayoutParams) =
            apply { this.parent = parent; this.layoutParams = layoutParams }

        fun useDefaultIndicator(color: Int) = apply { indicatorColor = color }

        fun setWebChromeClient(client: WebChromeClient) = apply { chromeClient = client }

        fun createAgentWeb() = PreAgentWeb(AgentWeb(this))
    }

    class PreAgentWeb(private val agentWeb: AgentWeb) {
        fun ready() = this
        fun get() = agentWeb
    }

    class UrlLoader(private val webView: WebView) {
        fun loadUrl(url: String?) = webView.loadUrl(url.orEmpty())

        fun loadData(data: String?, mimeType: String, encoding: String) = webView.loadData(data.orEmpty(), mimeType, encoding)
    }

    companion object {
        @JvmStatic
        fun with(fragment: Fragment) = AgentBuilder(fragment)
    }
}
