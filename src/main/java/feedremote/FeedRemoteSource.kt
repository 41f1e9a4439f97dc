/*
 * Holds the feed API and a CoreModule used as its mapper.
 */
package feedremote

import core.CoreModule
import feedapi.FeedApi

class FeedRemoteSource(val api: FeedApi, val mapper: CoreModule)
