/*
 * Plain list row made of an optional title text and image, both mutable and null by default.
 */
package com.quaranix.thinbonding.Model

import com.quaranix.thinbonding.View.extensions.ImageType
import com.quaranix.thinbonding.View.extensions.TextType

class ListItem (
    var title: TextType? = null,
    var image: ImageType? = null
)
