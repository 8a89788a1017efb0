/*
 * Stands in for CameraX lifecycle (androidx.camera:camera-lifecycle, ProcessCameraProvider), which no
 * registry here serves: only the members the QR scanner (de.telnevio.apps.android.qrscanner) calls.
 * There is no camera here: binding records the use cases for the owner's lifecycle (see CameraX.kt)
 * and hands back a camera without a flash unit; no frame is ever produced.
 */
package androidx.camera.lifecycle

import android.content.Context
import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraX
import androidx.camera.core.UseCase
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

class ProcessCameraProvider private constructor() {
    private val bound = mutableListOf<UseCase>()

    fun bindToLifecycle(owner: LifecycleOwner, selector: CameraSelector, vararg useCases: UseCase): Camera {
        CameraX.bindToLifecycle(owner, *useCases)
        bound.addAll(useCases)
        return object : Camera {
            override val cameraInfo = object : CameraInfo {
                override fun hasFlashUnit() = false
            }
            override val cameraControl = object : CameraControl {
                override fun enableTorch(torch: Boolean) {}
            }
        }
    }

    fun unbindAll() {
        CameraX.unbind(*bound.toTypedArray())
        bound.clear()
    }

    companion object {
        private val instance = ProcessCameraProvider()

        /** The provider, at once (there is no camera service to wait for). */
        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> = object : ListenableFuture<ProcessCameraProvider> {
            override fun addListener(listener: Runnable, executor: Executor) = executor.execute(listener)
            override fun cancel(mayInterruptIfRunning: Boolean) = false
            override fun isCancelled() = false
            override fun isDone() = true
            override fun get() = instance
            override fun get(timeout: Long, unit: TimeUnit) = instance
        }
    }
}
