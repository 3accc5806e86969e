/*
 * Shows a dialog built from the dialog_confirm layout with a title and a message, and reports
 * which of its two buttons was pressed through a ConfirmListener that receives the dialog itself.
 * The title and content are only read in onCreate, so setTitleText takes effect only when it is
 * called before the dialog is first shown.
 */
package tai.mengzhu.circle.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.icoas.huogua.ciaosdian.R;

/**
 * A question with a confirm and a cancel button. Confirm only reports to the listener, which
 * closes the dialog itself; cancel reports and closes.
 */
public class ConfirmDialog extends Dialog {

    /**
     * Passes the dialog so the handler can dismiss it; confirm is true for the confirm button and
     * false for cancel.
     */
    public interface ConfirmListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    private String content;
    /**
     * Left null unless setTitleText is called, in which case the title view gets null text.
     */
    private String title;
    private ConfirmListener listener;

    public ConfirmDialog(Context context, int themeResId, String content, ConfirmListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    public void setTitleText(String title) {
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        ((TextView) findViewById(R.id.tv_dialog_title)).setText(title);
        ((TextView) findViewById(R.id.tv_dialog_content)).setText(content);
        findViewById(R.id.btn_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(ConfirmDialog.this, true);
            }
        });
        findViewById(R.id.btn_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(ConfirmDialog.this, false);
                // Dismissal follows the callback, so the listener runs while the dialog is still
                // showing.
                dismiss();
            }
        });
    }
}
