/*
 * Enumerates saved-item actions, each paired with a fixed integer value.
 */
package com.quaranix.thinbonding.Activity

enum class SavedItemActions(val value: Int) {
    MOVE_TO_FOLDER(0),
    DELETE_PRODUCT(1),
    PRODUCT_SELECTION(2),
    DELETE_FOLDER(3),
    FOLDER_SELECTION(4),
}
