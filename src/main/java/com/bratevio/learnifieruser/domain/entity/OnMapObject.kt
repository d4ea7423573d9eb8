/*
 * Marks a titled point by longitude and latitude, both zero by default.
 */
package com.bratevio.learnifieruser.domain.entity

class OnMapObject(
    val longitude: Double=0.0,
    val latitude: Double=0.0,
    val title:String=""
)
