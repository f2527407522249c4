/*
 * Intercepts each outgoing OkHttp request and passes a possibly rewritten copy down the chain. An
 * Authorization header set by the caller takes precedence over the stored token.
 */
package com.quaranix.thinbonding.Model.Client

import okhttp3.Interceptor
import okhttp3.Response

// Adds a basic Authorization header unless the request already carries one
class ElasticAuth(val basicToken: String): Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val interceptAttempt = chain.request()
        val interceptedRequest = if (interceptAttempt.header("Authorization") == null) {
            val withHeader = interceptAttempt.newBuilder()
                .addHeader("Authorization", "Basic $basicToken")
                .build()
            withHeader
        } else {
            interceptAttempt
        }

        // The request keeps its original headers in both branches, so only the Authorization
        // header can differ.
        return chain.proceed(interceptedRequest)
    }
}
