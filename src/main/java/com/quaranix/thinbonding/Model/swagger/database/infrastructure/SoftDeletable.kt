package com.quaranix.thinbonding.Model.swagger.database.infrastructure

/**
 * Entity that can be flagged as deleted on the server
 * through [deletedOnServer].
 */
interface SoftDeletable {
    /**
     * Declared var so a stored entity can be flagged after it was created.
     */
    var deletedOnServer: Boolean
}
