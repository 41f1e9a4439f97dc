package scope

// The app's session scope is the component's one coroutine scope (binding 24).
typealias CoroutineScopeHolder = coroutines.CoroutineScopeHolder
