/*
 * Turns an image request and a resolved size into decode options, and fixOptions can adjust such
 * options again afterwards. A hardware-bitmap policy is picked once from the SDK level and a
 * global flag. Both steps consult it and may fall back from a hardware config to ARGB_8888.
 * fixOptions also reads the shared hardwareState under a lock to decide whether network caching
 * must be disabled. The companion holds the per-request hardware check and builds error results.
 */
package imageloader

import android.graphics.Bitmap
import android.os.Build
import android.view.View
import coil.RealImageLoader
import coil.request.CachePolicy
import coil.request.NullRequestDataException
import coil.size.Scale
import imageutil.AllowedConfigs
import imageutil.ConfiguredHardwarePolicy
import imageutil.HardwareFlags
import imageutil.HardwarePolicy
import imageutil.HardwareState
import imageutil.LegacyHardwarePolicy
import imageutil.allowInexactSize
import imageutil.isHardware
import imageutil.resolveDrawable
import coil.size.Dimension
import ui.size.Size

internal class RequestOptionsFactory(
    private val imageLoader: RealImageLoader,
    private val hardwareState: HardwareState,
) {

    /**
     * Chosen once per factory, with the checks run top to bottom. On SDK 27 with
     * HardwareFlags.enabled set the result is ConfiguredHardwarePolicy(false), not
     * LegacyHardwarePolicy; on SDK 28 with the flag clear it is ConfiguredHardwarePolicy(true).
     */
    private val hardwarePolicy: HardwarePolicy = when {
        Build.VERSION.SDK_INT < 26            -> ConfiguredHardwarePolicy(false)
        HardwareFlags.enabled                 -> ConfiguredHardwarePolicy(false)
        Build.VERSION.SDK_INT == 26 ||
                Build.VERSION.SDK_INT == 27       -> LegacyHardwarePolicy()
        else                                  -> ConfiguredHardwarePolicy(true)
    }

    fun newOptions(request: ImageRequest, size: Size): ImageOptions {
        val hasTransformations = request.transformations.isNotEmpty()
        var config             = request.bitmapConfig
        // Drops to ARGB_8888 in two cases. Either transformations exist and the requested config
        // is outside AllowedConfigs, or the config is hardware but the per-request check or the
        // size-aware policy rejects it.
        if ((hasTransformations && request.bitmapConfig !in AllowedConfigs.configs) ||
            (config.isHardware() && (!canUseHardware(request, config) || !hardwarePolicy.allowsHardwareFor(size)))
        ) {
            config = Bitmap.Config.ARGB_8888
        }

        // If either side is Dimension.Original, the request's scale is ignored and FIT is used.
        val scale = if (size.width == Dimension.Original || size.height == Dimension.Original) Scale.FIT else request.scale

        // Checks the config after the fallback above, so a config that stays ALPHA_8 never allows
        // RGB_565, and any transformation also turns it off.
        val allowRgb565  = request.allowRgb565 && !hasTransformations && config != Bitmap.Config.ALPHA_8
        val allowInexact = allowInexactSize(request)

        val memoryCachePolicy  = request.memoryCachePolicy
        val diskCachePolicy    = request.diskCachePolicy
        val networkCachePolicy = request.networkCachePolicy

        // Color space and disk cache key start as null. The request's tags become the parameters,
        // and the request's own hardwarePolicy is copied rather than the factory's.
        return ImageOptions(
            context               = request.context,
            config                = config,
            colorSpace            = null,
            size                  = size,
            scale                 = scale,
            allowInexactSize      = allowInexact,
            allowRgb565           = allowRgb565,
            premultipliedAlpha    = request.premultipliedAlpha,
            diskCacheKey          = null,
            headers               = request.headers,
            parameters            = request.tags,
            hardwarePolicy        = request.hardwarePolicy,
            memoryCachePolicy     = memoryCachePolicy,
            diskCachePolicy       = diskCachePolicy,
            networkCachePolicy    = networkCachePolicy
        )
    }

    fun ImageOptions.fixOptions(): ImageOptions {
        val config            = this.config
        val networkCachePolicy = this.networkCachePolicy

        // True only when the config is hardware and the factory policy, asked without a size,
        // refuses it; in that case the config becomes ARGB_8888.
        val hardwareAllowed                = config.isHardware() && !this@RequestOptionsFactory.hardwarePolicy.allowsHardware()
        val updatedConfig                  = if (hardwareAllowed) Bitmap.Config.ARGB_8888 else config
        var updatedNetworkCachePolicy      = networkCachePolicy
        var disable                        = false
        if (networkCachePolicy.r) {
            // The update and the read share one lock on hardwareState, so no other thread
            // synchronizing on it can change the state between them. If the state is not enabled,
            // the network cache policy becomes DISABLED.
            val networkEnabled: Boolean = synchronized(hardwareState) {
                hardwareState.update()
                hardwareState.enabled
            }
            if (!networkEnabled) {
                updatedNetworkCachePolicy = CachePolicy.DISABLED
                disable = true
            }
        }
        val neitherChanged                 = !hardwareAllowed && !disable

        // When neither the config nor the network policy changed, the same instance is returned
        // and no copy is made.
        return if (neitherChanged) this
        else ImageOptions(
            context            = context,
            config             = updatedConfig,
            colorSpace         = colorSpace,
            size               = size,
            scale              = scale,
            allowInexactSize   = allowInexactSize,
            allowRgb565        = allowRgb565,
            premultipliedAlpha = premultipliedAlpha,
            diskCacheKey       = diskCacheKey,
            headers            = headers,
            parameters         = parameters,
            hardwarePolicy     = hardwarePolicy,
            memoryCachePolicy  = memoryCachePolicy,
            diskCachePolicy    = diskCachePolicy,
            networkCachePolicy = updatedNetworkCachePolicy
        )
    }

    internal companion object {
        /** Return true if this request is allowed to use hardware bitmaps. */
        @JvmStatic
        fun canUseHardware(request: ImageRequest, config: Bitmap.Config): Boolean {
            // Non-hardware configs always pass. A hardware config fails if the request forbids
            // hardware, or if the target view is attached to a window but not
            // hardware-accelerated; a missing or detached view does not block it.
            if (!config.isHardware()) return true
            if (!request.allowHardware) return false

            val targetView: View? = request.target?.view()
            if (targetView != null && targetView.isAttachedToWindow() && !targetView.isHardwareAccelerated()) {
                return false
            }
            return true
        }

        /**
         * Creates an [ErrorResult] for the failed [request].
         */
        @JvmStatic
        fun errorResult(request: ImageRequest, throwable: Throwable): ErrorResult {
            // For missing request data the fallback drawable or resource is tried first, falling
            // back to the error drawable or resource.
            val drawable = when (throwable) {
                is NullRequestDataException -> resolveDrawable(request, request.fallbackDrawable, request.fallbackResId)
                    ?: resolveDrawable(request, request.errorDrawable, request.errorResId)
                else -> resolveDrawable(request, request.errorDrawable, request.errorResId)
            }

            return ErrorResult(
                drawable = drawable,
                request  = request,
                throwable = throwable
            )
        }
    }
}
