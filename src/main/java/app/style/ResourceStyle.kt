/*
 * Pairs a style resource ID with an optional name; Java callers may omit the name.
 */
package app.style

import androidx.annotation.StyleRes

data class ResourceStyle @JvmOverloads constructor(@StyleRes val styleRes: Int, val name: String? = null)
