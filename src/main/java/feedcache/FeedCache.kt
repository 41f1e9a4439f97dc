/*
 * Feed cache interface, plus an implementation backed by PreferencesWrapper.
 */
package feedcache

import prefs.PreferencesWrapper

interface FeedCache

class FeedPreferencesCache(val preferences: PreferencesWrapper) : FeedCache
