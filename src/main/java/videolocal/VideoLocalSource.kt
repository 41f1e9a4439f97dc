/*
 * Declares a marker interface and an implementation that holds two DAOs, a converter, preferences
 * and an upload queue, with no methods.
 */
package videolocal

import converters.IndexedConverter
import dao.UploadDao
import dao.VideoDao
import videoprefs.VideoPreferences
import videoupload.UploadQueue

interface VideoLocalSource

class VideoLocalDataSource(
    val uploadDao: UploadDao,
    val videoDao: VideoDao,
    val converter: IndexedConverter,
    val preferences: VideoPreferences,
    val uploadQueue: UploadQueue
) : VideoLocalSource
