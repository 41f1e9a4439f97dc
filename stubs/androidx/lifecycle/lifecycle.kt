// Stand-in for androidx.lifecycle's Lifecycle (B_2), LifecycleEventObserver (H) and MutableLiveData (W_2), shrunk.
package androidx.lifecycle

open class B_2(owner: LifecycleOwner) : LifecycleRegistry(owner) {
    fun b(observer: H) = removeObserver(observer)
}

interface H : LifecycleEventObserver

// k sets the value, d reads it (null until set).
class W_2<T> {
    @Volatile
    private var value: T? = null

    fun k(value: T) {
        this.value = value
    }

    fun d(): T? = value
}
