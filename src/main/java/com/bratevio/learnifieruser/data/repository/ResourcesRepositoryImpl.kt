/*
 * Serves resource values by passing each call straight to the given Resources object. Lookups
 * therefore follow that object's configuration, and an unknown id throws
 * Resources.NotFoundException.
 */
package com.bratevio.learnifieruser.data.repository

import android.content.res.Resources
import com.bratevio.learnifieruser.domain.repository.ResourcesRepository

class ResourcesRepositoryImpl(private val resources: Resources) : ResourcesRepository {

    override fun getBoolean(boolRes: Int): Boolean = resources.getBoolean(boolRes)

    /**
     * The single-argument getColor ignores any theme; the annotation only silences its deprecation
     * warning.
     */
    @Suppress("DEPRECATION")
    override fun getColor(colorRes: Int): Int = resources.getColor(colorRes)

    /**
     * Picks the plural form for quantity without formatting any arguments into it.
     */
    override fun getQuantityString(stringRes: Int, quantity: Int): String =
        resources.getQuantityString(stringRes, quantity)

    override fun getString(stringRes: Int): String = resources.getString(stringRes)

    override fun getStringArray(arrayRes: Int): Array<String> = resources.getStringArray(arrayRes)

    override fun getText(stringRes: Int): CharSequence = resources.getText(stringRes)

    override fun getTextArray(arrayRes: Int): Array<CharSequence> = resources.getTextArray(arrayRes)

    override fun getDimension(dimenRes: Int): Float = resources.getDimension(dimenRes)

    override fun getInteger(integerRes: Int): Int = resources.getInteger(integerRes)

    override fun getIntArray(arrayRes: Int): IntArray = resources.getIntArray(arrayRes)
}
