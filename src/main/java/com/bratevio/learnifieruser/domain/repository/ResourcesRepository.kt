/*
 * Reads values by integer resource id: booleans, colors, plain, plural and styled strings,
 * dimensions, integers and arrays.
 */
package com.bratevio.learnifieruser.domain.repository

interface ResourcesRepository {

    fun getBoolean(boolRes: Int): Boolean

    fun getColor(colorRes: Int): Int

    /**
     * quantity selects which plural form of the string is returned.
     */
    fun getQuantityString(stringRes: Int, quantity: Int): String

    fun getString(stringRes: Int): String

    fun getStringArray(arrayRes: Int): Array<String>

    fun getText(stringRes: Int): CharSequence

    fun getTextArray(arrayRes: Int): Array<CharSequence>

    fun getDimension(dimenRes: Int): Float

    fun getInteger(integerRes: Int): Int

    fun getIntArray(arrayRes: Int): IntArray
}
