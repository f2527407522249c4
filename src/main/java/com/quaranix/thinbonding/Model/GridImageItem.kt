/*
 * Describes one grid cell with an optional title and image, both mutable and null by default.
 */
package com.quaranix.thinbonding.Model

import com.quaranix.thinbonding.View.extensions.ImageType
import com.quaranix.thinbonding.View.extensions.TextType

/**
 * showTextOverGraphics is true unless the caller passes false.
 */
class GridImageItem constructor(
        var title: TextType? = null,
        var image: ImageType? = null,
        var showTextOverGraphics: Boolean = true
)
