package O2

import com.bumptech.glide.load.Option
import java.security.MessageDigest

/** Glide's Option.CacheKeyUpdater: adds an option's value to a cache key. */
interface g_2 : Option.CacheKeyUpdater<Any> {
    fun f(bytes: ByteArray, value: Any?, digest: MessageDigest)

    override fun update(keyBytes: ByteArray, value: Any, messageDigest: MessageDigest) = f(keyBytes, value, messageDigest)
}
