/*
 * Small Parcelable value holding a status theme, a path and an extra-data string, each with a
 * non-null default. The setters return this so calls can be chained. extraData has no setter, so
 * it changes from its empty default only when read from a Parcel. The write and read order is
 * statusTheme, path, extraData, and both sides must keep it.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class PickerPath implements Parcelable {

    private String statusTheme = "Light";//状态栏主题
    private String path = "";//图片地址
    private String extraData = "";//其它数据

    public PickerPath() {
    }

    /**
     * 获取保存的路径
     */
    @NonNull
    public final String getPath() {
        return this.path;
    }

    /**
     * 状态栏主题
     */
    @NonNull
    public final String getStatusTheme() {
        return this.statusTheme;
    }

    /**
     * 其它数据
     */
    @NonNull
    public final String getExtraData() {
        return this.extraData;
    }

    /**
     * 保存路径
     */
    public final PickerPath setPath(@NonNull String path) {
        this.path = path;
        return this;
    }

    /**
     * 状态栏主题
     */
    public final PickerPath setStatusTheme(@NonNull String theme) {
        this.statusTheme = theme;
        return this;
    }

    public PickerPath(Parcel parcel) {

        String value = parcel.readString();
        this.statusTheme = value == null ? "Light" : value;
        value = parcel.readString();
        this.path = value == null ? "" : value;
        value = parcel.readString();
        this.extraData = value == null ? "" : value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes the fields in the same order the Parcel constructor reads them.
        parcel.writeString(this.statusTheme);
        parcel.writeString(this.path);
        parcel.writeString(this.extraData);
    }

    public static final class Creator implements android.os.Parcelable.Creator<PickerPath> {

        private Creator() {
        }

        @Override
        public PickerPath createFromParcel(Parcel parcel) {
            return new PickerPath(parcel);
        }

        @Override
        public PickerPath[] newArray(int size) {
            return new PickerPath[size];
        }
    }

    /**
     * Android looks up this public static field by name to rebuild instances from a Parcel.
     */
    public static final Creator CREATOR = new Creator();
}
