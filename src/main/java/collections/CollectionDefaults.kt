package collections

// The shared empty values; INSTANCE is read as a static field.
class EmptyItems private constructor() : List<Nothing> by emptyList() {
    companion object {
        @JvmField
        val INSTANCE = EmptyItems()
    }
}

class EmptyEntries private constructor() : Map<Any, Nothing> by emptyMap() {
    companion object {
        @JvmField
        val INSTANCE = EmptyEntries()
    }
}

object CollectionDefaults {
    @JvmStatic
    fun emptyItems(): EmptyItems = EmptyItems.INSTANCE
}
