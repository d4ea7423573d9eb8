/*
 * Holds profile names and language; the optional image URI is the only field that can be
 * reassigned after creation.
 */
package com.bratevio.learnifieruser.domain.entity

data class ProfileInfo(
    val firstName: String="",
    val lastName: String="",
    val language: String="",
    var profileImgUri: String?=null
)
