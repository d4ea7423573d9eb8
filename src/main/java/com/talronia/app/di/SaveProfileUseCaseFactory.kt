package com.talronia.app.di

import com.bratevio.learnifieruser.domain.repository.ProfileRepository
import com.bratevio.learnifieruser.profile.domain.interactor.SaveProfileUseCase

import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

/**
 * Used as a definition body. The incoming parameters are ignored, so every call builds a new use
 * case over a freshly resolved repository.
 */
internal class SaveProfileUseCaseFactory(private val context: Context) : (ParameterProvider) -> SaveProfileUseCase {

  // Resolves the repository like an unnamed get(): empty parameters, lookup over all definitions of the type
  override fun invoke(params: ParameterProvider): SaveProfileUseCase {
    val repositoryClass = ProfileRepository::class
    return SaveProfileUseCase(context.koinContext.resolveInstance<ProfileRepository>(repositoryClass,
        SaveProfileEmptyParams, SaveProfileAllLookup(context.koinContext, repositoryClass)))
  }
}
