/*
 * Draws a TextView straight through WindowManager as an overlay window, one for each start that
 * carries a time. The view's own click listener removes it again.
 */
package tai.mengzhu.circle.suspension;

import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * Shows a ringing clock's time in a floating window over other apps; a tap removes it. Started
 * without a time it shows nothing.
 */
public class SuspendwindowService extends Service {

    public static final String EXTRA_TIME = "time";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String time = intent.getStringExtra(EXTRA_TIME);
        if (time != null) {
            showWindow(time);
        }
        return START_NOT_STICKY;
    }

    private void showWindow(String time) {
        final WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        TextView view = new TextView(this);
        view.setText("闹钟 " + time);
        view.setTextSize(32);
        view.setTextColor(Color.WHITE);
        // An ARGB colour of mostly opaque black; the translucent pixel format lets a little of the
        // screen below show through.
        view.setBackgroundColor(0xCC000000);
        view.setPadding(48, 32, 48, 32);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // v is the tapped view itself, so only that window goes, even when several are
                // shown.
                windowManager.removeView(v);
            }
        });
        // TYPE_APPLICATION_OVERLAY needs the draw-over-apps permission that FloatWindowHelper asks
        // for. FLAG_NOT_FOCUSABLE leaves key input with the app underneath, while taps on the
        // window still reach it.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.CENTER;
        windowManager.addView(view, params);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
