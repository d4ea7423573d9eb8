/*
 * Configures Glide app-wide as an annotated AppGlideModule. Network fetching is switched to an
 * OkHttp client built by a Koin-injected factory, and both the memory and disk caches get fixed
 * size caps. Manifest module parsing is turned off.
 */
package com.talronia.app.common.utils.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.bratevio.learnifieruser.data.remote.OkHttpClientFactory
import com.talronia.app.di.HTTP_CLIENT_FACTORY_IMG
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject
import java.io.InputStream

@GlideModule
class GlideConfiguration : AppGlideModule(), KoinComponent {

    /**
     * Lazy and qualified by HTTP_CLIENT_FACTORY_IMG. It is resolved on first use in
     * registerComponents, which needs Koin already started.
     */
    val okHttpClientFactory by inject<OkHttpClientFactory>(HTTP_CLIENT_FACTORY_IMG)

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Replace rather than append, so Glide's default GlideUrl loaders are dropped and every
        // URL fetch goes through this client. create() runs once for each registration.
        registry.replace(
            GlideUrl::class.java,
            InputStream::class.java, OkHttpUrlLoader.Factory(okHttpClientFactory.create())
        )
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // 24 MiB: 1024 * 1024 * 24 = 25,165,824 bytes.
        val memoryCacheSizeBytes = 1024 * 1024 * 24

        builder.setMemoryCache(LruResourceCache(memoryCacheSizeBytes.toLong()))
        // 500 MiB = 524,288,000 bytes, which still fits in Int before toLong.
        val diskCacheSizeBytes = 1024 * 1024 * 500

        builder.setDiskCache(InternalCacheDiskCacheFactory(context, diskCacheSizeBytes.toLong()))
    }

    /**
     * Only this annotated module configures Glide; modules declared in the manifest are ignored.
     */
    override fun isManifestParsingEnabled(): Boolean = false
}
