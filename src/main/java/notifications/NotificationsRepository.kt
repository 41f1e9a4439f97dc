/*
 * Gathers a dispatcher, mapper, inbox cache, push repository and auth interceptor as constructor
 * properties, with no methods.
 */
package notifications

import inbox.InboxCache
import interceptors.AuthInterceptor
import kotlinx.coroutines.CoroutineDispatcher
import mappers.IndexedMapper
import pushrepo.PushRepository

class NotificationsRepository(
    val dispatcher: CoroutineDispatcher,
    val mapper: IndexedMapper,
    val store: InboxCache,
    val pushRepository: PushRepository,
    val authInterceptor: AuthInterceptor
)
