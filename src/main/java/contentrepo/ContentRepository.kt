/*
 * Holds the main API service, an indexed mapper and a content cache.
 */
package contentrepo

import contentlocal.ContentCache
import mainapi.MainApiService
import mappers.IndexedMapper

class ContentRepository(val remote: MainApiService, val mapper: IndexedMapper, val cache: ContentCache)
