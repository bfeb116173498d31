package j1

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

/**
 * Glide's BitmapPool: a get and a getDirty that give bitmaps, put, trimMemory and clearMemory.
 * It keeps no bitmaps, so its size is 0.
 */
interface d_2 : BitmapPool {
    fun a(width: Int, height: Int, config: Bitmap.Config): Bitmap

    fun g(width: Int, height: Int, config: Bitmap.Config): Bitmap

    fun b(bitmap: Bitmap)

    fun i(level: Int)

    fun j()

    override fun get(width: Int, height: Int, config: Bitmap.Config): Bitmap = a(width, height, config)

    override fun getDirty(width: Int, height: Int, config: Bitmap.Config): Bitmap = g(width, height, config)

    override fun put(bitmap: Bitmap) = b(bitmap)

    override fun trimMemory(level: Int) = i(level)

    override fun clearMemory() = j()

    override fun getMaxSize(): Long = 0

    override fun setSizeMultiplier(sizeMultiplier: Float) {}
}
