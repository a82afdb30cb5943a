/*
 * Gathers unrelated static helpers in a companion object: hex encoding and decoding, a SHA-256 hex
 * digest built on the encoder, collection and map helpers, bounded reading of JVM system
 * properties, JVM erasure of reflected Kotlin types, and coroutine launch and context-switch
 * helpers. The hex pair is linked: sha256Hex passes its digest through toHexString, and hexToBytes
 * reads that two-characters-per-byte form back. The only mutable shared state is shareCallback,
 * which takeShareCallback reads and then clears so a stored callback is handed out once. The class
 * itself supplies a new empty TreeMap on each get call.
 */
package unnamed

import android.text.TextUtils
import androidx.annotation.RequiresApi
import com.google.common.collect.Iterators
import com.sina.weibo.sdk.share.WbShareCallback
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.TreeMap
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlinx.coroutines.CoroutineContextKt
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.internal.ThreadContextKt

@RequiresApi(api = 21)
open class GeneralUtils : Supplier<MutableMap<*, *>?> {
    companion object {
        @JvmField
        var shareCallback: WbShareCallback? = null
        @JvmField
        val resumeToken: BracketedString = BracketedString("RESUME_TOKEN")

        @JvmField
        val shaAlgorithms = arrayOf("SHA-256", "SHA-384", "SHA-512")
        @JvmStatic
        fun toHexString(b: ByteArray?): String {
            if (b == null || b.size <= 0) {
                return ""
            }
            val sb = StringBuilder()
            for (i in b.indices) {
                //两位16进制数一组
                val str = Integer.toHexString(b[i].toInt() and 0xFF)
                // Pads single-digit values so every byte takes two characters, e.g. byte 10 gives
                // "a", which becomes "0a".
                if (str.length == 1) {
                    sb.append('0')
                }
                sb.append(str)
            }
            return sb.toString()
        }

        @JvmStatic
        public fun <T : Any> addAllTo(iterable: Iterable<T>, collection: MutableCollection<T>): Boolean {
            return if (iterable is Collection<T>) {
                collection.addAll(iterable)
            } else {
                CollectionsFlags.flag
                Iterators.addAll(collection, iterable.iterator())
            }
        }

        @JvmStatic
        public fun launchCoroutine(
            scope: CoroutineScope2,
            block: suspend CoroutineScope2.() -> Any?
        ): AsyncCoroutine<Any?> {
            val context = EmptyCoroutineContext
            val start = CoroutineStart.DEFAULT
            val newContext = CoroutineContextKt.c(scope, context)
            val coroutine: AsyncCoroutine<Any?> =
                if (start.isLazy) BuilderCoroutine(newContext, block) else AsyncCoroutine(newContext, true)
            start.invoke(block, coroutine, coroutine)
            return coroutine
        }

        @JvmStatic
        public fun hexToBytes(str: String?): ByteArray {
            if (TextUtils.isEmpty(str)) {
                return ByteArray(0)
            }
            val baseStr = try {
                str!!.uppercase(Locale.ENGLISH)
            } catch (t: Throwable) {
                ChannelFactory2.logError("HexUtil", "hex string toUpperCase exception : " + t.message)
                return ByteArray(0)
            }
            // The size rounds down, so an odd-length input silently drops its last character, e.g.
            // "ABC" yields the single byte 0xAB.
            val requiredByteBufSize = baseStr.length / 2
            val result = ByteArray(requiredByteBufSize)
            try {
                val strByte = baseStr.toByteArray(charset("UTF-8"))
                for (i in 0 until requiredByteBufSize) {
                    val high = (java.lang.Byte.decode("0x" + String(
                        byteArrayOf(strByte[2 * i]),
                        charset("UTF-8")
                    )).toInt() shl 4).toByte()
                    // The shifted high nibble has its low four bits clear, so XOR with the low
                    // nibble acts as OR, e.g. "3" and "F" give 0x30 xor 0x0F = 0x3F.
                    val b: Byte = (high.toInt()
                            xor java.lang.Byte.decode("0x" + String(byteArrayOf(strByte[2 * i + 1]), charset("UTF-8"))).toInt()).toByte()
                    result[i] = b
                }
                return result
            } catch (e: UnsupportedEncodingException) {
                ChannelFactory2.logError("HexUtil", "hex string 2 byte array exception : " + e.message)
            } catch (e: NumberFormatException) {
                ChannelFactory2.logError("HexUtil", "hex string 2 byte array exception : " + e.message)
            }
            return ByteArray(0)
        }

        @JvmStatic
        public fun classifierToClass(classifier: KClassifierRef): JavaTypeToken {
            if (classifier !is JavaTypeToken) {
                if (classifier !is KTypeParameterRef) {
                    throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $classifier")
                }
                val upperBounds = classifier.upperBounds
                // Prefer the first upper bound that is a class, neither an interface nor an annotation
                var element: KTypeRef? = null
                val iterator = upperBounds.iterator()
                while (iterator.hasNext()) {
                    val candidate = iterator.next()
                    // Every bound is cast to KTypeImpl, so a bound of another type fails here with
                    // ClassCastException.
                    val descriptor = (candidate as KTypeImpl).a_4.I0().b()
                    val classDescriptor = descriptor as? KotlinClassifierDescriptor
                    if (classDescriptor != null && classDescriptor.classKind != ClassKind.INTERFACE && classDescriptor.classKind != ClassKind.ANNOTATION_CLASS) {
                        element = candidate
                        break
                    }
                }
                if (element == null) {
                    element = upperBounds.firstOrNull()
                }
                return element?.let { jvmErasure(it) } ?: KClassFactory.create(Any::class.java)
            }
            return classifier
        }

        @JvmStatic
        fun jvmErasure(type: KTypeRef): JavaTypeToken {
            val classifier = type.getClassifier()
                ?: throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $type")
            return classifierToClass(classifier)
        }

        @JvmStatic
        public fun <T> getOnlyElement(iterable: Iterable<T>): T {
            val iterator = iterable.iterator()
            val element = iterator.next()
            if (!iterator.hasNext()) return element
            val sb = StringBuilder("expected one element but was: <").append(element)
            for (i in 0..3) {
                if (!iterator.hasNext()) break
                sb.append(", ").append(iterator.next())
            }
            if (iterator.hasNext()) sb.append(", ...")
            sb.append('>')
            throw IllegalArgumentException(sb.toString())
        }

        @JvmStatic
        public fun takeShareCallback(): WbShareCallback? {
            val callback = shareCallback
            shareCallback = null
            return callback
        }

        @JvmStatic
        fun launchCoroutineWithOptions(
            scope: CoroutineScope2,
            dispatcher: CoroutineDispatcher? = null,
            start: CoroutineStart = CoroutineStart.DEFAULT,
            block: suspend CoroutineScope2.() -> Unit
        ): CoroutineHandle {
            val context: CoroutineContext = dispatcher ?: EmptyCoroutineContext
            val newContext = CoroutineContextKt.c(scope, context)
            val handle: CoroutineHandle =
                if (start.isLazy) LazyCoroutineHandle(newContext, block) else CoroutineHandle(
                    newContext,
                    true
                )
            start.invoke(block, handle, handle)
            return handle
        }

        @JvmStatic
        public fun toSingletonMap(pair: Pair<Any, Any>): Map<Any, Any> {
            val map: Map<Any, Any> = java.util.Collections.singletonMap(pair.first, pair.second)
            return map
        }

        @JvmStatic
        fun sha256Hex(content: String?): String? {
            var algorithm = "SHA-256"
            // 参数检查
            if ((TextUtils.isEmpty(content)) || (TextUtils.isEmpty(algorithm))) {
                val errorMsg = "content or algorithm is null."
                ChannelFactory2.logError("SHA", errorMsg)
                return ""
            }

            // 校验哈希算法
            var isLegal = false
            for (alg in shaAlgorithms) {
                if (alg == algorithm) {
                    isLegal = true
                    break
                }
            }
            if (!isLegal) {
                val errorMsg = "algorithm is not safe or legal"
                ChannelFactory2.logError("SHA", errorMsg)
                return ""
            }
            val data: ByteArray = try {
                content!!.toByteArray(Charset.forName("UTF-8"))
            } catch (e: UnsupportedEncodingException) {
                ChannelFactory2.logError("SHA", "Error in generate SHA UnsupportedEncodingException")
                ByteArray(0)
            }

            // 参数检查
            if ((TextUtils.isEmpty(content)) || (TextUtils.isEmpty(algorithm))) {
                ChannelFactory2.logError("SHA", "content or algorithm is null.")
                return toHexString(ByteArray(0))
            }

            // 校验哈希算法
            algorithm = "SHA-256"
            var legal = false
            for (al in shaAlgorithms) {
                if (al == (algorithm)) {
                    legal = true
                    break
                }
            }
            if (!legal) {
                val errorMsg = "algorithm is not safe or legal"
                ChannelFactory2.logError("SHA", errorMsg)
                return toHexString(ByteArray(0))
            }
            var hash: ByteArray
            try {
                val messageDigest = MessageDigest.getInstance(algorithm)
                messageDigest.update(data)
                hash = messageDigest.digest()
            } catch (e: NoSuchAlgorithmException) {
                ChannelFactory2.logError("SHA", "Error in generate SHA NoSuchAlgorithmException")
                hash = ByteArray(0)
            }
            return toHexString(hash)
        }

        @JvmStatic
        fun getIntProperty(str: String, defaultValue: Int, min: Int = 1, max: Int = Int.MAX_VALUE): Int {
            return getLongProperty(str, defaultValue.toLong(), min.toLong(), max.toLong()).toInt()
        }

        @JvmStatic
        fun getLongProperty(str: String, defaultValue: Long, min: Long, max: Long): Long {
            val property = try {
                System.getProperty(str)
            } catch (e: SecurityException) {
                null
            } ?: return defaultValue
            val value = property.toLongOrNull()
                ?: error("System property '$str' has unrecognized value '$property'")
            if (value !in min..max) {
                error("System property '$str' should be in range $min..$max, but is '$value'")
            }
            return value
        }

        @JvmStatic
        public fun hashCapacityFor(hashSize: Int): Int {
            if (hashSize < 0) {
                return hashSize
            }
            if (hashSize in 0..2) {
                return hashSize + 1
            }
            return if (hashSize < 1_073_741_824) {
                (hashSize / .75F + 1.0F).toInt()
            } else {
                Int.MAX_VALUE // any large value
            }
        }

        @JvmStatic
        public fun firstEntryAsMap(map: Map<Any, Any?>): Map<Any, Any?> {
            val entry = map.entries.iterator().next()
            val map1 = java.util.Collections.singletonMap(entry.key, entry.value)
            return map1
        }

        @JvmStatic
        fun withContext(
            dispatcher: CoroutineDispatcher,
            block: suspend CoroutineScope2.() -> Any?,
            continuation: ContinuationRef
        ): Any? {
            val oldContext = continuation.context
            val newContext: CoroutineContext = if (!CoroutineContextKt.b(dispatcher)) {
                oldContext.plus(dispatcher)
            } else {
                CoroutineContextKt.a(oldContext, dispatcher, false)
            }
            JobChecks.ensureActive(newContext)
            val result: Any?
            if (newContext === oldContext) {
                // Same context: run the block directly in the caller
                val coroutine = ScopedCoroutine<Any?>(continuation, newContext)
                result = UndispatchedStarter.startOrReturn(coroutine, coroutine, block)
            } else {
                val key = DispatchInterceptor.Key
                if (newContext[key] == oldContext[key]) {
                    // Same interceptor: run without dispatching, only the thread context changes
                    val coroutine = UndispatchedScopeCoroutine<Any?>(continuation, newContext)
                    val oldState = ThreadContextKt.c(newContext, null)
                    result = try {
                        UndispatchedStarter.startOrReturn(coroutine, coroutine, block)
                    } finally {
                        // Restoring in finally puts the caller thread's context back even when the
                        // block throws.
                        ThreadContextKt.a(newContext, oldState)
                    }
                } else {
                    val coroutine = DispatchedScopeCoroutine<Any?>(continuation, newContext)
                    ChannelFactory2.startCancellable(block, coroutine, coroutine, null)
                    result = coroutine.awaitResult()
                }
            }
            return result
        }
    }

    /**
     * Each call returns a new TreeMap with no comparator, so its keys are sorted by natural
     * ordering and must be mutually Comparable.
     */
    override fun get(): MutableMap<*, *> {
        return TreeMap<Any?, Any?>()
    }
}
