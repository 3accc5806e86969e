package tai.mengzhu.circle.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's screens: sets the layout of getLayoutId(), binds the views, then calls init().
 */
public abstract class BaseActivity extends Activity {

    protected Context context;
    protected Context mContext;
    protected BaseActivity baseActivity;
    protected BaseActivity mActivity;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        mContext = this;
        baseActivity = this;
        mActivity = this;
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        init();
    }

    /**
     * Stand-in for the ad service, which cannot be had here: the two banner containers stay empty.
     */
    protected void showAds(FrameLayout first, FrameLayout second) {
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
