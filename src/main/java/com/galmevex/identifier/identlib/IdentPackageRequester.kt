package com.galmevex.identifier.identlib

import J3.x_2
import S3.l
import android.util.Log
import n7.a_2
import m7.Call
import m7.Callback
import m7.Response

class IdentPackageRequester : Callback<List<Packages>> {
    private val api: AWSS3Bucket = x_2(4).run {
        b("https://identity-images.example")
        (c as ArrayList<Any>).add(a_2(0, l()))
        c().c(AWSS3Bucket::class.java) as AWSS3Bucket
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
