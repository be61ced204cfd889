// Stands for KProgressHUD (com.kaopiz.kprogresshud.KProgressHUD, not served here): a progress dialog,
// here a Dialog holding a ProgressBar and a label TextView built in code. Written from the app's
// callers: create, setStyle (SPIN_INDETERMINATE), setLabel, setMaxProgress, setProgress, show,
// dismiss and isShowing.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Builds its Dialog only on the first show() and reuses it after that. Label, maximum and progress
 * set before then are kept in fields and copied onto the views by build. Style holds only
 * SPIN_INDETERMINATE, unlike KProgressHUD, which also has determinate pie, annular and bar styles.
 * So the bar here is always indeterminate, and setProgress never shows on it.
 */
public class KProgressHUD {

    public enum Style { SPIN_INDETERMINATE }

    private final Context context;
    private Style style = Style.SPIN_INDETERMINATE;
    private String label;
    private int maxProgress = 100;
    private int progress;
    private Dialog dialog;
    private ProgressBar progressBar;
    private TextView labelView;

    private KProgressHUD(Context context) {
        this.context = context;
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    public KProgressHUD setStyle(Style style) {
        this.style = style;
        return this;
    }

    public KProgressHUD setLabel(String label) {
        this.label = label;
        if (labelView != null) {
            labelView.setText(label);
            labelView.setVisibility(label == null ? View.GONE : View.VISIBLE);
        }
        return this;
    }

    public KProgressHUD setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        if (progressBar != null) progressBar.setMax(maxProgress);
        return this;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        if (progressBar != null) progressBar.setProgress(progress);
    }

    public KProgressHUD show() {
        if (dialog == null) dialog = build();
        if (!dialog.isShowing()) dialog.show();
        return this;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    private Dialog build() {
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = (int) (16 * dp);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#b0000000"));
        bg.setCornerRadius(10 * dp);
        box.setBackground(bg);

        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(style == Style.SPIN_INDETERMINATE);
        progressBar.setMax(maxProgress);
        progressBar.setProgress(progress);
        box.addView(progressBar);

        labelView = new TextView(context);
        labelView.setTextColor(Color.WHITE);
        labelView.setPadding(0, (int) (8 * dp), 0, 0);
        box.addView(labelView);
        setLabel(label);

        Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(box);
        Window w = d.getWindow();
        if (w != null) w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return d;
    }
}
