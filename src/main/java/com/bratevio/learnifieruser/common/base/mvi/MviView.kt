/*
 * Contract for a Mosby view that draws each whole state object through render.
 */
package com.bratevio.learnifieruser.common.base.mvi

import com.hannesdorfmann.mosby3.mvp.MvpView

interface MviView<VS> : MvpView {

    fun render(viewState: VS)
}
