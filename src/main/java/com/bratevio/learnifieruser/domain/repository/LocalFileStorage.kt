/*
 * Declares typed storage of primitive values and string sets under string keys, with put, get,
 * remove and clear operations.
 */
package com.bratevio.learnifieruser.domain.repository

/**
 * A key-value store; each get returns its default when the key is absent.
 */
interface LocalFileStorage {

    fun putString(key: String, value: String)

    fun putStringSet(key: String, values: Set<String>)

    fun putInt(key: String, value: Int)

    fun putLong(key: String, value: Long)

    fun putFloat(key: String, value: Float)

    fun putBoolean(key: String, value: Boolean)

    /**
     * The default is returned as given, so each caller decides what an absent key reads as.
     */
    fun getString(key: String, defValue: String): String

    fun getStringSet(key: String, defValues: Set<String>): Set<String>

    fun getInt(key: String, defValue: Int): Int

    fun getLong(key: String, defValue: Long): Long

    fun getFloat(key: String, defValue: Float): Float

    fun getBoolean(key: String, defValue: Boolean): Boolean

    fun remove(key: String)

    /**
     * Drops every key, after which each get returns its default.
     */
    fun clear()
}
