/*
 * Marker row type for the header of the saved-items list.
 */
package com.quaranix.thinbonding.Model

class SavedItemsHeaderListItem : SavedItemsListItem()
