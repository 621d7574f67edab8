package com.garrilix.toolweblib.bean

import java.io.Serializable

/**
 * What ToolWebActivity shows: the page URL, the title (empty or null hides the title bar) and the
 * title bar's background and text colours as colour strings ("#RRGGBB"); a missing or unparseable
 * colour falls back to white / #333 there.
 */
data class WebStyleConfig(
    val url: String?,
    val title: String?,
    val bgColorOrDefault: String? = null,
    val titleColorOrDefault: String? = null
) : Serializable
