/*
 * Holds the pin DAO, a converter, the pin store and the feed cache.
 */
package feeddata

import converters.IndexedConverter
import dao.PinDao
import feedcache.FeedCache
import feedlocal.PinStore

class FeedLocalSource(val pinDao: PinDao, val converter: IndexedConverter, val pinStore: PinStore, val feedCache: FeedCache)
