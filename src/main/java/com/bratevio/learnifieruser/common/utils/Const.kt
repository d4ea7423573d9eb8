/*
 * String constants shared across the app, compiled inline as const values.
 */
package com.bratevio.learnifieruser.common.utils

const val LEFT = "left"
const val RIGHT = "right"
const val MIDDLE = "middle"
const val LINK = "link"
const val CALLBACK = "callback"
