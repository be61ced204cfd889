/*
 * A tab view that inflates emotion_tab into itself and fills tab_icon, either from an image URL
 * through StickerManager's image loader or from a drawable resource when no URL is set.
 */
package com.pelralix.emoji;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.sticker.StickerManager;

import com.obvario.mrzy.R;

public class EmotionTab extends RelativeLayout {

    public ImageView icon;

    public String iconUrl;

    public int defaultIconRes = R.drawable.default_icon;

    public EmotionTab(Context context) {
        super(context);
        loadIcon(context);
    }

    public EmotionTab(Context context, int iconRes) {
        super(context);
        this.defaultIconRes = iconRes;
        loadIcon(context);
    }

    public final void loadIcon(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.emotion_tab, this);
        icon = (ImageView) findViewById(R.id.tab_icon);

        // Both constructors call this before iconUrl can be set, so tabs built through them always
        // show defaultIconRes.
        if (TextUtils.isEmpty(iconUrl)) {
            icon.setImageResource(defaultIconRes);
            return;
        }

        StickerManager.getImageLoader().loadImage(context,iconUrl,icon);
    }
}
