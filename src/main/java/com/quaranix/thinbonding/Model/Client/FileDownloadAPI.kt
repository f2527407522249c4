/*
 * Builds a GET request for any full URL and returns an unexecuted Call, so the caller chooses
 * blocking execute or enqueue.
 */
package com.quaranix.thinbonding.Model.Client

import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

import retrofit2.http.Url

class FileDownloadAPI {
    companion object {
        fun downloadFileWithDynamicUrlSync(client: OkHttpClient, @Url fileUrl: String): Call {
            val request = Request.Builder()
                .url(fileUrl)
                .build()

            return client.newCall(request)
        }
    }
}
