/*
 * Lazy provider of a shared Coil disk cache, called as a Function0 with an ImageLoader builder. On
 * each call it locks DiskCacheSingleton.INSTANCE. If no cache exists yet, it builds one in a
 * directory derived from the application's cache dir and stores it, so every later call returns
 * the same instance.
 */
package coil.singleton;

import app.image.AllowedConfigs;
import app.image.DiskCacheSingleton;

import coil.ImageLoader;

import filesystem.FilePath;

import files.FileExtensionsKt;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class DiskCacheFactory implements Function0 {

    public final ImageLoader.Builder builder;

    public DiskCacheFactory(ImageLoader.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final Object invoke() {
        ImageLoader.Builder builder = this.builder;
        DiskCacheSingleton lock = DiskCacheSingleton.INSTANCE;
        Context context = builder.applicationContext;
        coil.disk.DiskCache diskCache;
        // Holding the lock through both the check and the store means concurrent callers create at
        // most one cache.
        synchronized (lock) {
            diskCache = DiskCacheSingleton.diskCache;
            if (diskCache == null) {
                coil.disk.DiskCache.Builder cacheBuilder = new coil.disk.DiskCache.Builder();
                // Reading these static fields initializes their classes.
                Bitmap.Config[] configs = AllowedConfigs.CONFIGS;
                File cacheDir = context.getCacheDir();
                // getCacheDir can return null, and the factory then fails instead of building a
                // cache with no directory.
                if (cacheDir == null) {
                    throw new IllegalStateException("cacheDir == null");
                }
                // The result of mkdirs is ignored because the directory may already exist.
                cacheDir.mkdirs();
                File directory = FileExtensionsKt.resolveCacheDir(cacheDir);
                String separator = FilePath.SEPARATOR;
                cacheBuilder.directory(FilePath.Companion.fromFile(directory));
                diskCache = cacheBuilder.build();
                DiskCacheSingleton.diskCache = diskCache;
            }
        }
        return diskCache;
    }
}
