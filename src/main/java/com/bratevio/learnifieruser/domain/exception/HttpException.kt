/*
 * Unchecked exception that carries an integer code alongside its message.
 */
package com.bratevio.learnifieruser.domain.exception

class HttpException(val code: Int, errorMessage: String) : java.lang.RuntimeException(errorMessage)
