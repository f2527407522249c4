/*
 * Subclass of SavedItemsListItem that adds no members and takes no constructor arguments.
 */
package com.quaranix.thinbonding.Model

class SavedItemsEmptyListItem : SavedItemsListItem()
