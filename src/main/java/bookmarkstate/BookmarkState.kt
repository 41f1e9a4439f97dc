/*
 * Two item lists, each with its own loading flag, plus a map of entries.
 */
package bookmarkstate

class ListState(val items: List<Any>, val loading: Boolean)

class BookmarkState(val first: ListState, val second: ListState, val entries: Map<Any, Any>)
