/*
 * Supplies RxJava schedulers through an interface, so callers don't pick fixed threads.
 */
package com.bratevio.learnifieruser.domain.scheduler

import io.reactivex.Scheduler

interface SchedulerProvider {

    fun computation(): Scheduler

    fun io(): Scheduler

    fun main(): Scheduler

    fun newThread(): Scheduler

    fun single(): Scheduler

    fun trampoline(): Scheduler
}
