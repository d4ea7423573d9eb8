/*
 * Unchecked exception with no message, code or cause of its own.
 */
package com.bratevio.learnifieruser.domain.exception

class PermissionException : java.lang.RuntimeException()
