/*
 * Runs the same scenario against the image and the media picker adapters in a Robolectric
 * RecyclerView of three items. build wires an adapter with a max count and a listener that records
 * the last preview click and counts limit hits. selectNumberLimitReplaceAndPreview then taps check
 * areas and reads back the selected list, checkbox states and order numbers. limits, clicked and
 * clickedView are shared by the listener and the assertions; limits is never reset between builds,
 * so the second half still expects 1.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import app.model.MediaModel;
import app.model.PickerOptions;
import app.picker.IdRes;

@RunWith(RobolectricTestRunner.class)
public class PickerAdapterTest {
    private final List<MediaModel> items = Arrays.asList(item("/a.jpg"), item("/b.jpg"), item("/c.jpg"));
    private final Context context = RuntimeEnvironment.getApplication();
    private RecyclerView recyclerView;
    private int limits;
    private View clickedView;
    private MediaModel clicked;

    private static MediaModel item(String path) {
        MediaModel model = new MediaModel();
        model.setPath(path);
        return model;
    }

    /** Built as in the README example. */
    private BasePickerAdapter build(boolean image, int maxCount) {
        PickerOptions options = new PickerOptions().withMaxCount(maxCount);
        PickerListener listener = new PickerListener() {
            @Override
            public void onItemClick(View view, MediaModel item) {
                clickedView = view;
                clicked = item;
            }

            @Override
            public void onLimitReached() {
                limits++;
            }
        };
        BasePickerAdapter adapter = image ? new ImagePickerAdapter(options, listener) : new MediaSelectAdapter(options, listener);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.setList(items);
        return adapter;
    }

    private <T extends View> T view(int row, int id) {
        return recyclerView.getChildAt(row).findViewById(id);
    }

    private void tap(int row) {
        view(row, IdRes.checkArea).performClick();
    }

    private boolean checked(int row) {
        return this.<CheckBox>view(row, IdRes.checkBox).isChecked();
    }

    private String number(int row) {
        return this.<TextView>view(row, IdRes.numOval).getText().toString();
    }

    private void selectNumberLimitReplaceAndPreview(boolean image) {
        BasePickerAdapter adapter = build(image, 2);
        // With a max of 2, the first two taps select rows 0 and 1 in tap order.
        tap(0);
        tap(1);
        assertEquals(items.subList(0, 2), adapter.getItems());
        assertTrue(checked(0) && checked(1));
        // Every row is rebound before the numbers are read, so each number comes from a bind made
        // with both selections in place; unselected row 2 shows an empty number.
        adapter.notifyDataSetChanged();
        assertEquals(Arrays.asList("1", "2", ""), Arrays.asList(number(0), number(1), number(2)));

        // A third tap at max 2 reports the limit once and leaves both the selection and row 2's
        // checkbox unchanged.
        tap(2);
        assertEquals(1, limits);
        assertEquals(items.subList(0, 2), adapter.getItems());
        assertFalse(checked(2));

        // Unselecting row 0 renumbers row 1 to 1 without a manual refresh.
        tap(0);
        assertEquals(items.subList(1, 2), adapter.getItems());
        assertFalse(checked(0));
        assertEquals("1", number(1));

        // With a max of 1, tapping a second row replaces the first selection instead of reporting
        // the limit, so limits stays at 1 from the earlier build.
        adapter = build(image, 1);
        tap(0);
        tap(1);
        assertEquals(items.subList(1, 2), adapter.getItems());
        assertFalse(checked(0));
        assertTrue(checked(1));
        assertEquals(1, limits);

        // The preview target differs, the item container for the image adapter and the image for
        // the media adapter; both report the image view and the row's model and leave the
        // selection untouched.
        view(2, image ? IdRes.itemContainer : IdRes.image).performClick();
        assertSame(items.get(2), clicked);
        assertSame(view(2, IdRes.image), clickedView);
        assertEquals(items.subList(1, 2), adapter.getItems());
    }

    @Test
    public void imagePickerAdapterSelectsNumbersLimitsAndPreviews() {
        selectNumberLimitReplaceAndPreview(true);
    }

    @Test
    public void mediaSelectAdapterSelectsNumbersLimitsAndPreviews() {
        selectNumberLimitReplaceAndPreview(false);
    }
}
