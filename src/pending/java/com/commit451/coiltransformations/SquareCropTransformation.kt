package com.commit451.coiltransformations

import android.graphics.Bitmap

import coil.bitmappool.BitmapPool
import coil.size.Size
import coil.transform.Transformation

import kotlin.math.max

/**
 * Crops square, using the larger side length as the side of the square
 */
@Suppress("unused")
class SquareCropTransformation : Transformation {

    override fun key(): String {
        return SquareCropTransformation::class.java.name
    }

    override suspend fun transform(pool: BitmapPool, input: Bitmap, size: Size): Bitmap {
        // This shadows the size parameter. The square side is the larger edge, e.g. a 200x100
        // input gives a 200x200 crop.
        val size = max(input.width, input.height)
        return Util.centerCrop(pool, input, size, size)
    }
}
