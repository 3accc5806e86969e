// Stand-in for androidx Fragment (androidx is not served here), on top of the platform's fragment.
package androidx.fragment.app;

import android.app.Activity;

@SuppressWarnings("deprecation")
public class Fragment extends android.app.Fragment {
    public final Activity requireActivity() {
        Activity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }
}
