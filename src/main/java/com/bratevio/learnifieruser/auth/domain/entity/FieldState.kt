/*
 * States of a form field; remote name validation yields only OK or INVALID.
 */
package com.bratevio.learnifieruser.auth.domain.entity

enum class FieldState {
    IDLE,
    OK,
    EMPTY,
    INVALID
}
