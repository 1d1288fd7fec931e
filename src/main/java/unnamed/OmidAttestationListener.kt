/*
 * Groups many small interface implementations in one class whose kind byte is read only by get()
 * and toString(); every other method behaves the same for any kind. It trims repeated cycles of
 * stack frames and logs profile install result codes. It updates a shared header cache under a
 * class-level lock, then notifies a listener held in v77.m. It takes an exclusive file lock with
 * doubling retries, builds KeyFactory instances, and forwards attest requests read from JSON.
 * Several methods are fixed stubs that return constants or null, or do nothing.
 */
package unnamed

import ads_mobile_sdk.pk1
import ads_mobile_sdk.wo
import ads_mobile_sdk.yh2
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.text.style.TypefaceSpan
import android.util.Log
import org.json.JSONObject
import java.io.FileOutputStream
import java.io.IOException
import java.io.Serializable
import java.nio.channels.FileLock
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.concurrent.Executors

open class OmidAttestationListener(@JvmField val kind: Byte) : ak1, r04, f21, p04, ov3, cz3, y64, nw4, wu4, lp4, cg4, g06, ei6, gd6, td4 {

    /**
     * Kind 2 builds a new single-thread executor on every call, so each result gets its own
     * thread; every other kind returns il5.a.
     */
    override fun get(): Any? =
        when (kind.toInt()) {
            2 -> ah4(Executors.newSingleThreadExecutor(), 0.toByte())
            else -> il5.a
        }

    open fun matchesSequence(sequence: CharSequence): Boolean = false

    // Trims repeated cycles of frames, keeping up to ten occurrences of each cycle.
    @Suppress("UNCHECKED_CAST")
    override fun m(events: Array<StackTraceElement>): Array<StackTraceElement> {
        // Maps each frame to the index where it last started a scan step; the distance back to
        // that index is the candidate cycle length.
        val counts = HashMap<StackTraceElement, Int>()
        val trimmed = arrayOfNulls<StackTraceElement>(events.size)
        var endIndex = 0
        var repeats = 1
        var index = 0
        while (index < events.size) {
            val element = events[index]
            var lastIndex = index
            var skipSize = 0
            var same = false
            val backIndex = counts[element]
            if (backIndex != null) {
                skipSize = index - backIndex
                // The candidate repeat must fit inside the array, e.g. size 6, index 4, skip 2
                // passes because 6 <= 6.
                if (index + skipSize <= events.size) {
                    same = true
                    for (j in 0 until skipSize) {
                        if (events[backIndex + j] != events[index + j]) {
                            same = false
                            break
                        }
                    }
                }
            }
            // For twelve identical frames, indexes 1 to 9 each copy one frame and raise repeats to
            // 10; indexes 10 and 11 are matched but not copied, leaving ten frames.
            if (same) {
                if (repeats < 10) {
                    System.arraycopy(events, index, trimmed, endIndex, skipSize)
                    endIndex += skipSize
                    repeats++
                }
                // The matched cycle is consumed whether or not it was copied, so scanning resumes
                // right after it.
                lastIndex = index + skipSize - 1
            } else {
                trimmed[endIndex++] = element
                // A non-repeating frame resets the count, so a later cycle gets its own ten
                // occurrences.
                repeats = 1
            }
            counts[element] = index
            index = lastIndex + 1
        }
        val last = trimmed.copyOf(endIndex)
        // The original array comes back when nothing was dropped, e.g. A B A B A B copies every
        // cycle and ends with endIndex equal to the size.
        return if (endIndex < events.size) last as Array<StackTraceElement> else events
    }

