/*
 * Static helpers for boxing primitive classes, spotting media content URIs, looking up a value in
 * parallel string arrays, checking positive ints, skipping non-positive delays, clamping durations
 * and summing set hash codes. The companion also holds several resource attribute id arrays and a
 * countdown shared by the screens that start one. The helpers compute their results from their
 * arguments alone. currentCountdown is the only mutable state they hold.
 */
package app.utils

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle

import com.garrolor.funny.prank.sounds.R
import java.util.ArrayList
import java.util.Objects

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass

import app.ui.CountdownTimer

class AppHelpers {

    constructor()

    constructor(s: String)

    companion object {

        /**
         * The one countdown of the player screens (and the reward dialog): a new countdown cancels
         * the one before it.
         */
        @JvmStatic var currentCountdown: CountdownTimer? = null
        // Resource attribute ids are held as plain int arrays, and the order of the entries fixes
        // the index of each attribute.
        @JvmField val rippleBackgroundAttrs = intArrayOf(R.attr.rb_color, R.attr.rb_duration, R.attr.rb_radius,
            R.attr.rb_rippleAmount, R.attr.rb_scale, R.attr.rb_strokeWidth, R.attr.rb_type)
        @JvmField val strokeTextAttrs = intArrayOf(R.attr.textStrokeColor, R.attr.textStrokeWidth)
        // instance, defaultInstance and sharedInstance are three separate AppHelpers objects, each
        // created when the companion is initialised.
        @JvmField val instance = AppHelpers()
        @JvmField val fragmentNavigatorAttrs = intArrayOf(android.R.attr.name)
        @JvmField val dialogFragmentNavigatorAttrs = intArrayOf(android.R.attr.name)
        @JvmField val navHostFragmentAttrs = intArrayOf(R.attr.defaultNavHost)
        @JvmField val defaultInstance = AppHelpers()
        @JvmField val sharedInstance = AppHelpers()
        @JvmField val cardViewAttrs = intArrayOf(android.R.attr.minWidth, android.R.attr.minHeight,
            R.attr.cardBackgroundColor, R.attr.cardCornerRadius, R.attr.cardElevation, R.attr.cardMaxElevation,
            R.attr.cardPreventCornerOverlap, R.attr.cardUseCompatPadding, R.attr.contentPadding,
            R.attr.contentPaddingBottom, R.attr.contentPaddingLeft, R.attr.contentPaddingRight,
            R.attr.contentPaddingTop)

        @JvmStatic
        fun getBoxedClass(kClass: KClass<*>): Class<*> {
            // The cast throws ClassCastException for a KClass not backed by
            // ClassBasedDeclarationContainer. For Int::class, jClass is the primitive int class,
            // so it goes on to the name switch below.
            val javaClass: Class<*> = (kClass as ClassBasedDeclarationContainer).jClass
            if (!javaClass.isPrimitive) {
                return javaClass
            }
            // Primitives are matched by their Java name: int maps to java.lang.Integer and void to
            // java.lang.Void.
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
            // A null URI gives false. Both parts must match exactly, so a content scheme with
            // authority media passes, while a file scheme or any other authority fails.
            return uri != null && "content" == uri.getScheme() && "media" == uri.getAuthority()
        }

        @JvmStatic
        fun mapValue(key: String?, keys: Array<String?>, values: Array<String?>): String? {
            var i = 0
            // Only the shorter array's length is searched. With keys ["a","b"] and values ["1"], "b"
            // is never reached and null is returned.
            val length: Int = kotlin.math.min(keys.size, values.size)

            while (i < length) {
                val candidate = keys[i]
                // A null key matches the first null in keys. No match returns null, and a matched
                // values entry may itself be null.
                if (key != null || candidate != null) {
                    if (key != null && key == candidate) {
                        return values.get(i)
                    }
                } else {
                    // This branch is reached only when key and candidate are both null.
                    return values.get(i)
                }
                i++
            }
            return null
        }

        @JvmStatic
        fun requirePositive(value: Int, name: String): Int {
            // Zero is rejected too: requirePositive(0, "n") throws with the message "n > 0
            // required but it was 0".
            if (value > 0) return value
            throw IllegalArgumentException("$name > 0 required but it was $value")
        }

        @JvmStatic
        suspend fun delay(timeMillis: Long) {
            // A zero or negative duration returns at once without suspending. Any other value
            // suspends the coroutine through kotlinx.coroutines.delay.
            if (timeMillis <= 0) return
            kotlinx.coroutines.delay(timeMillis)
        }

        @JvmStatic
        fun clampDuration(value: Long): Long {
            // A value beyond either bound is pinned to that bound, so the result always lies
            // between the negative and positive form of this constant.
            if (value < -4611686018427387903L) return -4611686018427387903L
            return if (value > 4611686018427387903L) 4611686018427387903L else value
        }

        @JvmStatic
        fun <E> setHashCode(set: Set<E>): Int {
            // Element hash codes are summed with null counted as 0, the same formula as
            // java.util.Set.hashCode, and Int overflow wraps. For a set of the Ints 1 and 2 the
            // result is 3.
            var hashCode = 0
            val it = set.iterator()
            while (it.hasNext()) {
                // Applying inv twice gives back the sum unchanged.
                hashCode = (hashCode + (it.next()?.hashCode() ?: 0)).inv().inv()
            }
            return hashCode
        }

        @JvmStatic
        fun <T : Any> javaClassOf(kClass: KClass<T>): Class<T> {
            // The cast is unchecked because jClass is typed Class<*>. For Int::class it returns
            // the primitive int class, not Integer.
            @Suppress("UNCHECKED_CAST")
            val javaClass: Class<T> = (kClass as ClassBasedDeclarationContainer).jClass as Class<T>
            return javaClass
        }
    }
}
