// Stand-in for the unserved library ezandroidtransitionanimations: only the members this app calls.
package com.peejweej.ezandroidtransitionanimations

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.Fragment

import com.quaranix.thinbonding.myapplication.R

/**
 * The enter/exit animation pairs for starting an activity and for finishing one.
 */
enum class TransitionAnimationOption(val startEnter: Int, val startExit: Int, val finishEnter: Int, val finishExit: Int) {
    CROSS_FADE(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out),
    HORIZONTAL(R.anim.slide_in_right, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_right),
    VERTICAL(R.anim.slide_in_bottom, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_bottom)
}

fun Activity.startActivity(intent: Intent, option: TransitionAnimationOption) {
    startActivity(intent)
    overridePendingTransition(option.startEnter, option.startExit)
}

fun Activity.finish(option: TransitionAnimationOption) {
    finish()
    overridePendingTransition(option.finishEnter, option.finishExit)
}

fun Fragment.startActivity(intent: Intent, option: TransitionAnimationOption) {
    startActivity(intent)
    activity?.overridePendingTransition(option.startEnter, option.startExit)
}

@JvmName("startFragmentActivity")
fun startActivity(fragment: Fragment, intent: Intent, option: TransitionAnimationOption) = fragment.startActivity(intent, option)

@JvmName("startActivityFrom")
fun startActivity(activity: Activity, intent: Intent, option: TransitionAnimationOption) = activity.startActivity(intent, option)
