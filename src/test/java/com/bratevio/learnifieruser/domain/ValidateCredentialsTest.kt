/*
 * Tests the e-mail, password and confirmation rules. Each validate returns an Observable, and
 * blockingFirst takes its first result so the failure set or isOk can be compared.
 */
package com.bratevio.learnifieruser.domain

import com.bratevio.learnifieruser.domain.ValidationResult.Failure
import com.bratevio.learnifieruser.domain.interactor.ValidateEmailUseCase
import com.bratevio.learnifieruser.domain.interactor.ValidatePasswordConfirmUseCase
import com.bratevio.learnifieruser.domain.interactor.ValidatePasswordUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The e-mail and password rules that the sign-in, sign-up and password screens rest on. */
class ValidateCredentialsTest {

    @Test
    fun emailIsCheckedForEmptinessThenForm() {
        val useCase = ValidateEmailUseCase()
        // Empty input reports only EMAIL_EMPTY, not EMAIL_INVALID as well.
        assertEquals(setOf(Failure.EMAIL_EMPTY), useCase.validate("").blockingFirst().fails)
        // A domain without a dot fails the format check.
        assertEquals(setOf(Failure.EMAIL_INVALID), useCase.validate("learner@academy").blockingFirst().fails)
        assertTrue(useCase.validate("learner@academy.example").blockingFirst().isOk)
    }

    @Test
    fun passwordNeedsLengthLettersAndDigits() {
        val useCase = ValidatePasswordUseCase()
        assertEquals(setOf(Failure.PASS_EMPTY), useCase.validate("").blockingFirst().fails)
        // Six characters with both letters and a digit are still too short, while the ten of
        // letters123 pass.
        assertEquals(setOf(Failure.PASS_INVALID), useCase.validate("short1").blockingFirst().fails)
        // A long enough password with no digit also fails.
        assertEquals(setOf(Failure.PASS_INVALID), useCase.validate("lettersonly").blockingFirst().fails)
        assertTrue(useCase.validate("letters123").blockingFirst().isOk())
    }

    @Test
    fun confirmationMustMatchAValidPassword() {
        val useCase = ValidatePasswordConfirmUseCase(ValidatePasswordUseCase())
        // Two valid passwords that differ give only the mismatch failure.
        assertEquals(setOf(Failure.PASS_DO_NOT_MATCH),
            useCase.validate("letters123", "letters124").blockingFirst().fails)
        assertTrue(useCase.validate("letters123", "letters123").blockingFirst().isOk)
    }
}
