package tai.mengzhu.circle.suspension

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object FloatWindowHelper {

    object OverlayPermission {
        /**
         * Runs onGranted when this app may draw over other apps; otherwise opens the system screen
         * where the user can allow it, and onGranted is not run.
         */
        @JvmStatic
        fun requestPermission(activity: Activity, onGranted: () -> Unit) {
            if (Settings.canDrawOverlays(activity)) {
                onGranted()
            } else {
                activity.startActivity(
                    Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName))
                )
            }
        }
    }
}
