/*
 * Holds a video API and a converter, with no methods.
 */
package videoremote

import converters.IndexedConverter
import videoapi.VideoApi

class VideoRemoteSource(val api: VideoApi, val converter: IndexedConverter)
