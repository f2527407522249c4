package com.quaranix.thinbonding.Model.swagger.database.infrastructure

/**
 * Base class for entities identified by a `uuid` string.
 */
open class UUIDEntity(open var uuid: String)
