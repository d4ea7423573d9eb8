/*
 * Fetches AuthService and SessionManager from the standalone Koin context after pointing the
 * academy URL properties at a MockWebServer, then checks each call by the requests the server
 * received, written as method, path and body. Every test starts from a persisted session whose
 * token is "tok", the token that later request bodies carry.
 */
package com.bratevio.learnifieruser.auth.data.service

import com.bratevio.learnifieruser.auth.domain.service.AuthService
import com.bratevio.learnifieruser.domain.entity.Cookie
import com.bratevio.learnifieruser.domain.entity.LoginBundle
import com.bratevio.learnifieruser.domain.entity.LoginSession
import com.bratevio.learnifieruser.domain.exception.HttpException
import com.bratevio.learnifieruser.domain.service.SessionManager
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.KoinContext
import org.koin.standalone.StandAloneContext
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

/** AuthServiceImpl and the API client, as Koin wires them, against a local stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SessionServiceTest {

    private val server = MockWebServer()
    private lateinit var auth: AuthService
    private lateinit var session: SessionManager

    @Before
    fun pointTheAppAtTheServer() {
        server.start()
        System.setProperty("academy.baseUrl", server.url("/").toString())
        System.setProperty("academy.address", server.url("/").toString())
        val koin = StandAloneContext.koinContext as KoinContext
        auth = koin.get()
        session = koin.get()
        session.persist(LoginSession("tok", "", "https://acme.platform.example", "acme.platform.example"))
    }

    @After
    fun stop() {
        // System properties are JVM-wide, so they are cleared to keep this server's address out of
        // later tests.
        server.shutdown()
        System.clearProperty("academy.baseUrl")
        System.clearProperty("academy.address")
    }

    /**
     * Waits up to five seconds for the next request; if none came, the !! fails the test.
     */
    private fun takePath(): String = server.takeRequest(5, TimeUnit.SECONDS)!!.let { "${it.method} ${it.path} ${it.body.readUtf8()}" }

    @Test
    fun autoLoginPassesWithALiveCookieAndElsePostsTheToken() {
        session.saveAuthCookie(Cookie("sid=1", listOf("sid=1; Expires=Fri, 01-Jan-2100 00:00:00 GMT")))
        auth.autoLogin().blockingAwait()
        // A cookie expiring in 2100 counts as live, so autoLogin completes without any request.
        assertEquals(0, server.requestCount)

        session.saveAuthCookie(Cookie("sid=1", listOf("sid=1; Expires=Thu, 01-Jan-2015 00:00:00 GMT")))
        server.enqueue(MockResponse())
        auth.autoLogin().blockingAwait()
        // Once the stored cookie has expired, autoLogin posts the persisted token instead.
        assertEquals("""POST /login/tokenlogin/login {"token":"tok"}""", takePath())

        // A session cookie has no expiry: it is read back and counts as expired.
        session.saveAuthCookie(Cookie("sid=1", listOf("sid=1; Max-Age=3600; Path=/")))
        assertEquals(listOf("sid=1; Max-Age=3600; Path=/"), session.getCookies().headers)
        server.enqueue(MockResponse())
        auth.autoLogin().blockingAwait()
        assertEquals("""POST /login/tokenlogin/login {"token":"tok"}""", takePath())

        server.enqueue(MockResponse())
        auth.relogin().blockingAwait()
        assertEquals("""POST /login/tokenlogin/login {"token":"tok"}""", takePath())
    }

    @Test
    fun signInKeepsTheSessionAndTheCookiesThenLogsInWithTheToken() {
        // MockWebServer answers in queue order: the first reply serves getLoginToken with a new
        // token and URL, the second answers the token login and sets the cookie.
        server.enqueue(MockResponse().setBody("""{"token":"new","url":"https://acme.platform.example/app"}"""))
        server.enqueue(MockResponse()
            .addHeader("Set-Cookie", "sid=2; Expires=Fri, 01-Jan-2100 00:00:00 GMT; Path=/"))
        auth.signInWithCreds(LoginBundle("acme", "learner@acme.example", "letters123")).blockingAwait()

        assertTrue(takePath().startsWith("POST /loginservice/token/getLoginToken {"))
        assertEquals("""POST /login/tokenlogin/login {"token":"new"}""", takePath())
        // The URL's path is dropped: the academy URL keeps scheme and host, and the domain keeps
        // the host alone.
        assertEquals("https://acme.platform.example", session.getAcademyUrl())
        assertEquals("acme.platform.example", session.getAcademyDomain())
        assertTrue(session.getCookies().cookie.startsWith("sid=2") && !session.getCookies().expired())
        assertTrue(session.getLoginCookie().isNotEmpty())
    }

    @Test
    fun logoutClearsTheSessionOnlyWhenTheServerAgrees() {
        server.enqueue(MockResponse().setResponseCode(500).setBody("""{"message":"try later"}"""))
        // Completable.blockingGet returns the error instead of throwing it, so the HttpException
        // can be inspected; its message comes from the body's message field.
        val error = auth.logout().blockingGet()
        assertTrue(error is HttpException && error.code == 500 && error.message == "try later")
        assertEquals("""POST /login/tokenlogin/logout {"token":"tok"}""", takePath())
        // The failed logout leaves the token in place.
        assertEquals("tok", session.getAuthToken())

        server.enqueue(MockResponse())
        auth.logout().blockingAwait()
        // After a successful reply the token is cleared to an empty string.
        assertEquals("", session.getAuthToken())
    }

    @Test
    fun theDeviceTokenIsSentOnlyWithALoginCookie() {
        auth.sendToken("device").blockingAwait()
        // No login cookie is saved yet, so sendToken completes without a request.
        assertEquals(0, server.requestCount)

        session.saveLoginCookie("sid=3")
        server.enqueue(MockResponse())
        auth.sendToken("device").blockingAwait()
        assertEquals("""POST /a1/lapi/device/register {"token":"device"}""", takePath())

        server.enqueue(MockResponse().setResponseCode(503))
        // blockingAwait would throw on error, so this line passing shows that a 503 still lets
        // sendToken complete.
        auth.sendToken("device").blockingAwait()
    }
}
