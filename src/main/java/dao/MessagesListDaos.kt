/*
 * Five chat DAOs with the same shape: a REPLACE insert and a lookup by id that returns null when
 * no row matches. Neither call is suspend, so each blocks the calling thread, and Room by default
 * rejects main-thread queries.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.branelor.chat.provider.repository.local.MessageEntity
import com.branelor.chat.provider.repository.local.ContactEntity
import com.branelor.chat.provider.repository.local.SyncQueueEntity
import com.branelor.chat.provider.repository.local.ChannelEntity
import com.branelor.chat.provider.repository.local.ThreadEntity

@Dao
interface MessagesDao {
    /**
     * REPLACE deletes the row that has the same id before inserting, so inserting id 5 twice
     * leaves one row holding the second body.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(row: MessageEntity)

    @Query("SELECT * FROM messages WHERE id = :id")
    fun get(id: Long): MessageEntity?
}

@Dao
interface ContactsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(row: ContactEntity)

    @Query("SELECT * FROM contacts WHERE id = :id")
    fun get(id: Long): ContactEntity?
}

@Dao
interface SyncQueueDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(row: SyncQueueEntity)

    @Query("SELECT * FROM sync_queue WHERE id = :id")
    fun get(id: Long): SyncQueueEntity?
}

@Dao
interface ChannelsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(row: ChannelEntity)

    @Query("SELECT * FROM channels WHERE id = :id")
    fun get(id: Long): ChannelEntity?
}

@Dao
interface ThreadsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(row: ThreadEntity)

    @Query("SELECT * FROM threads WHERE id = :id")
    fun get(id: Long): ThreadEntity?
}
