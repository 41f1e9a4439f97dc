/*
 * Declares a Room database of five tables: messages, contacts, sync_queue, channels and threads.
 * Each table is keyed by a Long primary key and exposed through one abstract DAO getter that Room
 * implements.
 */
package com.branelor.chat.provider.repository.local

import androidx.room.Database
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.RoomDatabase
import dao.ChannelsDao
import dao.ContactsDao
import dao.MessagesDao
import dao.SyncQueueDao
import dao.ThreadsDao

@Entity(tableName = "messages")
class MessageEntity(@PrimaryKey val id: Long, val body: String)

@Entity(tableName = "contacts")
class ContactEntity(@PrimaryKey val id: Long, val name: String)

@Entity(tableName = "sync_queue")
class SyncQueueEntity(@PrimaryKey val id: Long, val payload: String)

@Entity(tableName = "channels")
class ChannelEntity(@PrimaryKey val id: Long, val name: String)

@Entity(tableName = "threads")
class ThreadEntity(@PrimaryKey val id: Long, val title: String)

/**
 * Version 1 with no exported schema. Changing any entity needs a higher version and a migration,
 * or Room will refuse to open an existing database file unless its builder allows destructive
 * fallback.
 */
@Database(
    entities = [MessageEntity::class, ContactEntity::class, SyncQueueEntity::class, ChannelEntity::class, ThreadEntity::class],
    version = 1,
    exportSchema = false
)
abstract class MessagesListDB : RoomDatabase() {
    abstract fun getMessagesDao(): MessagesDao
    abstract fun getContactsDao(): ContactsDao
    abstract fun getSyncQueueDao(): SyncQueueDao
    abstract fun getChannelsDao(): ChannelsDao
    abstract fun getThreadsDao(): ThreadsDao
}
