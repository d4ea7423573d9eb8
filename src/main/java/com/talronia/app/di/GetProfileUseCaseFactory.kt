package com.talronia.app.di

import com.bratevio.learnifieruser.domain.repository.ProfileRepository
import com.bratevio.learnifieruser.profile.domain.interactor.GetProfileUseCase

import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

/**
 * Used as a definition body. The incoming parameters are ignored, so every call builds a new use
 * case over a freshly resolved repository.
 */
internal class GetProfileUseCaseFactory(private val context: Context) : (ParameterProvider) -> GetProfileUseCase {

  // Resolves the repository like an unnamed get(): empty parameters, lookup over all definitions of the type
  override fun invoke(params: ParameterProvider): GetProfileUseCase {
    val repositoryClass = ProfileRepository::class
    return GetProfileUseCase(context.koinContext.resolveInstance<ProfileRepository>(repositoryClass,
        GetProfileEmptyParams, GetProfileAllLookup(context.koinContext, repositoryClass)))
  }
}
