/*
 * Supplies RxJava schedulers through the SchedulerProvider interface. main() hands back whichever
 * scheduler the constructor received, while every other method returns the matching shared
 * scheduler from RxJava's Schedulers factory.
 */
package com.bratevio.learnifieruser.data.scheduler

import com.bratevio.learnifieruser.domain.scheduler.SchedulerProvider
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

class SchedulerProviderImpl(private val postThreadScheduler: Scheduler) : SchedulerProvider {

    /**
     * The thread used here is chosen by whoever constructs this object, not fixed by this class.
     */
    override fun main(): Scheduler {
        return postThreadScheduler
    }

    override fun computation(): Scheduler {
        return Schedulers.computation()
    }

    override fun io(): Scheduler {
        return Schedulers.io()
    }

    override fun trampoline(): Scheduler {
        return Schedulers.trampoline()
    }

    override fun newThread(): Scheduler {
        return Schedulers.newThread()
    }

    override fun single(): Scheduler {
        return Schedulers.single()
    }

}
