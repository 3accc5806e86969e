/*
 * Holds one media entry (path, name, size and duration text, id, timestamps, type and selection
 * fields) and makes it Parcelable, so it can be written to and rebuilt from a Parcel. Equality and
 * hashing use only path, so list lookups such as contains and indexOf match any entry with the
 * same path even when its other fields differ.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

import java.util.Calendar

class MediaModel() : Parcelable {

    companion object {
        const val MEDIA_TYPE_IMAGE = 1
        const val MEDIA_TYPE_VIDEO = 2
        /**
         * Type 3 is the video-candidate kind, which the adapter draws with a tint and a video icon
         * instead of a Glide thumbnail.
         */
        const val MEDIA_TYPE_VIDEO_CANDIDATE = 3

        @JvmField
        val CREATOR: Parcelable.Creator<MediaModel> = object : Parcelable.Creator<MediaModel> {
            override fun createFromParcel(source: Parcel): MediaModel {
                return MediaModel(source)
            }

            override fun newArray(size: Int): Array<MediaModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, and reordering either side
     * shifts every later value. Null strings become empty strings, and this() runs first, so the
     * field defaults apply before being overwritten.
     */
    constructor(parcel: Parcel) : this() {
        this.path = parcel.readString() ?: ""
        this.name = parcel.readString() ?: ""
        this.selectedIndex = parcel.readInt()
        this.order = parcel.readInt()
        this.dateModified = parcel.readLong()
        this.sizeText = parcel.readString() ?: ""
        this.mediaId = parcel.readLong()
        this.durationText = parcel.readString() ?: ""
        this.dateAdded = parcel.readLong()
        this.mediaType = parcel.readInt()
    }

    /** 文件路径 */
    var path: String = ""

    /** 文件名 */
    var name: String = ""

    /** 文件大小文字 */
    var sizeText: String = "0B"

    /** 音视频时长文字 */
    var durationText: String = "00:00"

    /** 媒体ID */
    var mediaId: Long = 0

    /** 文件添加时间 */
    var dateAdded: Long = Calendar.getInstance().timeInMillis

    /** 文件修改时间 */
    var dateModified: Long = 0

    /** 媒体类型 */
    var mediaType: Int = MEDIA_TYPE_IMAGE

    /** 已选序号 */
    var selectedIndex: Int = 0

    /** 文件排序 */
    var order: Int = 0

    /** 按路径判断是否相同 */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (MediaModel::class.java != other?.javaClass) return false

        other as MediaModel
        if (path != other.path) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes path alone to stay consistent with equals, so models with equal paths always get
        // equal hash codes.
        return path.hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    /** 写入Parcel */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.path)
        dest.writeString(this.name)
        dest.writeInt(this.selectedIndex)
        dest.writeInt(this.order)
        dest.writeLong(this.dateModified)
        dest.writeString(this.sizeText)
        dest.writeLong(this.mediaId)
        dest.writeString(this.durationText)
        dest.writeLong(this.dateAdded)
        dest.writeInt(this.mediaType)
    }

}
