/*
 * Holds a local source and a remote source, with no methods.
 */
package videorepo

import videolocal.VideoLocalSource
import videoremote.VideoRemoteSource

class VideoRepository(val local: VideoLocalSource, val remote: VideoRemoteSource)
