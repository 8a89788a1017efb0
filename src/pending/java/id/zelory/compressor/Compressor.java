/*
 * Exposes compress as a static call that hands the dispatcher, the continuation and a
 * Compressor$compress$3 block built from configurer, context and file to
 * CoroutineLauncher.withContext, returning its result as is.
 */
package id.zelory.compressor;

import coroutines.CoroutineDispatcherRef;
import coroutines.CoroutineLauncher;

import app.di2.ModuleConfigurer;

import android.content.Context;

import java.io.File;

import kotlin.coroutines.Continuation;

public final class Compressor {
    public static Object compress(Context context, File file, CoroutineDispatcherRef dispatcher, ModuleConfigurer configurer, Continuation continuation) {
        return CoroutineLauncher.withContext(dispatcher, new Compressor$compress$3(configurer, context, file, null), continuation);
    }
}
