/*
 * Gives a Koin instance lookup an empty map of parameters.
 */
package com.talronia.app.di

object SignUpPasswordEmptyParams3:() -> Map<String, Any> {
    override fun invoke() = emptyMap<String, Any>()
}
