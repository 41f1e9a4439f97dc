/*
 * Holds the remote and local feed sources and defines nothing else.
 */
package feedrepo

import feeddata.FeedLocalSource
import feedremote.FeedRemoteSource

class FeedRepository(val remote: FeedRemoteSource, val local: FeedLocalSource)
