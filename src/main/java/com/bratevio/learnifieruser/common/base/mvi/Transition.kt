/*
 * Empty marker type that declares no members, so any class can implement it.
 */
package com.bratevio.learnifieruser.common.base.mvi

interface Transition
