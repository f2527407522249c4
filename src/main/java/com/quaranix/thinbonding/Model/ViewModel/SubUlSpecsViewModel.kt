/*
 * Exposes a shared list of brief specs to the view, and adds a lookup of the families that two
 * substrates share through their match records.
 */
package com.quaranix.thinbonding.Model.ViewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.quaranix.thinbonding.Controller.DataProvider
import com.quaranix.thinbonding.Model.BriefListItem

import java.util.ArrayList
import com.quaranix.thinbonding.Model.swagger.database.models.FamilyEntity
import com.quaranix.thinbonding.Model.swagger.database.models.MatchEntity
import com.quaranix.thinbonding.Model.swagger.database.models.SubstrateEntity

class SubUlSpecsViewModel(application: Application) : AndroidViewModel(application) {

    internal fun  getSubUlSpecsList(tag: Int): MutableLiveData<ArrayList<BriefListItem>> {
        return DataProvider.briefUlSpecsList;
    }

}

fun SubstrateEntity.Companion.matchesFor(itemA: SubstrateEntity, itemB: SubstrateEntity): List<FamilyEntity> {
    // Keyed by match uuid, so a match found in both passes is stored only once.
    val matches = HashMap<String, FamilyEntity>()

    // Pairs A's matchA records with B's matchB records by equal uuid and records the family of
    // each shared match.
    fun doubleForLoopReadyForSuperpowers() {
        itemA.matchA.forEach { matchA ->
            itemB.matchB.firstOrNull { matchB ->
                matchA.uuid == matchB.uuid }?.let {
                matches[matchA.uuid] = matchA.family.target
            }
        }

        // Matches are checked crosswise: A's matchB against B's matchA as well
        itemA.matchB.forEach { matchB ->
            itemB.matchA.firstOrNull { matchA ->
                matchB.uuid == matchA.uuid }?.let {
                matches[matchB.uuid] = matchB.family.target
            }
        }
    }
    doubleForLoopReadyForSuperpowers()
    // Only the families are returned, sorted by name, e.g. C and A come back as A and C. Two
    // different matches that point to the same family put that family in the list twice.
    return matches
        .values
        .sortedBy { it.name }
}
