/*
 * Gives data binding its image and drawable binding adapters, both resolved from the Koin
 * container.
 */
package com.talronia.app.di

import android.databinding.DataBindingComponent
import com.bratevio.learnifieruser.common.utils.binding.DrawableBindingAdapter
import com.bratevio.learnifieruser.common.utils.binding.ImageBindingAdapter
import org.koin.standalone.KoinComponent
import org.koin.standalone.get
import org.koin.standalone.inject

class BindingComponent : DataBindingComponent , KoinComponent {

    /**
     * Resolved lazily on first access, then reused.
     */
    private val imgLoader : ImageBindingAdapter by inject()

    override fun getImageBindingAdapter(): ImageBindingAdapter = imgLoader

    /**
     * Queries Koin on every call instead of caching the result.
     */
    override fun getDrawableBindingAdapter(): DrawableBindingAdapter = get()

}
