/*
 * Names the update phases, each paired with its display text in value.
 */
package com.quaranix.thinbonding.Model.Events

enum class UpdatePhase(val value: String) {
    LOADING_DATABASE("Loading Data"),
    CHECKING_FOR_UPDATES("Checking For Updates"),
    UPDATING_TO_LATEST_DATA("Processing Updates"),
    DOWNLOADING_NEW_ASSETS("Updating Assets")
}
