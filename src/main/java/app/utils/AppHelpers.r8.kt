// The first version of AppHelpers.kt, with the library branches that R8 merged into it (other libraries' lambdas
// and internals), moved aside when they were cut from AppHelpers.kt to compile; out of the build, like the library copies.
package app.utils

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils

import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy

import com.garrolor.funny.prank.sounds.R
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.gson.internal.ObjectConstructor

import java.util.ArrayList
import java.util.Objects

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass

import kotlinx.coroutines.internal.Symbol

import okio.Segment

import appcontext.ContextHolder
import holder.ValueHolder
import measurement.PackageNames

/**
 * Implements three unrelated callback interfaces, so one instance can be passed wherever a
 * component factory, a success continuation or an object constructor is needed.
 */
class AppHelpers : ComponentFactory<Any>, SuccessContinuation<Bundle?, Bundle?>, ObjectConstructor<Any> {

    constructor()

    constructor(s: String)

    // Messages addressed to the messenger are answered with an empty result.
    override fun then(bundle: Bundle?): Task<Bundle?> {
        return if (bundle != null && bundle.containsKey("google.messenger")) Tasks.forResult<Bundle?>(null)
        else Tasks.forResult<Bundle?>(bundle)
    }

    /**
     * Delegates to the analytics connector's component lambda with the given container.
     */
    override fun create(container: ComponentContainer): Any {
        return AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)
    }

    /**
     * Returns a new, empty, mutable list on every call.
     */
    override fun construct(): Any {
        return ArrayList<Any?>()
    }

    companion object {

        /**
         * The pool is a singly linked list of segments joined through next. Both fields are
         * guarded by the lock on the AppHelpers class.
         */
        @JvmField var poolHead: Segment? = null
        @JvmField var poolSize: Long = 0L
        @JvmField var currentIndex: Int = -1
        @JvmField var valueHolder: ValueHolder? = null
        /**
         * Each attribute array lists attribute IDs in a fixed order. Code reading styled
         * attributes through it sees values at these same index positions.
         */
        @JvmField val rippleBackgroundAttrs = intArrayOf(R.attr.rb_color, R.attr.rb_duration, R.attr.rb_radius,
            R.attr.rb_rippleAmount, R.attr.rb_scale, R.attr.rb_strokeWidth, R.attr.rb_type)
        @JvmField val strokeTextAttrs = intArrayOf(R.attr.textStrokeColor, R.attr.textStrokeWidth)
        @JvmField val waveformAttrs = intArrayOf(R.attr.approximateBarDuration, R.attr.backgroundBarPrimeColor,
            R.attr.barWidth, R.attr.loadedBarPrimeColor, R.attr.maxAmp, R.attr.spaceBetweenBar)
        @JvmField val instance = AppHelpers()
        @JvmField val fragmentNavigatorAttrs = intArrayOf(android.R.attr.name)
        @JvmField val dialogFragmentNavigatorAttrs = intArrayOf(android.R.attr.name)
        @JvmField val navHostFragmentAttrs = intArrayOf(R.attr.defaultNavHost)
        @JvmField val defaultInstance = AppHelpers()
        @JvmField val nullSymbol = Symbol("NULL")
        @JvmField val sharedInstance = AppHelpers()
        @JvmField val cardViewAttrs = intArrayOf(android.R.attr.minWidth, android.R.attr.minHeight,
            R.attr.cardBackgroundColor, R.attr.cardCornerRadius, R.attr.cardElevation, R.attr.cardMaxElevation,
            R.attr.cardPreventCornerOverlap, R.attr.cardUseCompatPadding, R.attr.contentPadding,
            R.attr.contentPaddingBottom, R.attr.contentPaddingLeft, R.attr.contentPaddingRight,
            R.attr.contentPaddingTop)

        // Returns the segment to the pool unless it is shared or the pool is full.
        @JvmStatic
        fun recycle(segment: Segment) {
            // Only a segment unlinked from any list is accepted; otherwise an
            // IllegalArgumentException is thrown. Shared segments are never pooled.
            if (segment.next != null || segment.prev != null) throw IllegalArgumentException()
            if (segment.shared) return
            synchronized(AppHelpers::class.java) {
                // Each pooled segment counts 8192 toward a 65536 cap, so at most eight segments
                // are kept. Any segment beyond that is not pooled.
                val newSize: Long = this.poolSize + 8192L
                if (newSize > 65536L) return
                this.poolSize = newSize
                segment.next = this.poolHead
                // Position and limit are reset so a reused segment starts empty.
                segment.limit = 0
                segment.pos = 0
                this.poolHead = segment
            }
        }

        @JvmStatic
        fun obtain(): Segment {
            // Pops the head of the pool under the lock. If the pool is empty, a new Segment is
            // made outside the lock.
            synchronized(AppHelpers::class.java) {
                val segment: Segment? = AppHelpers.poolHead
                if (segment != null) {
                    AppHelpers.poolHead = segment.next
                    segment.next = null
                    AppHelpers.poolSize -= 8192
                    return segment
                }
            }
            return Segment()
        }

        @JvmStatic
        fun getGoogleAppId(context: Context, str: String?): String? {
            Objects.requireNonNull(context, "null reference")
            val resources: Resources = context.getResources()
            // A null or empty str looks the resource up in the package from
            // PackageNames.resourcePackage; otherwise it looks in str.
            val identifier: Int = resources.getIdentifier(
                "google_app_id",
                "string",
                if (TextUtils.isEmpty(str as CharSequence?)) PackageNames.resourcePackage(context) else str
            )
            // An identifier of 0 means no such resource exists. A NotFoundException below also
            // gives null.
            if (identifier == 0) return null
            try {
                return resources.getString(identifier)
            } catch (unused: Resources.NotFoundException) {
                return null
            }
        }

        @JvmStatic
        fun getBoxedClass(kClass: KClass<*>): Class<*> {
            // Primitive classes are swapped for their wrapper types by name. For example,
            // Int::class maps to the class named int and returns java.lang.Integer; Kotlin's
            // String::class is returned unchanged.
            val javaClass: Class<*> = (kClass as ClassBasedDeclarationContainer).jClass
            if (!javaClass.isPrimitive) {
                return javaClass
            }
            when (javaClass.name) {
                "boolean" -> return java.lang.Boolean::class.java
                "byte" -> return java.lang.Byte::class.java
                "char" -> return java.lang.Character::class.java
                "double" -> return java.lang.Double::class.java
                "float" -> return java.lang.Float::class.java
                "int" -> return java.lang.Integer::class.java
                "long" -> return java.lang.Long::class.java
                "short" -> return java.lang.Short::class.java
                "void" -> return java.lang.Void::class.java
                else -> return javaClass
            }
        }

        @JvmStatic
        fun isMediaContentUri(uri: Uri?): Boolean {
            // Only a content URI whose authority is media passes. A null URI returns false.
            return uri != null && "content" == uri.getScheme() && "media" == uri.getAuthority()
        }

        @JvmStatic
        fun mapValue(str: String?, arr: Array<String?>, arr2: Array<String?>): String? {
            var i = 0
            // Only the first min(arr.size, arr2.size) pairs are searched, and the first match
            // wins. For example, str "b" with arr ["a","b"] and arr2 ["x","y"] returns "y". A null
            // str matches the first null in arr.
            val length: Int = kotlin.math.min(arr.size, arr2.size)

            while (i < length) {
                val str2 = arr[i]
                if (str != null || str2 != null) {
                    if (str != null && str == str2) {
                        return arr2.get(i)
                    }
                } else {
                    return arr2.get(i)
                }
                i++
            }
            return null
        }

        @JvmStatic
        fun hasPermission(str: String): Boolean {
            // A permission check returns 0 when granted. When ContextHolder.context is null, the
            // comparison is null == 0 and the result is false.
            return ContextHolder.context?.checkCallingOrSelfPermission(str) == 0
        }

        @JvmStatic
        fun requirePositive(i: Int, name: String): Int {
            if (i > 0) return i
            // For example, requirePositive(0, "count") throws with the message "count > 0 required
            // but it was 0".
            throw IllegalArgumentException("$name > 0 required but it was $i")
        }

        @JvmStatic
        suspend fun delay(timeMillis: Long) {
            // A zero or negative duration returns at once and never suspends.
            if (timeMillis <= 0) return
            kotlinx.coroutines.delay(timeMillis)
        }

        @JvmStatic
        fun clampDuration(j: Long): Long {
            // Clamps to a symmetric range of ±4611686018427387903. For example, Long.MAX_VALUE
            // returns 4611686018427387903 and 5 returns 5.
            if (j < -4611686018427387903L) return -4611686018427387903L
            return if (j > 4611686018427387903L) 4611686018427387903L else j
        }

        @JvmStatic
        fun <E> setHashCode(set: Set<E>): Int {
            var hashCode = 0
            val it = set.iterator()
            while (it.hasNext()) {
                // The double inversion leaves the value unchanged. The result is the wrapping sum
                // of element hash codes, with null elements counting as 0, which matches the
                // Set.hashCode contract.
                hashCode = (hashCode + (it.next()?.hashCode() ?: 0)).inv().inv()
            }
            return hashCode
        }

        @JvmStatic
        fun <T : Any> javaClassOf(kClass: KClass<T>): Class<T> {
            // The cast is unchecked. It relies on jClass of a KClass<T> being the Class for T.
            @Suppress("UNCHECKED_CAST")
            val javaClass: Class<T> = (kClass as ClassBasedDeclarationContainer).jClass as Class<T>
            return javaClass
        }

        @JvmStatic
        fun containsDestination(destination: NavDestination, i: Int): Boolean {
            // The hierarchy holds the destination itself and each of its parents, so a match on
            // any ancestor's ID returns true.
            return destination.hierarchy
                .any { it.id == i }
        }
    }
}