    override fun h(type: Int, data: Serializable?) {
        val message: String = when (type) {
            2 -> "RESULT_ALREADY_INSTALLED"
            4 -> "RESULT_NOT_WRITABLE"
            1 -> "RESULT_INSTALL_SUCCESS"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            8 -> "RESULT_PARSE_EXCEPTION"
            7 -> "RESULT_IO_EXCEPTION"
            else -> ""
        }
        // Codes 6, 7 and 8 log at error level with data as the cause, so for them data must be a
        // Throwable or null; unknown codes log an empty message.
        if (type == 6 || type == 7 || type == 8) {
            Log.e("ProfileInstaller", message, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", message)
        }
    }

    override fun getAmount(): Int {
        return 1
    }

    override fun getType(): String? {
        return ""
    }

    override fun getTotalTimeInUiThreadMillis(): Long? {
        return null
    }

    override fun l(): List<Any?>? {
        return null
    }

    override fun n(): List<Any?>? {
        return null
    }

    override fun getMaxTimePerTaskInUiThreadMillis(): Long? {
        return null
    }

    fun updateProfileCache(context: Context, file: vg6?, headerMagic: tc6) {
        // Lookup and insert run under the wg6 class lock, so concurrent callers share one ru6
        // entry per file.ze() key.
        synchronized(wg6::class.java) {
            if (file != null) {
                val headerCache = wg6.a
                var headerCacheEntry = headerCache.get(file.ze()) as ru6?
                if (headerCacheEntry == null) {
                    headerCacheEntry = ru6(file)
                    headerCache.put(file.ze(), headerCacheEntry)
                    file.da()
                    file.ze()
                }
                headerCacheEntry.b(headerMagic)
                file.da()
                file.ze()
            }
        }
        // The listener is notified outside the lock, and also when file is null.
        val listener = v77.m
        if (listener != null) {
            (listener as yc6).a()
        }
    }

    override fun j() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun f(value: s24) {
    }

    override fun b() {
    }

    override fun k(value: i01) {
    }

    // Retries with a doubling delay while locking reports a deadlock.
    @Throws(IOException::class)
    suspend fun lockWithRetry(outStream: FileOutputStream): FileLock {
        // The values passed to iw0.m run 10, 20, 40 up to 40960; doubling to 81920 then ends the
        // loop after thirteen retries.
        val beginTime = 10L
        var attempt = beginTime
        while (attempt <= 60000L) {
            try {
                // Locks the whole file exclusively: shared is false and the range runs from 0 to
                // Long.MAX_VALUE.
                return outStream.channel.lock(0L, Long.MAX_VALUE, false)
            } catch (e: IOException) {
                if (e.message?.let { xz4.f0(it, "Resource deadlock would occur", false) } ?: false) {
                    iw0.m(attempt)
                    attempt = attempt shl 1
                } else {
                    // Only the deadlock message is retried; any other IOException propagates at
                    // once.
                    throw e
                }
            }
        }
        // One last attempt after the retries end; a failure here propagates to the caller.
        return outStream.channel.lock(0L, Long.MAX_VALUE, false)
    }

    override fun q(): g21 {
        return aq1(false)
    }

    override fun c(state: g15): av1 = xr0(xx(state, null, 11.toByte()), 3.toByte())

    override fun p(value: Any?): Boolean = true

    override fun a(): String = "omidJsAttestationListener"

    @Throws(NoSuchAlgorithmException::class)
    override fun d(type: String, provider: Provider?): Any = when (provider) {
        null -> KeyFactory.getInstance(type)
        else -> KeyFactory.getInstance(type, provider)
    }

    override fun a(method: String?, params: JSONObject) {
        // Other method names are ignored. A missing mechanism, version or attestationArgs throws
        // from org.json and is caught below, so the request is then only logged.
        if (method == "attest") {
            try {
                val mechanism = params.getString("mechanism")
                val version = params.getString("version")
                val attestationArgs = yh2.a(params.getJSONObject("attestationArgs"))
                // The top-level version is copied into the argument map before the map is wrapped
                // and sent.
                attestationArgs["version"] = version
                iw0.c(pk1.b.a.applicationContext, mechanism, wo(attestationArgs))
            } catch (e: Exception) {
                Log.e("OMIDLIB", "Error processing attestation request", e)
            }
        }
    }

    override fun build(): Any = TypefaceSpan("monospace")

    /**
     * Kinds 14 and 21 print a key label with the hex hash code and the k84 result for Bundle or
     * Application.
     */
    override fun toString(): String = when (kind.toInt()) {
        14 -> "CreationExtras.Key@" + hashCode().toString(16) + "<" + k84.a(Bundle::class.java).g() + ">"
        21 -> "CreationExtras.Key@" + hashCode().toString(16) + "<" + k84.a(Application::class.java).g() + ">"
        16 -> "SharingStarted.Lazily"
        else -> super.toString()
    }
}
