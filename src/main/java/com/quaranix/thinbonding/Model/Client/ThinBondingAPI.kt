/*
 * Holds one shared implementation of the selector API interface, created on first use through the
 * shared Retrofit client.
 */
package com.quaranix.thinbonding.Model.Client

import com.quaranix.thinbonding.Model.swagger.api.MMM_Adhesive_SelectorAPI

class ThinBondingAPI {
    companion object {
        val api: MMM_Adhesive_SelectorAPI = ThinBondingAPIClient.client().create(MMM_Adhesive_SelectorAPI::class.java)
    }
}
