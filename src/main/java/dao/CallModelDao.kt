package dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.garrolor.funny.prank.sounds.data.model.CallModel

/** The characters of the fake call, kept in the callModel table. */
@Dao
interface CallModelDao {
    @Query("SELECT * FROM callModel")
    fun getAll(): LiveData<List<CallModel>>

    @Query("SELECT * FROM callModel WHERE id = :id")
    fun getById(id: Int): CallModel?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(callModel: CallModel)
}
