/*
 * Plain aliases: CoroutineScopeHolder is CoroutineScope and DispatcherProvider is
 * CoroutineDispatcher, so the two names are interchangeable.
 */
package coroutines

typealias CoroutineScopeHolder = kotlinx.coroutines.CoroutineScope

typealias DispatcherProvider = kotlinx.coroutines.CoroutineDispatcher
