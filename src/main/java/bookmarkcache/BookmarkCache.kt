/*
 * Holds one BookmarkState; reading it before assignment throws
 * UninitializedPropertyAccessException.
 */
package bookmarkcache

import bookmarkstate.BookmarkState

class BookmarkCache {
    lateinit var state: BookmarkState
}
