/*
 * Holds a remote source and a config as properties, with no methods.
 */
package pushrepo

import pushapi.PushApiConfig
import pushremote.PushRemoteSource

class PushRepository(val remote: PushRemoteSource, val deviceTokenSource: PushApiConfig)
