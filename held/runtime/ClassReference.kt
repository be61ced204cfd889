/*
 * Wraps a Java class as a container whose equality and hash code depend only on that class.
 */
package runtime

internal class ClassReference(override val jClass: Class<*>, moduleName: String) : ClassContainer {

    override fun equals(other: Any?): Boolean {
        return other is ClassReference && jClass == other.jClass
    }

    override fun hashCode(): Int {
        return jClass.hashCode()
    }


    override fun toString(): String = "${jClass.toString()} (Kotlin reflection is not available)"
}
