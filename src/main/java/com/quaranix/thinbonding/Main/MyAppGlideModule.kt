package com.quaranix.thinbonding.Main

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

/*
    Application-wide Glide module
 */
@GlideModule
class MyAppGlideModule : AppGlideModule()
