/*
 * Serves as a Glide bitmap pool, a Firebase component registrar processor and factory, and an ML
 * Kit face-based cropper. The pool side allocates a new bitmap on every request and recycles each
 * one handed back, so it holds no bitmaps. cropAndScale suspends until a detection listener
 * resumes it, then crops to the reported rectangle and scales to a square. updateElevation syncs a
 * card's RoundRectDrawable with its elevation and flags, then sets shadow padding. The companion
 * builds TextCachingByteString values from Base64, hex, UTF-8 or raw bytes, checks index ranges,
 * and runs migrations before their clean-ups.
 */
package image.crop

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.SystemClock
import com.bumptech.glide.load.Option
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.ComponentRegistrarProcessor
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions
import image.detect.DetectionCallback
import image.detect.FailureListener
import image.detect.ResultListener
import java.security.MessageDigest
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import timber.log.Timber

/**
 * The class declares no fields, so each overridden method works only from its arguments.
 */
open class CropCardHelper : ComponentRegistrarProcessor, ValueLookup, ComponentFactory<Any>, Option.CacheKeyUpdater<Any>, CorruptionHandler, BitmapPool {

    constructor(values: IntArray, animator: ValueAnimator)

    constructor()

    /**
     * Every call allocates a new bitmap, so callers get fresh pixel memory and never a reused one.
     */
    override fun get(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    /**
     * The bitmap is recycled at once, so the caller must not draw or read it after handing it
     * over.
     */
    override fun put(bitmap: Bitmap) {
        bitmap.recycle()
    }

    /**
     * The returned list keeps the registrar's order and count; components whose name is null are
     * passed through as the same object.
     */
    override fun processRegistrar(registrar: ComponentRegistrar): List<Component<*>> {
        val components = ArrayList<Component<*>>()
        for (component in registrar.components) {
            var result = component
            val name = component.name
            if (name != null) {
                // Named components get a wrapped factory
                val factory = TracedComponentFactory(component, name)
                @Suppress("UNCHECKED_CAST")
                result = (component as Component<Any?>).withFactory(factory)
            }
            components.add(result)
        }
        return components
    }

    /**
     * Both arguments are ignored, so every lookup, whatever key or fallback is given, yields null.
     */
    override fun lookUp(key: String?, fallback: String?): String? {
        return null
    }

    override fun create(container: ComponentContainer): Any {
        return AnalyticsConnectorRegistrar.`lambda$getComponents$0`(container)
    }

    /**
     * Nothing is written to the digest, so this option adds no bytes to a cache key.
     */
    override fun update(bytes: ByteArray, value: Any, digest: MessageDigest) {}

    /**
     * Allocates exactly as get does, so the dirty variant still returns a new bitmap.
     */
    override fun getDirty(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    /**
     * The exception is rethrown, so corrupt data reaches the caller instead of being replaced by a
     * default value.
     */
    override fun handleCorruption(exception: CorruptionException): Any {
        throw exception
    }

    override fun trimMemory(level: Int) {}

    override fun clearMemory() {}

    // No bitmaps are kept, so the pool's size is 0.
    override fun getMaxSize(): Long = 0

    override fun setSizeMultiplier(sizeMultiplier: Float) {}

    /**
     * Crops to the face rectangle, or to the whole bitmap when the rectangle is null, then scales
     * to size by size. For a 400x300 bitmap and rect (50, 40, 250, 240), a 200x200 region at (50,
     * 40) is cut out. A non-square crop is stretched to the square. A rectangle reaching past the
     * bitmap makes createBitmap throw.
     */
    suspend fun cropAndScale(bitmap: Bitmap, size: Int): Bitmap {
        // Execution continues only after DetectionCallback or FailureListener resumes this
        // continuation.
        val rect = suspendCoroutine<Rect?> { continuation ->
            val options = FaceDetectorOptions.Builder().setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE).build()
            val image = InputImage.fromBitmap(bitmap, 0)
            val detector = FaceDetection.getClient(options)
            val resultRef = Ref.ObjectRef<Any?>()
            // The start time is taken before process is called and passed to the callback.
            val uptimeMillis = SystemClock.uptimeMillis()
            // The detector refuses images under 32 pixels a side.
            val task = detector.process(image)
            val callback = DetectionCallback(resultRef, this, image, uptimeMillis, continuation)
            // The success listener runs on the main-thread executor.
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, ResultListener(callback))
            task.addOnFailureListener(FailureListener(continuation))
        }

        var width = bitmap.width
        var height = bitmap.height
        val top: Int
        val left: Int
        // With a null rect, width and height keep the full bitmap size and the crop starts at the
        // origin.
        if (rect != null) {
            left = rect.left
            width = rect.right - left
            top = rect.top
            height = rect.bottom - top
        } else {
            top = 0
            left = 0
        }

        val croppedBitmap = Bitmap.createBitmap(bitmap, left, top, width, height)

        Timber.d("[Image] Cropped bitmap: ${croppedBitmap.width}x${croppedBitmap.height}")

        return Bitmap.createScaledBitmap(croppedBitmap, size, size, true)
    }

