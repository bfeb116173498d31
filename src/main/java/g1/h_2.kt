package g1

import android.graphics.Bitmap

/** Hands out bitmaps and takes them back (the GIF decoder's bitmap provider). */
interface h_2 {
    fun a(width: Int, height: Int, config: Bitmap.Config): Bitmap

    fun b(bitmap: Bitmap)
}
