/*
 * Header entry of a family list with title, details text and a required integer indicator color.
 */
package com.quaranix.thinbonding.Model

import com.quaranix.thinbonding.View.extensions.TextType

class FamilyHeaderListItem(
        val title: TextType,
        val details: TextType,
        val indicatorHexColor: Int
) : FamilyListItem()
