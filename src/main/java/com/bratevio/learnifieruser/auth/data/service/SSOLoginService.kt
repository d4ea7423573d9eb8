/*
 * Helpers for a login flow, held in a companion object with no shared state. getApi builds the
 * remote API client with Retrofit, using Gson for conversion and a base URL chosen by build
 * flavor. convertTokenResponseToLoginSession turns a token reply into a LoginSession. The
 * remaining helpers act on views, on the fragment back stack or on JSON strings. Each UI helper
 * takes its views or activity as nullable arguments and is a no-op on null, except goBack.
 */
package com.bratevio.learnifieruser.auth.data.service

import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.support.v4.app.FragmentActivity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ixtaza.learnifieruser.data.remote.api.IxtazaApi
import com.bratevio.learnifieruser.BuildConfig
import com.bratevio.learnifieruser.auth.R
import com.bratevio.learnifieruser.auth.formAcademyDomain
import com.bratevio.learnifieruser.data.remote.OkHttpApiClientFactory
import com.bratevio.learnifieruser.data.remote.entity.dto.responce.TokenResponse
import com.bratevio.learnifieruser.domain.entity.LoginSession
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class SSOLoginService {

    companion object {

        /**
         * Every call builds a new Retrofit instance and proxy, so a caller that wants to reuse one
         * must keep the returned API itself.
         */
        fun getApi(): IxtazaApi {
            return getRetrofit().create(IxtazaApi::class.java)
        }

        private fun getRetrofit(): Retrofit {
            return Retrofit.Builder()
                    .baseUrl(getBaseUrl())
                    .client(OkHttpApiClientFactory.getSSOLoginClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
        }

        // The prod flavor never chooses the stage URL.
        private fun getBaseUrl(): String {
            // Only an exact match on "stage" picks the sandbox host; any other flavor name gets
            // the training-portal URL.
            return if (BuildConfig.FLAVOR == "stage") {
                "https://sb.sandbox-service.example:9000/useraccount-service/"
            } else {
                "https://service.training-portal.example/loginservice/"
            }
        }

        /**
         * The URL goes to whichever app handles ACTION_VIEW, typically a browser; a null activity
         * means nothing is launched.
         */
        fun openSSO(activity: FragmentActivity?, url: String) {
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            activity?.startActivity(i)
        }

        /**
         * Only a positive length enables the button with the green background; zero or a negative
         * value disables it and turns it gray.
         */
        fun setStateNextButton(nextButton: Button?, textLength: Int) {
            if (textLength > 0) {
                nextButton?.setBackgroundResource(R.drawable.btn_green_bg_default)
                nextButton?.isEnabled = true
            } else {
                nextButton?.setBackgroundResource(R.drawable.shape_round_rect_gray)
                nextButton?.isEnabled = false
            }
        }

        /**
         * The token must be non-null, or the !! throws. The second field is always empty and the
         * last always 0. A URL that parses without a host gives an empty host string.
         */
        fun convertTokenResponseToLoginSession(response: TokenResponse): LoginSession {
            val accessToken = response.token!!
            val domain = formAcademyDomain(response.url)
            val uri = Uri.parse(response.url)
            val host = uri.host ?: ""
            return LoginSession(accessToken, "", domain, host, 0)
        }

        /**
         * Requires a non-null activity and pops only the top entry of its support fragment back
         * stack.
         */
        fun goBack(activity: FragmentActivity?) {
            activity!!.supportFragmentManager.popBackStack()
        }

        /**
         * Output is pretty-printed, so it spans several lines with indentation.
         */
        fun convertObjectToJson(item: Any): String {
            val gsonBuilder = GsonBuilder()
            val gson = gsonBuilder.setPrettyPrinting().create()
            return gson.toJson(item)

        }

        /**
         * Uses a default Gson without pretty printing; the result is typed only by the Class
         * passed in.
         */
        fun <T> convertObjectFromJson(item: String, itemClass: Class<T>): T {
            val gson = Gson()
            return gson.fromJson(item, itemClass)
        }

        fun showNextButtonProgressBar(nextButtonProgressBar: ProgressBar?, isNedShow: Boolean) {
            nextButtonProgressBar?.visibility = if (isNedShow) View.VISIBLE else View.GONE
        }

        /**
         * A null configuration counts as portrait. In landscape the logo is hidden and the title's
         * top margin is halved: a 40px dimension gives 20 in landscape and 40 in portrait.
         */
        fun onDeviceRotate(mView: View?, newConfig: Configuration?, resources: Resources, topMarginDimenResId: Int = R.dimen.ixtaza_sso_login_hint_margin_top) {
            val ixtazaLogoSmall = mView?.findViewById<ImageView>(R.id.iv_logo)
            val tvLoginTitle = mView?.findViewById<TextView>(R.id.tv_login)

            ixtazaLogoSmall?.visibility =
                    if (newConfig != null && newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
                        View.GONE else View.VISIBLE

            if (tvLoginTitle != null) {
                val topMarginDimen = resources.getDimension(topMarginDimenResId)
                // The cast assumes the title sits in a parent whose layout params carry margins.
                val lParams = tvLoginTitle.layoutParams as ViewGroup.MarginLayoutParams
                lParams.topMargin =
                        if (newConfig != null && newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
                            (topMarginDimen / 2).toInt() else topMarginDimen.toInt()
            }
        }

    }

}
