/*
 * Pairs a marker interface with an implementation that only holds its dependencies.
 */
package pushremote

import pushapi.PushApi
import pushlocal.PushLocalStore

interface PushRemoteSource

class PushRemoteDataSource(val localStore: PushLocalStore, val pushService: PushApi) : PushRemoteSource
