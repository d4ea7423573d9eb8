/*
 * Drives an embedded web page: loading URLs with optional headers, filling fields, submitting
 * forms, clicking items, running JavaScript with a string callback and going back, with events as
 * an untyped stream.
 */
package com.bratevio.learnifieruser.domain.service

import io.reactivex.Observable

interface WebInteractor {

    fun loadUrl(url: String, headers: Map<String, String> = mapOf())

    fun observeWebEvents(): Observable<out Any>

    fun clearHistoryAndCache()

    fun fillWebForm(itemId: String, text: String)

    fun performSubmit(formId: String)

    fun performWebClick(itemId: String)

    fun executeRawJsScript(jsScript: String, callback: (String) -> Unit)

    fun getWebView(): Any
    fun getUrl(): String
    fun getOriginalUrl(): String

    fun goBack(): Boolean
}
