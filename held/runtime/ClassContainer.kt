package runtime

internal interface ClassContainer : ti.d_2 {
    /**
     * The Java class this container stands for; ClassReference equality uses only this.
     */
    val jClass: Class<*>
}
