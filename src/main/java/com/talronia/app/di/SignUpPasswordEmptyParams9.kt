/*
 * Supplies an empty parameter map each time it is invoked.
 */
package com.talronia.app.di

object SignUpPasswordEmptyParams9:() -> Map<String, Any> {
    override fun invoke() = emptyMap<String, Any>()
}
