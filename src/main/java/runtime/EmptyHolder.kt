package runtime

// holder for a singleton instance that has no state
internal class EmptyHolder {
    companion object {
        /**
         * Created once with the companion object and shared by every caller.
         */
        val instance: EmptyHolder = EmptyHolder()
    }
}
