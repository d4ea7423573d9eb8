/*
 * Hands the problem text to ReportProblemRepository and returns its Completable unchanged, with no
 * validation here.
 */
package com.bratevio.learnifieruser.profile.domain.interactor

import com.bratevio.learnifieruser.profile.data.ReportProblemRepository

class ReportProblemUseCase(
        private val reportProblemRepository: ReportProblemRepository
){

    fun reportProblem(problem: String) = reportProblemRepository.reportProblem(problem)

}
