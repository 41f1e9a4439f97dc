/*
 * Holds one remote and one local bookmark source and defines nothing else.
 */
package bookmarkrepo

import bookmarklocal.BookmarkLocalSource
import bookmarkremote.BookmarkRemoteSource

class BookmarkRepository(val remote: BookmarkRemoteSource, val local: BookmarkLocalSource)
