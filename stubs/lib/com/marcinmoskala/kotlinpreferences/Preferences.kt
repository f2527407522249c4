// Stand-in for the unserved library KotlinPreferences: only the members this app calls.
package com.marcinmoskala.kotlinpreferences

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

import com.google.gson.Gson

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * The app's default SharedPreferences.
 */
val Context.preferences: SharedPreferences
    get() = PreferenceManager.getDefaultSharedPreferences(this)

/**
 * Keeps a value as Gson JSON under key; reads null when the key is absent, and setting null
 * removes the key.
 */
class PreferenceFieldBinderNullable<T : Any>(private val clazz: KClass<T>, private val key: String) : ReadWriteProperty<SharedPreferences, T?> {

    override fun getValue(thisRef: SharedPreferences, property: KProperty<*>): T? =
        thisRef.getString(key, null)?.let { Gson().fromJson(it, clazz.java) }

    override fun setValue(thisRef: SharedPreferences, property: KProperty<*>, value: T?) {
        val editor = thisRef.edit()
        if (value == null) editor.remove(key) else editor.putString(key, Gson().toJson(value))
        editor.apply()
    }
}
