/*
 * Backs LocalFileStorage with one SharedPreferences file. Every write opens an editor, applies a
 * single change and commits it synchronously. Reads pass straight through and return the caller's
 * default for missing keys.
 */
package com.bratevio.learnifieruser.data.repository

import android.annotation.SuppressLint
import android.content.SharedPreferences
import com.bratevio.learnifieruser.domain.repository.LocalFileStorage

class LocalFileStorageImpl(private val sharedPreferences: SharedPreferences) : LocalFileStorage {

    /**
     * Inside each lambda the Editor receiver is the innermost one, so putString resolves to
     * Editor.putString rather than recursing into this method.
     */
    override fun putString(key: String, value: String) = sharedPreferences.edit {
        putString(key, value)
    }

    override fun putStringSet(key: String, values: Set<String>) = sharedPreferences.edit {
        putStringSet(key, values)
    }

    override fun putInt(key: String, value: Int) = sharedPreferences.edit {
        putInt(key, value)
    }

    override fun putLong(key: String, value: Long) = sharedPreferences.edit {
        putLong(key, value)
    }

    override fun putFloat(key: String, value: Float) = sharedPreferences.edit {
        putFloat(key, value)
    }

    override fun putBoolean(key: String, value: Boolean) = sharedPreferences.edit {
        putBoolean(key, value)
    }

    /**
     * A missing key returns the non-null defValue. A key stored with another type throws
     * ClassCastException from SharedPreferences.
     */
    override fun getString(key: String, defValue: String): String =
        sharedPreferences.getString(key, defValue)!!

    override fun getStringSet(key: String, defValues: Set<String>): Set<String> =
        sharedPreferences.getStringSet(key, defValues)!!

    override fun getInt(key: String, defValue: Int): Int = sharedPreferences.getInt(key, defValue)

    override fun getLong(key: String, defValue: Long): Long = sharedPreferences.getLong(key, defValue)

    override fun getFloat(key: String, defValue: Float): Float =
        sharedPreferences.getFloat(key, defValue)

    override fun getBoolean(key: String, defValue: Boolean): Boolean =
        sharedPreferences.getBoolean(key, defValue)

    override fun remove(key: String) = sharedPreferences.edit {
        remove(key)
    }

    /**
     * Removes every key in this preferences file, not only the keys written through this class.
     */
    override fun clear() = sharedPreferences.edit {
        clear()
    }

    @SuppressLint("ApplySharedPref")
    private inline fun SharedPreferences.edit(editAction: SharedPreferences.Editor.() -> Unit) {
        val editor = edit()
        editAction(editor)
        editor.commit()
    }

}
