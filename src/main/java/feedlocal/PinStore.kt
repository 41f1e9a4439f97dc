/*
 * An empty class; FeedLocalSource holds one instance.
 */
package feedlocal

class PinStore
