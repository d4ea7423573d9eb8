/*
 * Parcelable base that fixes describeContents at zero, leaving only writeToParcel to implement.
 */
package com.bratevio.learnifieruser.common.utils

import android.os.Parcel
import android.os.Parcelable

interface KParcelable : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int)
}
