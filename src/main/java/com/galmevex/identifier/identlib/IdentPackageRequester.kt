/*
 * Fetches the list of packages to contact and passes their IDs to an IdentService, falling back to
 * a fixed default list on network failure or on a missing or empty body. requestPackages must be
 * called first, because it stores the service that both Retrofit callbacks report to. The request
 * runs asynchronously, and this object is its own callback.
 */
package com.galmevex.identifier.identlib

import android.util.Log
import api.LocalServer
import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class IdentPackageRequester : Callback<List<Packages>> {
    private val api: AWSS3Bucket = Retrofit.Builder().run {
        baseUrl("https://identity-images.example")
        addConverterFactory(GsonConverterFactory.create(Gson()))
        client(OkHttpClient.Builder().addInterceptor(LocalServer).build())
        build().create(AWSS3Bucket::class.java) as AWSS3Bucket
    }
    private lateinit var identService: IdentService
    private val defaultPackageIDs = listOf("com.galmevex.active10", "com.galmevex.couchto5K",
        "com.galmevex.daysoff", "com.galmevex.c4lfoodsmart", "com.nhs.weightloss", "com.flipsidegroup.active10",
        "com.galmevex.identifier.testapp1", "com.galmevex.identifier.testapp2")

    override fun onFailure(call: Call<List<Packages>>, t: Throwable) {
        Log.d("Requester", "Network failure: $t")
        identService.onPackagesReceived(defaultPackageIDs)
    }

    override fun onResponse(call: Call<List<Packages>>, response: Response<List<Packages>>) {
        val packages = response.body()
        when {
            // A null body, such as one from an error status, and an empty list both fall back to
            // the defaults, so either callback path ends in one onPackagesReceived call.
            packages.isNullOrEmpty() -> identService.onPackagesReceived(defaultPackageIDs)
            else -> {
                Log.d("Requester", "Network success: $packages")
                val packageIDs = packages.map { pkg ->
                    pkg.packageName
                }
                identService.onPackagesReceived(packageIDs)
            }
        }
    }

    internal fun requestPackages(identService: IdentService) {
        this.identService = identService
        api.getPackages().enqueue(this)
    }
}
