/*
 * Round-trips PickerOptions, PickerPath and MediaModel through an Android Parcel under Robolectric
 * and checks that the fields that were set come back. MediaModel is also checked to compare and
 * hash by path alone.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PickerParcelTest {

    /**
     * Writes the value, rewinds to position 0 so the creator reads from the start, builds a copy
     * and recycles the parcel; without the rewind the read would begin after the written data.
     */
    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    @Test
    public void optionsAndPathSurviveAParcel() {
        PickerOptions options = new PickerOptions().withMaxCount(5).withColumnCount(4).withGridSpacing(3)
                .withRequestCode(7).setMultiSelection();
        options.setSaveDir("/sdcard/pick");
        PickerOptions copy = roundTrip(options, PickerOptions.CREATOR);
        assertEquals(5, copy.getMaxCount());
        assertEquals(4, copy.getColumnCount());
        assertEquals(3, copy.getGridSpacing());
        assertEquals(7, copy.getRequestCode());
        // setMultiSelection comes back as selection mode 2.
        assertEquals(2, copy.getSelectionMode());
        assertEquals("/sdcard/pick", copy.getSaveDir());
        // Fields left at their defaults are compared with the original rather than with fixed
        // values.
        assertEquals(options.getCheckedColor(), copy.getCheckedColor());
        assertEquals(options.getPreviewEnabled(), copy.getPreviewEnabled());
        assertEquals(options.getTextColor(), copy.getTextColor());

        PickerPath path = roundTrip(new PickerPath().setPath("/a.jpg").setStatusTheme("Dark"), PickerPath.CREATOR);
        assertEquals("/a.jpg", path.getPath());
        assertEquals("Dark", path.getStatusTheme());
        // Extra data that was never set reads back as an empty string, not null.
        assertEquals("", path.getExtraData());
    }

    @Test
    public void mediaModelSurvivesAParcelAndEqualsByPath() {
        MediaModel model = new MediaModel();
        model.setPath("/v.mp4");
        model.setName("v");
        model.setMediaType(MediaModel.MEDIA_TYPE_VIDEO);
        model.setDurationText("01:02");
        model.setMediaId(9);
        model.setSelectedIndex(2);
        model.setDateAdded(1234);
        MediaModel copy = roundTrip(model, MediaModel.CREATOR);
        // Equality depends only on the path, so the checks that follow are what prove the other
        // fields survived.
        assertEquals(model, copy);
        assertEquals("v", copy.getName());
        assertEquals(MediaModel.MEDIA_TYPE_VIDEO, copy.getMediaType());
        assertEquals("01:02", copy.getDurationText());
        assertEquals(9, copy.getMediaId());
        assertEquals(2, copy.getSelectedIndex());
        assertEquals(1234, copy.getDateAdded());

        // other shares only the path yet is equal with the same hash; changing its path breaks
        // equality.
        MediaModel other = new MediaModel();
        other.setPath("/v.mp4");
        assertEquals(model, other);
        assertEquals(model.hashCode(), other.hashCode());
        other.setPath("/w.mp4");
        assertNotEquals(model, other);
    }
}
