/*
 * Builds a new DrawableBindingAdapter each time the container invokes it, with no dependencies to
 * look up.
 */
package com.talronia.app.di

import com.bratevio.learnifieruser.common.utils.binding.DrawableBindingAdapter
import org.koin.dsl.context.ParameterProvider

internal object DrawableBindingAdapterFactory : Function1<ParameterProvider, DrawableBindingAdapter> {
        /**
         * The parameter provider is never read, so any parameters passed to the definition are
         * ignored.
         */
        override fun invoke(pm: ParameterProvider): DrawableBindingAdapter {
            return DrawableBindingAdapter()
        }
    }
