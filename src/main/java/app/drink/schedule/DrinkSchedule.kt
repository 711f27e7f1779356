package app.drink.schedule

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.logging.Logger
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * @param index - index of schedule, index is used to generate id
 * @param date - date of this schedule execution, date is used to generate id
 * @param time - date and time in milliseconds at which this schedule will be executed
 * @param key - row key of the schedule in the cache
 */
@Entity(tableName = "scheduled_drinks")
data class DrinkSchedule constructor(
    var index: Int,
    var date: LocalDate,
    val time: Long,
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "key") var key: Int = 0
) : Parcelable {

    val scheduledMillis: Long
        get() = withTodayDate().toInstant().toEpochMilli()

    val id: String
        get() = "${date.format(DateTimeFormatter.ISO_DATE)}_$index"

    // - returns date & time components of this schedule with the current offset
    fun withTodayDate(): OffsetDateTime {
        val offsetDateTime: OffsetDateTime = Instant.ofEpochMilli(time).atOffset(ZoneOffset.UTC)
        val today = OffsetDateTime.now()

        return today.withYear(offsetDateTime.year)
            .withMonth(offsetDateTime.monthValue)
            .withDayOfMonth(offsetDateTime.dayOfMonth)
            .withHour(offsetDateTime.hour)
            .withMinute(offsetDateTime.minute)
            .withSecond(offsetDateTime.second)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DrinkSchedule

        if (time != other.time) return false

        return true
    }

    fun timeUntilExecution(): Long {
        val currentMillis = LocalDateTime.now().atZone(ZoneId.systemDefault()).toInstant()
            .toEpochMilli()
        val timeUntilExecution = scheduledMillis - currentMillis

        Logger.log("timeUntilExecution() - $timeUntilExecution")

        return scheduledMillis - currentMillis
    }

    override fun hashCode(): Int {
        return time.hashCode()
    }

    override fun toString(): String {
        return "DrinkSchedule(id=$id, time=$time)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(index)
        writeSerializable(date)
        writeLong(time)
        writeInt(key)
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DrinkSchedule> = Creator()
    }

    class Creator : Parcelable.Creator<DrinkSchedule> {

        override fun newArray(size: Int) = arrayOfNulls<DrinkSchedule>(size)

        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            DrinkSchedule(
                index = readInt(),
                date = readSerializable() as LocalDate,
                time = readLong(),
                key = readInt()
            )
        }
    }
}
