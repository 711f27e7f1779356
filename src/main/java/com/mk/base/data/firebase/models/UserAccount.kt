/*
 * Represents a user record stored in the Firestore "users" collection and passed between Android
 * components as a Parcelable. Firestore reads and writes the four mapped properties under the
 * FIELD_* names. id is excluded from Firestore and travels only through the parcel, so it has to
 * be set outside the Firestore mapping. writeToParcel and UserAccountCreator share one fixed field
 * order.
 */
package com.mk.base.data.firebase.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.ui.DateFormatter

import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName

/**
 * Firestore ignores document fields that have no matching property. Keep stops the shrinker from
 * removing or renaming members that Firestore maps by reflection.
 */
@IgnoreExtraProperties
@Keep
data class UserAccount(
    @get:PropertyName(FIELD_CREATED) @set:PropertyName(FIELD_CREATED) var created: String = DateFormatter.nowIsoInstant(),
    @get:PropertyName(FIELD_USER_FIRST_NAME) @set:PropertyName(FIELD_USER_FIRST_NAME) var firstName: String = "",
    @get:PropertyName(FIELD_USER_LAST_NAME) @set:PropertyName(FIELD_USER_LAST_NAME) var lastName: String = "",
    @get:PropertyName(FIELD_USER_MAIL) @set:PropertyName(FIELD_USER_MAIL) var mail: String = "",
    @field:Exclude @get:Exclude @set:Exclude var id: String = ""
) : Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable framework looks up by
         * reflection.
         */
        @JvmField
        val CREATOR = UserAccountCreator()

        const val COLLECTION_USERS = "users"

        /**
         * Each constant is the stored key for both getter and setter, so renaming one stops
         * existing documents from mapping to that property.
         */
        const val FIELD_CREATED = "created"
        const val FIELD_USER_FIRST_NAME = "firstName"
        const val FIELD_USER_LAST_NAME = "lastName"
        const val FIELD_USER_MAIL = "mail"

    }

    class UserAccountCreator : Parcelable.Creator<UserAccount> {
        override fun createFromParcel(parcel: Parcel): UserAccount {
            // Reads strings in the exact order writeToParcel writes them, and each !! throws if a
            // parcel string is null.
            return UserAccount(
                created = parcel.readString()!!,
                firstName = parcel.readString()!!,
                lastName = parcel.readString()!!,
                mail = parcel.readString()!!,
                id = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UserAccount?> = arrayOfNulls(size)
    }

    /**
     * All five fields count, id included, so identical Firestore data with different ids is
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UserAccount

        if (created != other.created) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (mail != other.mail) return false
        if (id != other.id) return false

        return true
    }

    /**
     * Combines the same five fields that equals compares, so equal accounts hash alike.
     */
    override fun hashCode(): Int {
        var result = created.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + mail.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserAccount(created=$created, firstName='$firstName', lastName='$lastName', mail='$mail', id='$id')"
    }

    override fun describeContents() = 0

    /**
     * Order must stay in step with createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(created)
        writeString(firstName)
        writeString(lastName)
        writeString(mail)
        writeString(id)

    }

}
