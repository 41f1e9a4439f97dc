/*
 * Wraps one BookmarkCache, the local half that BookmarkRepository pairs with the remote source.
 */
package bookmarklocal

import bookmarkcache.BookmarkCache

class BookmarkLocalSource(val cache: BookmarkCache)
