package com.galmevex.quasalia.ui.modules.dialog.deeplink

/** The page a deep link opens ([targetPageKey]) and the page it belongs under ([rootPageKey]); [error] when unknown. */
data class DeepLinkState(
    val rootPageKey: String,
    val targetPageKey: String,
    val error: String? = null,
    val newPageLabel: String = "Open the page",
    val goBackLabel: String = "Go back",
)
