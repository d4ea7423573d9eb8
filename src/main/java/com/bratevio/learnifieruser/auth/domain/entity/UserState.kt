/*
 * Kinds of user account, each paired with a lowercase string in type.
 */
package com.bratevio.learnifieruser.auth.domain.entity

enum class UserState(val type: String) {
    MULTIREALM("multirealm"),
    REALMUSER("realmuser"),
    EXTERNAL("external"),
    ERROR("error"),
    NOTFOUND("notfound")
}
