/*
 * Carries the update phase in progress as a value-compared data class.
 */
package com.quaranix.thinbonding.Model.Events

data class UpdateEvent (val currentPhase: UpdatePhase)
