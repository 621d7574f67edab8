package com.garrilix.tool2.base.module.web.jsinterface

import android.webkit.WebView
import androidx.fragment.app.FragmentActivity

/**
 * Base of the tool's JavaScript bridges: the page's web view (to call back into the page) and the
 * activity that hosts it.
 */
open class ToolAndroidJsInterface(val webView: WebView, val activity: FragmentActivity)
