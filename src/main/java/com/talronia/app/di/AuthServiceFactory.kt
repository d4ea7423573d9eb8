package com.talronia.app.di

import com.ixtaza.learnifieruser.data.remote.api.IxtazaApi
import com.bratevio.learnifieruser.auth.data.service.AuthServiceImpl
import com.bratevio.learnifieruser.auth.domain.service.AuthService
import com.bratevio.learnifieruser.domain.service.SessionManager
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider
import kotlin.reflect.KClass

/**
 * Builds AuthServiceImpl from IxtazaApi and SessionManager, each resolved without parameters.
 * The api is resolved first, so a failure there stops the build before SessionManager is looked
 * up.
 */
internal class AuthServiceFactory(private val context: Context) : Function1<ParameterProvider, AuthService> {
    override fun invoke(p: ParameterProvider): AuthService {
        val api: IxtazaApi
        val orCreateKotlinClass: KClass<IxtazaApi> = IxtazaApi::class
        api = context.koinContext.resolveInstance(orCreateKotlinClass,{
            mapOf()
        },{
            context.koinContext.beanRegistry.searchAll(orCreateKotlinClass)
        }) as IxtazaApi
        val manager: SessionManager
        val orCreateKotlinClass1: KClass<SessionManager> = SessionManager::class
        manager = context.koinContext.resolveInstance(orCreateKotlinClass1,{
            mapOf()
        },{
            context.koinContext.beanRegistry.searchAll(orCreateKotlinClass1)
        }) as SessionManager
        // The argument order must match the AuthServiceImpl constructor: api, then manager.
        return AuthServiceImpl(api,manager)
    }
}
