package tai.mengzhu.circle.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a gap of heightPx under each row of a list and paints it as a line of the given colour.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final int heightPx;
    private final Paint paint = new Paint();

    /**
     * The line always runs under each row, whatever orientation the callers pass.
     */
    public DividerDecoration(Context context, int orientation, int heightPx, int color) {
        this.heightPx = heightPx;
        this.paint.setColor(color);
        this.paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, heightPx);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            int top = parent.getChildAt(i).getBottom();
            c.drawRect(left, top, right, top + heightPx, paint);
        }
    }
}