    fun updateElevation(delegate: CardDelegate, elevation: Float) {
        val background = cardBackground(delegate)
        val useCompatPadding = delegate.cardView.useCompatPadding
        val preventCornerOverlap = delegate.cardView.preventCornerOverlap

        // Bounds are recomputed and the drawable invalidated only when the elevation or one of the
        // two flags differs from what the background already holds.
        if (elevation != background.padding ||
            background.insetForPadding != useCompatPadding ||
            background.insetForRadius != preventCornerOverlap
        ) {
            background.padding = elevation
            background.insetForPadding = useCompatPadding
            background.insetForRadius = preventCornerOverlap
            background.updateBounds(null)
            background.invalidateSelf()
        }

        if (!delegate.cardView.useCompatPadding) {
            delegate.setShadowPadding(0, 0, 0, 0)
        } else {
            // This reads the padding after the update above, so it reflects the new elevation.
            val padding = background.padding
            val radius = background.radius

            // Rounding up turns a fractional extent such as 2.1 into 3 pixels rather than 2.
            val hPadding = ceil(
                CardShadowPadding.horizontal(
                    padding,
                    radius,
                    delegate.cardView.preventCornerOverlap
                ).toDouble()
            ).toInt()

            val vPadding = ceil(
                CardShadowPadding.vertical(
                    padding,
                    radius,
                    delegate.cardView.preventCornerOverlap
                ).toDouble()
            ).toInt()

            delegate.setShadowPadding(hPadding, vPadding, hPadding, vPadding)
        }
    }

