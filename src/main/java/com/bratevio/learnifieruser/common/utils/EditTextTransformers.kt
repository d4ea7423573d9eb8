package com.bratevio.learnifieruser.common.utils

import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent
import io.reactivex.ObservableTransformer

/**
 * Turns a field's after-text-change events into its text, skipping repeats of the same text.
 */
@JvmField
val editTextAfterTextChangeTransformer = ObservableTransformer<TextViewAfterTextChangeEvent, String> { events ->
    events.map { it.editable()?.toString().orEmpty() }.distinctUntilChanged()
}

fun getEditTextAfterTextChangeTransformer(): ObservableTransformer<TextViewAfterTextChangeEvent, String> =
    editTextAfterTextChangeTransformer
