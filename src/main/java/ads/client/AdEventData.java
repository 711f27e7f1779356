/*
 * Carries an int code and a string message through a Parcel and turns them into a LoadAdError via
 * toEventInfo. writeToParcel and CREATOR make a pair that must stay in step.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.LoadAdError;

public final class AdEventData implements Parcelable {
    public static final Parcelable.Creator<AdEventData> CREATOR = new Parcelable.Creator<AdEventData>() {
        @Override
        public AdEventData createFromParcel(Parcel parcel) {
            // Reads the code before the message, the same order writeToParcel writes them;
            // swapping either side would mix the two fields.
            return new AdEventData(parcel.readInt(), parcel.readString());
        }

        @Override
        public AdEventData[] newArray(int size) {
            return new AdEventData[size];
        }
    };

    private final int code;
    private final String message;
    public AdEventData(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public final LoadAdError toEventInfo() {
        return new LoadAdError(this.code, this.message);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.code);
        parcel.writeString(this.message);
    }
}
