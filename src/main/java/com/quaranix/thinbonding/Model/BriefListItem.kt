/*
 * Mutable holder for the texts and color of one brief list row; all four fields default to null.
 */
package com.quaranix.thinbonding.Model

import com.quaranix.thinbonding.View.extensions.TextType

class BriefListItem(
        var header: TextType? = null,
        var title: TextType? = null,
        var subTitle: TextType? = null,
        var indicatorColor: Int? = null
)
