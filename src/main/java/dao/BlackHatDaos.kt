/*
 * Three DAOs with the same shape. Insert replaces any row that has the same id, and get returns
 * that row, or null when no row matches. Neither is suspend, so callers must run them off the main
 * thread, which Room checks by default.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.branelor.db.PinEntity
import com.branelor.db.UploadEntity
import com.branelor.db.VideoEntity

@Dao
interface PinDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(row: PinEntity)

    @Query("SELECT * FROM pins WHERE id = :id")
    fun get(id: Long): PinEntity?
}

@Dao
interface UploadDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(row: UploadEntity)

    @Query("SELECT * FROM uploads WHERE id = :id")
    fun get(id: Long): UploadEntity?
}

@Dao
interface VideoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(row: VideoEntity)

    @Query("SELECT * FROM videos WHERE id = :id")
    fun get(id: Long): VideoEntity?
}
