/*
 * Models each step of the substrate lookup, with its payload in value: Unit for the main-substrate
 * steps, the parent substrate for the subtype steps and the matching families at the end.
 */
package com.quaranix.thinbonding.Activity

import com.quaranix.thinbonding.Model.swagger.database.models.FamilyEntity
import com.quaranix.thinbonding.Model.swagger.database.models.SubstrateEntity

sealed class FindBySubstratePhase {
	abstract val value: Any

	class FIRST_MAIN(override val value: Unit = Unit): FindBySubstratePhase()
	class FIRST_SUB(override val value: SubstrateEntity): FindBySubstratePhase()
	class SECOND_MAIN (override val value: Unit = Unit): FindBySubstratePhase()
	class SECOND_SUB (override val value: SubstrateEntity): FindBySubstratePhase()
	class FAMILIES(override val value: List<FamilyEntity>): FindBySubstratePhase()

	/**
	 * Follows a fixed linear order and stops at FAMILIES. families defaults to an empty list, so
	 * moving on from SECOND_SUB without it yields an empty families step.
	 */
	fun nextPhase(entity: SubstrateEntity, families: List<FamilyEntity> = listOf()): FindBySubstratePhase {
		return when (this) {
			is FIRST_MAIN -> FIRST_SUB(entity)
			is FIRST_SUB -> SECOND_MAIN()
			is SECOND_MAIN -> SECOND_SUB(entity)
			is SECOND_SUB -> FAMILIES(families)
			is FAMILIES -> this
		}

	}
}
