/*
 * Holds an immutable set of failures, where an empty set means success. Results merge with plus,
 * and toString joins caller-supplied texts, one per failure.
 */
package com.bratevio.learnifieruser.domain

class ValidationResult(val fails: Set<Failure> = emptySet()) {
    companion object {
        /**
         * isOk checks for this instance first, but any result with an empty set also counts as ok.
         */
        val ok: ValidationResult by lazy {
            ValidationResult()
        }

        fun fail(fail: Failure) = ValidationResult(fail)
    }

    private constructor(fail: Failure): this(setOf(fail))

    enum class Target {
        PHONE, EMAIL, NAME, PASS, CONFIRM_PASS
    }

    /**
     * Each failure names the field it belongs to, and a mismatch is reported on CONFIRM_PASS
     * rather than PASS.
     */
    enum class Failure(val target: Target) {
        PHONE_INVALID(Target.PHONE),
        PHONE_EMPTY(Target.PHONE),
        EMAIL_INVALID(Target.EMAIL),
        EMAIL_EMPTY(Target.EMAIL),
        PASS_INVALID(Target.PASS),
        PASS_LOGIN_INVALID(Target.PASS),
        PASS_EMPTY(Target.PASS),
        PASS_DO_NOT_MATCH(Target.CONFIRM_PASS),
        NAME_INVALID(Target.NAME),
        NAME_EMPTY(Target.NAME)
    }

    val isOk: Boolean get() = (this === ok) || fails.isEmpty()

    /**
     * The isOk property getter already has the JVM name isOk, so this function is renamed to avoid
     * a clash.
     */
    @JvmName("isOkResult")
    fun isOk(): Boolean = isOk

    fun toString(stringSelector: (Failure) -> String) : String {

        if(isOk) return ""

        val builder = StringBuilder()

        fails.forEach { failure ->
            builder.append(stringSelector(failure))
            builder.append(',')
            builder.append(' ')
        }

        // Drops the trailing ", ", so "A, B, " becomes "A, B".
        val lastCharIndex = builder.length
        return builder.removeRange(lastCharIndex - 2, lastCharIndex).toString()
    }

    /**
     * Adding an instance to itself returns it unchanged; otherwise the sets are unioned and
     * duplicate failures collapse.
     */
    operator fun plus(other: ValidationResult): ValidationResult =
        if(this === other) this else ValidationResult(fails = fails + other.fails)
}
