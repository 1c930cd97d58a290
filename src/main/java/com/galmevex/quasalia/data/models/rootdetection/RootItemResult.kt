/*
 * Pairs a text label with a Boolean result for one check.
 */
package com.galmevex.quasalia.data.models.rootdetection

data class RootItemResult(val text: String, val result: Boolean)
