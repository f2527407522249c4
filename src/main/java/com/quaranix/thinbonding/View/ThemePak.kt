/*
 * Gives a view a solid one-colour background with rounded corners, the radius taken as pixels, by
 * setting a new GradientDrawable on it.
 */
package com.quaranix.thinbonding.View

import android.graphics.drawable.GradientDrawable
import android.view.View

class ThemePak {
    companion object {
        fun createDrawable(v:View, radius:Int, bgcolor:Int){
            val gradientDrawable = GradientDrawable()
            gradientDrawable.setColor(bgcolor)
            gradientDrawable.cornerRadius = radius.toFloat()
            v.setBackgroundDrawable(gradientDrawable)
        }
    }

}
