/*
 * Back-press hook whose default onBackPress simply returns false.
 */
package com.bratevio.learnifieruser.common.base

interface BackPressHandler {
    fun onBackPress(): Boolean {
        return false
    }
}
