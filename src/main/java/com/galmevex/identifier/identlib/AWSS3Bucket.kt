package com.galmevex.identifier.identlib

import retrofit2.Call
import retrofit2.http.GET

/** The identity server's list of the apps that take part in the identifier exchange. */
interface AWSS3Bucket {
    @GET("packages.json")
    fun getPackages(): Call<List<Packages>>
}
