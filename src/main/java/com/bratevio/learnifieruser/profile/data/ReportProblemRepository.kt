/*
 * Sends a problem report as text, reporting only success or failure through a Completable.
 */
package com.bratevio.learnifieruser.profile.data

import io.reactivex.Completable

interface ReportProblemRepository {

    fun reportProblem(problem: String): Completable

}
