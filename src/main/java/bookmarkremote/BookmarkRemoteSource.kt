/*
 * Remote bookmark source interface, plus an implementation that holds the bookmark API and a
 * LogAdapter.
 */
package bookmarkremote

import bookmarkapi.BookmarkApi
import common.LogAdapter

interface BookmarkRemoteSource

class BookmarkRemoteDataSource(val api: BookmarkApi, val logger: LogAdapter) : BookmarkRemoteSource
