/*
 * Kotlin declaration container that also exposes its Java class.
 */
package runtime

internal interface ClassContainer : kotlin.reflect.KDeclarationContainer {
    val jClass: Class<*>
}
