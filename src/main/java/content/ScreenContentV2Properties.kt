package content

import com.galmevex.quasalia.data.models.ScreenContentV2

/** The value of the first property with this key, or [default] when there is none. */
fun ScreenContentV2.getStringOrDefault(key: String, default: String): String =
    properties?.firstOrNull { it.key == key }?.value ?: default

/** The value of the first property with this key, or "" when there is none. */
fun ScreenContentV2.getString(key: String): String = getStringOrDefault(key, "")
