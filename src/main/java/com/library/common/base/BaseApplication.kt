/*
 * Initializes app-wide services once per process, in a fixed order: MMKV storage, AppContext, the
 * global Coil image loader, Koin, AppStartup and then ToastUtil. Koin is started before
 * AppStartup.init and before any activity runs, so later code can resolve dependencies. Subclasses
 * add their own Koin modules through getKoinModules.
 */
package com.library.common.base

import android.app.Application
import android.os.Build
import app.state.AppContext
import coil.Coil
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.memory.MemoryCache
import com.tencent.mmkv.MMKV
import config.AppModules
import app.ext.clearSandbox
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import org.koin.core.module.Module
import startup.AppStartup
import toast.ToastUtil

open class BaseApplication: Application() {

    open fun getKoinModules(): List<Module> = emptyList()

    override fun onCreate() {
        super.onCreate()

        MMKV.initialize(this)

        AppContext.init(this)

        ImageLoader.Builder(this)
            .crossfade(true)
            .components {
                // On API 28 and later, animated images are decoded by the platform ImageDecoder;
                // older versions use Coil's GIF decoder.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }
            .memoryCache {
                // The memory cache may use up to a quarter of the app's available memory.
                MemoryCache.Builder(this)
                    .maxSizePercent(0.25)
                    .build()
            }
            .build()
            .also { Coil.setImageLoader(it) }

        startKoin {
            androidLogger(Level.NONE)
            androidContext(this@BaseApplication)
            // Subclass modules come after the common module, so both sets are loaded together.
            modules(
                AppModules.Common.module() + getKoinModules()
            )
        }

        AppStartup.init()

        ToastUtil.init(this)
    }

    /**
     * Android calls onTerminate only in emulated process environments, so clearSandbox does not
     * run when a device kills the process.
     */
    override fun onTerminate() {
        super.onTerminate()
        clearSandbox()
    }
}
