/*
 * Hosts the phone authentication screen; onCreate only calls the superclass, then inflates
 * activity_phone_auth.
 */
package com.bratevio.learnifieruser.auth.ui.phone

import android.os.Bundle
import android.support.v7.app.AppCompatActivity

import com.bratevio.learnifieruser.auth.R

class PhoneAuthActivity : AppCompatActivity(){
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_phone_auth)
  }
}
