/*
 * Converts string lists to and from a JSON array string for an ObjectBox property.
 */
package com.quaranix.thinbonding.Model.swagger.database.infrastructure

import com.google.gson.Gson

import io.objectbox.converter.PropertyConverter

/**
 * Stores a list of strings as a JSON array string.
 */
class StringListConverter : PropertyConverter<List<String>, String> {
    /**
     * A null list is stored as an empty string.
     */
    override fun convertToDatabaseValue(entityProperty: List<String>?): String =
        if (entityProperty != null) Gson().toJson(entityProperty) else ""
    /**
     * Null input, or text that Gson parses to null, yields an empty list.
     */
    override fun convertToEntityProperty(databaseValue: String?): List<String> =
        if (databaseValue != null) Gson().fromJson(databaseValue, Array<String>::class.java)?.asList() ?: listOf() else listOf()
}
