/*
 * Lazily builds one Retrofit instance and reuses it on later calls. Its OkHttp client pins the
 * server certificate for matching hosts and allows 60 seconds to connect. JSON bodies are
 * converted with Gson.
 */
package com.quaranix.thinbonding.Model.Client

import java.util.concurrent.TimeUnit

import okhttp3.CertificatePinner
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ThinBondingAPIClient {
    private var retrofit: Retrofit? = null

    fun client(): Retrofit {
        // Only the first call builds the client, and later calls return the cached instance.
        if (retrofit == null) {
            val certificatePinner = CertificatePinner.Builder()
                .add("*.vendor.example/", "sha256/zJxr5xBANP4YRahIxddseAoZ4PvrNTlnIFCKG4CjknM=")
                .build()
            val client = OkHttpClient.Builder()
                .certificatePinner(certificatePinner)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build()

            retrofit = Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(System.getProperty("thinbonding.api.url", "https://api.vendor.example/api/v2/"))
                .client(client)
                .build()
        }

        return retrofit!!
    }
}
