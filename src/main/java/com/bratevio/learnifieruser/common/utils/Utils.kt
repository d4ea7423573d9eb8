/*
 * Small extension helpers for views, URL strings, fragment transactions and Rx disposables; each
 * works alone, with no shared state.
 */
package com.bratevio.learnifieruser.common.utils

import android.content.Context
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentTransaction
import android.view.View
import android.view.inputmethod.InputMethodManager

import io.reactivex.disposables.Disposable

fun View.hideSoftKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun String.academyNameFromUrl(): String {
    return substringAfter("//").substringBefore(".")
}


inline fun FragmentManager.inTransaction(func: FragmentTransaction.() -> FragmentTransaction) {
    beginTransaction().func().commit()
}

fun Disposable.disposeOf() {
    if (!isDisposed) {
        dispose()
    }
}
