/*
 * Routes Glide's app-level configuration to a single GlideConfiguration instance, which handles
 * option setup, component registration and the manifest-parsing choice.
 */
package com.bumptech.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.talronia.app.common.utils.glide.GlideConfiguration;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor makes from the app's @GlideModule: Glide finds this class by
 * name and hands its set-up to GlideConfiguration.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  /**
   * Created once with this object, so every callback reaches the same GlideConfiguration.
   */
  private final GlideConfiguration appGlideModule;

  GeneratedAppGlideModuleImpl() {
    appGlideModule = new GlideConfiguration();
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @NonNull
  @Override
  Set<Class<?>> getExcludedModuleClasses() {
    // An empty set means no module class is excluded.
    return Collections.emptySet();
  }
}
