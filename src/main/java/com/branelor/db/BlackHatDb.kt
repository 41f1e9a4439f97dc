/*
 * Room database of three tables (pins, uploads and videos), each keyed by a Long id, with one DAO
 * getter per table that Room implements.
 */
package com.branelor.db

import androidx.room.Database
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.RoomDatabase
import dao.PinDao
import dao.UploadDao
import dao.VideoDao

@Entity(tableName = "pins")
class PinEntity(@PrimaryKey val id: Long, val postId: String)

@Entity(tableName = "uploads")
class UploadEntity(@PrimaryKey val id: Long, val path: String)

@Entity(tableName = "videos")
class VideoEntity(@PrimaryKey val id: Long, val url: String)

/**
 * Version 1 without schema export, so any entity change needs a higher version and a migration.
 */
@Database(entities = [PinEntity::class, UploadEntity::class, VideoEntity::class], version = 1, exportSchema = false)
abstract class BlackHatDb : RoomDatabase() {
    abstract fun pinDao(): PinDao
    abstract fun uploadDao(): UploadDao
    abstract fun videoDao(): VideoDao
}
