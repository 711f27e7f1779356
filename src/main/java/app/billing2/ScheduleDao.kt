/*
 * Room DAO for the premium_status and donations tables, whose rows are keyed by PremiumRecord's
 * id. upsertAll sends each record to its matching REPLACE insert inside one transaction. The two
 * getters expose the first row of each table as LiveData.
 */
package app.billing2

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.entities.Donation
import app.entities.PremiumRecord
import app.entities.PremiumStatus

@Dao
interface ScheduleDao {

    @Transaction
    fun upsertAll(vararg records: PremiumRecord) {
        records.forEach {
            // A PremiumRecord of any other subclass matches neither branch and is skipped.
            when (it) {
                is PremiumStatus -> insertPremiumStatus(it)
                is Donation -> insertDonation(it)
            }
        }
    }

    @Query("SELECT * FROM premium_status LIMIT 1")
    fun getPremiumStatus(): LiveData<PremiumStatus>

    @Query("SELECT * FROM donations LIMIT 1")
    fun getDonations(): LiveData<Donation>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPremiumStatus(record: PremiumStatus)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDonation(record: Donation)
}
