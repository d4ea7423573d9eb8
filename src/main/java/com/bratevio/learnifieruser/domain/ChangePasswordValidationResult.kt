/*
 * Groups the three validation outcomes of a password-change form.
 */
package com.bratevio.learnifieruser.domain

class ChangePasswordValidationResult(
    val oldPassValidation: ValidationResult,
    val newPassValidation: ValidationResult,
    val confirmPassValidation: ValidationResult
)
