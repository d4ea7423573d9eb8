package com.talronia.app.di

import com.ixtaza.learnifieruser.data.remote.api.IxtazaApi
import com.bratevio.learnifieruser.auth.data.service.AuthServiceImpl
import com.bratevio.learnifieruser.auth.domain.service.AuthService
import com.bratevio.learnifieruser.domain.service.SessionManager
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

/**
 * Builds AuthServiceImpl from IxtazaApi and SessionManager, each resolved without parameters.
 * The api is resolved first, so a failure there stops the build before SessionManager is looked
 * up.
 */
internal class AuthServiceFactory(private val context: Context) : Function1<ParameterProvider, AuthService> {
    override fun invoke(p: ParameterProvider): AuthService {
        val api = context.koinContext.resolveInstance(IxtazaApi::class,{
            mapOf()
        },{
            context.koinContext.beanRegistry.searchAll(IxtazaApi::class)
        }) as IxtazaApi
        val manager = context.koinContext.resolveInstance(SessionManager::class,{
            mapOf()
        },{
            context.koinContext.beanRegistry.searchAll(SessionManager::class)
        }) as SessionManager
        // The argument order must match the AuthServiceImpl constructor: api, then manager.
        return AuthServiceImpl(api,manager)
    }
}
