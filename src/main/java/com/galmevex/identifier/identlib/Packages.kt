/*
 * Gson model for one entry of the package list, mapping the JSON keys app_name and package.
 */
package com.galmevex.identifier.identlib

import com.google.gson.annotations.SerializedName

data class Packages(
    @SerializedName("app_name") val appName: String,
    @SerializedName("package") val packageName: String
)
