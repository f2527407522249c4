/*
 * Adds a nullable sinceDate property to SharedPreferences, read and written under the key
 * "sinceDate".
 */
package com.quaranix.thinbonding.Utility

import android.content.SharedPreferences

import com.marcinmoskala.kotlinpreferences.PreferenceFieldBinderNullable
import com.quaranix.thinbonding.Model.swagger.models.SinceDate

var SharedPreferences.sinceDate: SinceDate? by PreferenceFieldBinderNullable(SinceDate::class, "sinceDate")
