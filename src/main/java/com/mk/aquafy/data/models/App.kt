/*
 * Firestore model for the app document that holds a drink profile, and also Parcelable. Only
 * drinkProfile goes into the parcel, through DrinkProfile's own parcel methods, and AppCreator
 * reads it back the same way.
 */
package com.mk.aquafy.data.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName
import com.mk.base.data.firebase.models.AppBase

@IgnoreExtraProperties
@Keep
data class App(
    @get:PropertyName(FIELD_DRINK_PROFILE)
    @set:PropertyName(FIELD_DRINK_PROFILE)
    var drinkProfile: DrinkProfile = DrinkProfile()
) : AppBase() {
    override fun describeContents() = 0

    /**
     * Nothing else is written, so any field added here must also be read in AppCreator, in the
     * same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        drinkProfile.writeToParcel(out, flags)
    }

    companion object {
        const val COLLECTION_HISTORY = "history"
        const val COLLECTION_TEMPLATES = "templates"
        const val FIELD_DRINK_PROFILE = "drinkProfile"
        @JvmField
        val CREATOR: Parcelable.Creator<App> = AppCreator()
    }

    class AppCreator : Parcelable.Creator<App> {
        override fun createFromParcel(parcel: Parcel) :
                App = App(DrinkProfile.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<App?> = arrayOfNulls(size)
    }
}