    companion object {

        // Runs the migrations through the update call, then every collected clean-up,
        // keeping the first failure and attaching later ones as suppressed.
        @JvmStatic
        suspend fun runMigrations(helper: CropCardHelper, migrations: List<*>, api: InitializerApi) {
            // MigrationTransform fills cleanUps during updateData, and they run only after it
            // returns. If updateData throws, no clean-up runs.
            val cleanUps = ArrayList<suspend () -> Unit>()
            api.updateData(MigrationTransform(migrations, cleanUps))

            var cleanUpFailure: Throwable? = null
            for (cleanUp in cleanUps) {
                try {
                    cleanUp()
                } catch (e: Throwable) {
                    val failure = cleanUpFailure
                    if (failure == null) {
                        cleanUpFailure = e
                    } else {
                        failure.addSuppressed(e)
                    }
                }
            }
            // If the second and third clean-ups fail, the second's exception is thrown with the
            // third attached as suppressed.
            val failure = cleanUpFailure
            if (failure != null) {
                throw failure
            }
        }

        @JvmStatic
        fun checkRange(fromIndex: Int, toIndex: Int, size: Int) {
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        // Accepts both the standard and the URL-safe alphabet; returns null on invalid input.
        @JvmStatic
        fun decodeBase64(s: String): TextCachingByteString? {
            // Trailing padding and whitespace are ignored
            var limit = s.length
            while (limit > 0) {
                val c = s[limit - 1]
                if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
                    break
                }
                limit--
            }

            // An upper bound on the output size, computed in Long so a long input cannot overflow.
            // Whitespace inside the input still counts toward it, which is why the array may be
            // trimmed at the end.
            val outLength = (limit * 6L / 8L).toInt()
            val out = ByteArray(outLength)
            var inCount = 0
            var word = 0
            var outCount = 0
            var pos = 0
            while (pos < limit) {
                val c = s[pos].code
                // Codes 'A' to 'Z' map to 0 to 25, 'a' to 'z' to 26 to 51 (97 - 71 = 26), '0' to
                // '9' to 52 to 61 (48 + 4 = 52), '+' or '-' to 62, and '/' or '_' to 63.
                val bits = when {
                    c in 65..90 -> c - 65
                    c in 97..122 -> c - 71
                    c in 48..57 -> c + 4
                    c == 43 || c == 45 -> 62
                    c == 47 || c == 95 -> 63
                    c == 10 || c == 13 || c == 32 || c == 9 -> {
                        pos++
                        continue
                    }
                    else -> return null
                }
                word = word shl 6 or bits
                inCount++
                if (inCount % 4 == 0) {
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                    out[outCount++] = word.toByte()
                }
                pos++
            }

            // One leftover character is only 6 bits, too few for a byte. Two give 12 bits and
            // yield one byte. Three give 18 bits and yield two: "TWE" (19, 22, 4) shifted left by
            // 6 becomes 0x4D6100, giving bytes 0x4D and 0x61.
            when (inCount % 4) {
                1 -> return null
                2 -> {
                    out[outCount++] = (word shl 12 shr 16).toByte()
                }
                3 -> {
                    val shifted = word shl 6
                    out[outCount++] = (shifted shr 16).toByte()
                    out[outCount++] = (shifted shr 8).toByte()
                }
            }

            // The array is copied only when skipped whitespace left it longer than the bytes
            // written.
            if (outCount == outLength) {
                return TextCachingByteString(out)
            }
            return TextCachingByteString(out.copyOf(outCount))
        }

        @JvmStatic
        fun decodeHex(s: String): TextCachingByteString {
            // Each pair of characters forms one byte, the first supplying the high four bits, so
            // an odd length is rejected with IllegalArgumentException.
            require(s.length % 2 == 0) { "Unexpected hex string: $s" }
            val result = ByteArray(s.length / 2)
            for (i in result.indices) {
                val high = HexDigits.decode(s[i * 2]) shl 4
                result[i] = (HexDigits.decode(s[i * 2 + 1]) + high).toByte()
            }
            return TextCachingByteString(result)
        }

        @JvmStatic
        fun encodeUtf8(s: String): TextCachingByteString {
            // The source string is stored in text alongside its UTF-8 bytes.
            val byteString = TextCachingByteString(s.toByteArray(Charsets.UTF_8))
            byteString.text = s
            return byteString
        }

        @JvmStatic
        fun cardBackground(delegate: CardDelegate): RoundRectDrawable {
            // Throws ClassCastException if the card background is any other drawable type.
            return delegate.cardBackground as RoundRectDrawable
        }

        @JvmStatic
        fun toByteString(bytes: ByteArray): TextCachingByteString {
            val byteCount = bytes.size
            ByteRanges.checkOffsetAndCount(bytes.size.toLong(), 0L, byteCount.toLong())
            // The bytes are copied, so later changes to the caller's array do not alter the
            // result.
            return TextCachingByteString(bytes.copyOfRange(0, byteCount))
        }
    }
}
