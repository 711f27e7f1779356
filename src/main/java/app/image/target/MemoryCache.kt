/*
 * Declares a bitmap memory cache: lookup and store by key, trimming by level, and a poolability
 * check.
 */
package app.image.target

import android.graphics.Bitmap

internal interface MemoryCache {

    fun trimMemory(level: Int)

    operator fun get(key: MemoryKey): CacheStore.CacheEntry?

    operator fun set(key: MemoryKey, bitmap: Bitmap, isSampled: Boolean, size: Int)

    fun isPoolable(bitmap: Bitmap): Boolean

}
