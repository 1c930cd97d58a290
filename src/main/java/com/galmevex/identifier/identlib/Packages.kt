package com.galmevex.identifier.identlib

import T3.SerializedName

data class Packages(
    @SerializedName("app_name") val appName: String,
    @SerializedName("package") val packageName: String
)
