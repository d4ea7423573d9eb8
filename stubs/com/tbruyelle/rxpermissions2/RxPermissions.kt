// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which no registry serves: asks the
// platform for permissions through a fragment and emits whether all were granted.
package com.tbruyelle.rxpermissions2

import android.content.pm.PackageManager
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class RxPermissions(private val fragment: Fragment) {

    fun request(vararg permissions: String): Observable<Boolean> = Observable.defer {
        val context = fragment.context!!
        if (permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
            Observable.just(true)
        } else {
            val asker = PermissionsFragment()
            // A new asking fragment is added under this tag on each request that is not yet
            // granted, whereas RxPermissions looks its fragment up by that tag and reuses it.
            fragment.childFragmentManager.beginTransaction().add(asker, TAG).commitNow()
            asker.ask(arrayOf(*permissions))
        }
    }

    /** A fragment without a view that receives the platform's answer. */
    class PermissionsFragment : Fragment() {
        private val results = PublishSubject.create<Boolean>()

        fun ask(permissions: Array<String>): Observable<Boolean> {
            requestPermissions(permissions, REQUEST_CODE)
            return results.take(1)
        }

        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
            if (requestCode == REQUEST_CODE) {
                results.onNext(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
                fragmentManager?.beginTransaction()?.remove(this)?.commit()
            }
        }
    }

    private companion object {
        const val TAG = "RxPermissions"
        const val REQUEST_CODE = 42
    }
}
