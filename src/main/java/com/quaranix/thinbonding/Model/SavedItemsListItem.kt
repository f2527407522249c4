/*
 * Base type shared by the folder, header and product rows of the saved-items list.
 */
package com.quaranix.thinbonding.Model

abstract class SavedItemsListItem
