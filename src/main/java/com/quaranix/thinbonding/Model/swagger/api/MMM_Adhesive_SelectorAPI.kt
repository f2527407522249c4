/*
 * Declares two Retrofit POST endpoints, relative to the client's base URL, each returning a Call
 * that runs only when executed or enqueued.
 */
package com.quaranix.thinbonding.Model.swagger.api

import com.quaranix.thinbonding.Model.swagger.models.AllItems
import com.quaranix.thinbonding.Model.swagger.models.SinceDate
import com.quaranix.thinbonding.Model.swagger.models.UuidArray

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface MMM_Adhesive_SelectorAPI {
    @POST("all/read")
    fun allReadPost(@Body body: SinceDate): Call<AllItems>

    /**
     * Returns the raw body, without decoding it into a model.
     */
    @POST("product/pdf_list")
    fun productPdfListPost(@Body body: UuidArray): Call<ResponseBody>
}
