/*
 * Helpers that convert between Kotlin and Java class objects by reading jClass through
 * ClassBasedDeclarationContainer. toBoxedClass also maps primitive classes to their wrapper types.
 */
package app.reflect

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass

/**
 * 将Kotlin Class转换为Java Class
 */
@Suppress("NOTHING_TO_INLINE")
inline fun <T : Any> KClass<T>.toJavaClass(): Class<T> =
        (this as ClassBasedDeclarationContainer).jClass as Class<T>

/**
 * 将基本数据类型转换为引用类型：例如
 * int对应Integer
 */
fun <T : Any> KClass<T>.toBoxedClass(): Class<T> =
        if ((this as ClassBasedDeclarationContainer).jClass.isPrimitive)
            /**
             * Matches on the primitive's Java name: Int::class yields int, which maps to
             * java.lang.Integer, and void becomes java.lang.Void. Non-primitive classes such as
             * String are returned unchanged.
             */
            when ((this as ClassBasedDeclarationContainer).jClass.name) {
                "void" -> Void::class.java
                "boolean" -> Boolean::class.javaObjectType
                "char" -> Char::class.javaObjectType
                "byte" -> Byte::class.javaObjectType
                "short" -> Short::class.javaObjectType
                "int" -> Int::class.javaObjectType
                "float" -> Float::class.javaObjectType
                "long" -> Long::class.javaObjectType
                "double" -> Double::class.javaObjectType
                else -> (this as ClassBasedDeclarationContainer).jClass
            } as Class<T>
        else (this  as ClassBasedDeclarationContainer).jClass as Class<T>

/**
 * Java Class转换为Kotlin Class
 */
fun <T : Any> Class<T>.getKotlinClass(): KClass<T> = this.kotlin
