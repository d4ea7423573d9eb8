/*
 * Completes immediately for any input, without sending or storing the problem text.
 */
package com.bratevio.learnifieruser.profile.data

import io.reactivex.Completable

class ReportProblemRepositoryImpl : ReportProblemRepository {

    override fun reportProblem(problem: String): Completable {
        return Completable.complete()
    }

}
