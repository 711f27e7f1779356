/*
 * A Parcelable with no fields: writeToParcel writes nothing and createFromParcel reads nothing, so
 * an instance read back from a parcel is a fresh empty object.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

public final class PaidEventData implements Parcelable {
    public static final Parcelable.Creator<PaidEventData> CREATOR = new Parcelable.Creator<PaidEventData>() {
        @Override
        public PaidEventData createFromParcel(Parcel parcel) {
            return new PaidEventData();
        }

        @Override
        public PaidEventData[] newArray(int size) {
            return new PaidEventData[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
    }
}
