package tai.mengzhu.circle.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal list that shows its items side by side, one at a time in front. Unless the flow is flat, the
 * items behind the front one are drawn smaller.
 */
public class RecyclerCoverFlow extends RecyclerView {

    private boolean flatFlow;

    public RecyclerCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public void setFlatFlow(boolean flat) {
        flatFlow = flat;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float scale = flatFlow || i == 0 ? 1f : 0.8f;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }
}
