/*
 * Stands in for CameraX core (androidx.camera:camera-core), which no registry here serves: only the
 * members the two QR scanners call, the legacy one (features/qrcode_scanner: the early API with
 * CameraX.bindToLifecycle, PreviewConfig and ImageAnalysisConfig) and the newer one
 * (de.telnevio.apps.android.qrscanner: the builders, CameraSelector and Camera, bound through
 * androidx.camera.lifecycle.ProcessCameraProvider). One analyzer shape serves both: analyze(frame,
 * rotation). There is no camera here: binding records the use cases for the owner's lifecycle, the
 * torch is a flag, and no preview output or frame is ever produced, so an analyzer only runs when
 * something hands it a frame.
 */
package androidx.camera.core

import android.graphics.SurfaceTexture
import android.media.Image
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.Executor

/** Aspect ratios a use case can ask for. */
enum class AspectRatio { RATIO_4_3, RATIO_16_9 }

/** A camera use case (preview, analysis) that can be bound to a lifecycle. */
abstract class UseCase

/** Binds use cases to a lifecycle; they stay bound until the owner is destroyed. */
object CameraX {
    enum class LensFacing { FRONT, BACK }

    private val bound = mutableSetOf<UseCase>()

    @JvmStatic
    fun bindToLifecycle(owner: LifecycleOwner, vararg useCases: UseCase) {
        synchronized(bound) { bound.addAll(useCases) }
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                synchronized(bound) { bound.removeAll(useCases.toSet()) }
            }
        })
    }

    @JvmStatic
    fun isBound(useCase: UseCase): Boolean = synchronized(bound) { useCase in bound }

    @JvmStatic
    fun unbind(vararg useCases: UseCase) {
        synchronized(bound) { bound.removeAll(useCases.toSet()) }
    }
}

/** Chooses the camera to bind to. */
class CameraSelector private constructor(val lensFacing: CameraX.LensFacing) {
    companion object {
        @JvmField val DEFAULT_BACK_CAMERA = CameraSelector(CameraX.LensFacing.BACK)
    }
}

/** A bound camera. */
interface Camera {
    val cameraInfo: CameraInfo
    val cameraControl: CameraControl
}

interface CameraInfo {
    fun hasFlashUnit(): Boolean
}

interface CameraControl {
    fun enableTorch(torch: Boolean)
}

class PreviewConfig private constructor(val lensFacing: CameraX.LensFacing, val targetAspectRatio: AspectRatio) {
    class Builder {
        private var lensFacing = CameraX.LensFacing.BACK
        private var aspectRatio = AspectRatio.RATIO_4_3
        fun setLensFacing(lensFacing: CameraX.LensFacing): Builder = apply { this.lensFacing = lensFacing }
        fun setTargetAspectRatio(aspectRatio: AspectRatio): Builder = apply { this.aspectRatio = aspectRatio }
        fun build(): PreviewConfig = PreviewConfig(lensFacing, aspectRatio)
    }
}

/** The preview use case: its output goes to the listener, the torch is switched through it. */
class Preview(val config: PreviewConfig) : UseCase() {
    class PreviewOutput(val surfaceTexture: SurfaceTexture)

    class Builder {
        fun build(): Preview = Preview(PreviewConfig.Builder().build())
    }

    /** Where the preview's frames are drawn (androidx.camera.view.PreviewView). */
    interface SurfaceProvider

    var surfaceProvider: SurfaceProvider? = null
        private set

    fun setSurfaceProvider(provider: SurfaceProvider?) {
        surfaceProvider = provider
    }

    fun interface OnPreviewOutputUpdateListener {
        fun onUpdated(output: PreviewOutput)
    }

    var onPreviewOutputUpdateListener: OnPreviewOutputUpdateListener? = null
        private set

    var isTorchOn: Boolean = false
        private set

    fun setOnPreviewOutputUpdateListener(listener: OnPreviewOutputUpdateListener) {
        onPreviewOutputUpdateListener = listener
    }

    fun enableTorch(torch: Boolean) {
        isTorchOn = torch
    }
}

class ImageAnalysisConfig private constructor() {
    class Builder {
        fun build(): ImageAnalysisConfig = ImageAnalysisConfig()
    }
}

/** A camera frame handed to an analyzer; the analyzer closes it when done. */
interface ImageProxy : AutoCloseable {
    val image: Image?
    override fun close()
}

/** The analysis use case: frames go to the analyzer on its executor. */
class ImageAnalysis(val config: ImageAnalysisConfig) : UseCase() {
    class Builder {
        private var aspectRatio = 0
        private var rotation = 0
        private var backpressureStrategy = STRATEGY_KEEP_ONLY_LATEST
        private var queueDepth = 6
        fun setTargetAspectRatio(aspectRatio: Int): Builder = apply { this.aspectRatio = aspectRatio }
        fun setTargetRotation(rotation: Int): Builder = apply { this.rotation = rotation }
        fun setBackpressureStrategy(strategy: Int): Builder = apply { backpressureStrategy = strategy }
        fun setImageQueueDepth(depth: Int): Builder = apply { queueDepth = depth }
        fun build(): ImageAnalysis = ImageAnalysis(ImageAnalysisConfig.Builder().build())
    }

    companion object {
        const val STRATEGY_KEEP_ONLY_LATEST = 0
        const val STRATEGY_BLOCK_PRODUCER = 1
    }

    fun interface Analyzer {
        fun analyze(image: ImageProxy, rotationDegrees: Int)
    }

    var analyzer: Analyzer? = null
        private set

    private var executor: Executor? = null

    fun setAnalyzer(executor: Executor, analyzer: Analyzer) {
        this.executor = executor
        this.analyzer = analyzer
    }
}
