/*
 * Shows a notice with a title, a text and one confirm button, laid out top to bottom. The views
 * are made in the constructor and added to a layout in onCreate, so setters may run before show.
 */
package cn.draritro.commonsdk.util;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A notice with a title, a text and one confirm button.
 */
public class ConfirmDialog extends Dialog {
    private final TextView titleView;
    private final TextView contentView;
    private final Button confirmButton;

    /**
     * The views exist from construction, so setTitle and setContent work even before onCreate has
     * run.
     */
    public ConfirmDialog(Activity activity) {
        super(activity);
        titleView = new TextView(activity);
        contentView = new TextView(activity);
        confirmButton = new Button(activity);
        confirmButton.setText("确定");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(titleView);
        layout.addView(contentView);
        layout.addView(confirmButton);
        setContentView(layout);
        // Back and outside touches don't dismiss the dialog; it closes only if the confirm
        // listener dismisses it.
        setCancelable(false);
    }

    @Override
    public void setTitle(CharSequence title) {
        // The title goes into this dialog's own text view, not the window title.
        titleView.setText(title);
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        // Replaces any earlier listener; the button does not dismiss the dialog by itself.
        confirmButton.setOnClickListener(listener);
    }
}
