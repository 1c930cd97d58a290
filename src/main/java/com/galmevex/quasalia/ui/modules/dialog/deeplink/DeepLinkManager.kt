package com.galmevex.quasalia.ui.modules.dialog.deeplink

/** The deep link the app was last opened with; the deep-link dialog looks its page up when it opens. */
object DeepLinkManager {
    var deepLink: String? = null
}
