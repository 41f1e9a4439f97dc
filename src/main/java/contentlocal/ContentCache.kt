/*
 * An empty class, held by ContentRepository as its cache.
 */
package contentlocal

class ContentCache
