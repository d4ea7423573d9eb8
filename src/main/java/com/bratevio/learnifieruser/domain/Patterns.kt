package com.bratevio.learnifieruser.domain

import java.util.regex.Pattern

/**
 * Input rules of the validate use cases; a value passes when the whole of it matches.
 */
val PATTERN_EMAIL: Pattern =
    Pattern.compile("[a-zA-Z0-9+._%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+")

// Letters of any script, with single spaces, hyphens or apostrophes between them.
val PATTERN_NAME: Pattern = Pattern.compile("\\p{L}+([ '\\-]\\p{L}+)*")

// At least 8 characters, among them a letter and a digit.
val PATTERN_PASSWORD: Pattern = Pattern.compile("(?=.*\\p{L})(?=.*\\d).{8,}")

val PATTERN_PHONE: Pattern = Pattern.compile("\\+?[0-9][0-9 ()\\-]{5,18}[0-9]")

fun validatePattern(value: String, pattern: Pattern): Boolean = pattern.matcher(value).matches()
