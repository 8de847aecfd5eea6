/*
 * Configures the app's Glide setup: Glide calls applyOptions to give it a 50 MiB disk cache in
 * internal cache storage, then registerComponents so input streams can be decoded to SVG and SVG
 * transcoded to PictureDrawable. Manifest parsing is turned off, so Glide modules declared in the
 * manifest are not loaded.
 */
package ch.valneza.unity.disco.base.misc.glide

import android.content.Context
import android.graphics.drawable.PictureDrawable
import ch.valneza.unity.disco.base.misc.glide.svg.SvgDecoder
import ch.valneza.unity.disco.base.misc.glide.svg.SvgDrawableTranscoder
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.module.AppGlideModule
import com.caverock.androidsvg.SVG
import java.io.InputStream

@GlideModule
class GlideConfiguration : AppGlideModule() {
    override fun applyOptions(
        context: Context,
        builder: GlideBuilder,
    ) {
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, CACHE_SIZE.toLong()))
    }

    override fun registerComponents(
        context: Context,
        glide: Glide,
        registry: Registry,
    ) {
        registry.register(SVG::class.java, PictureDrawable::class.java, SvgDrawableTranscoder())
        registry.append("legacy_append", InputStream::class.java, SVG::class.java, SvgDecoder())
    }

    override fun isManifestParsingEnabled(): Boolean = false

    companion object {
        /**
         * 50 * 1024 * 1024 = 52,428,800 bytes, converted to Long as the disk cache limit.
         */
        private const val CACHE_SIZE = 50 * 1024 * 1024
    }
}
