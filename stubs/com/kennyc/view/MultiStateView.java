// Stands for MultiStateView v2 (com.kennyc.view.MultiStateView, JitPack only, not served here): a
// FrameLayout that shows one of its state views. Written from the app's callers: the ViewState enum
// and the viewState property; layouts give the state views and the first state through the
// app:msv_* attributes declared in res/values/attrs_stubs.xml.
package com.kennyc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.obvario.mrzy.R;

public class MultiStateView extends FrameLayout {

    public enum ViewState { CONTENT, LOADING, ERROR, EMPTY }

    private View contentView;
    private View loadingView;
    private View errorView;
    private View emptyView;
    private ViewState viewState = ViewState.CONTENT;

    public MultiStateView(Context context) {
        this(context, null);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiStateView, defStyleAttr, 0);
        LayoutInflater inflater = LayoutInflater.from(context);
        int loadingRes = a.getResourceId(R.styleable.MultiStateView_msv_loadingView, 0);
        if (loadingRes != 0) loadingView = addStateView(inflater.inflate(loadingRes, this, false));
        int emptyRes = a.getResourceId(R.styleable.MultiStateView_msv_emptyView, 0);
        if (emptyRes != 0) emptyView = addStateView(inflater.inflate(emptyRes, this, false));
        int errorRes = a.getResourceId(R.styleable.MultiStateView_msv_errorView, 0);
        if (errorRes != 0) errorView = addStateView(inflater.inflate(errorRes, this, false));
        viewState = ViewState.values()[a.getInt(R.styleable.MultiStateView_msv_viewState, 0)];
        a.recycle();
        applyState();
    }

    private View addStateView(View view) {
        super.addView(view, -1, view.getLayoutParams());
        return view;
    }

    /** A child that is no state view (the layout's own child) is the content. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child != loadingView && child != emptyView && child != errorView) {
            contentView = child;
            applyState();
        }
    }

    public ViewState getViewState() {
        return viewState;
    }

    public void setViewState(ViewState state) {
        if (state != viewState) {
            viewState = state;
            applyState();
        }
    }

    private View viewFor(ViewState state) {
        switch (state) {
            case LOADING: return loadingView;
            case ERROR: return errorView;
            case EMPTY: return emptyView;
            default: return contentView;
        }
    }

    /** Shows the current state's view (the content when that state has none) and hides the others. */
    private void applyState() {
        View shown = viewFor(viewState);
        if (shown == null) shown = contentView;
        View[] all = {contentView, loadingView, errorView, emptyView};
        for (View v : all) {
            if (v != null) v.setVisibility(v == shown ? View.VISIBLE : View.GONE);
        }
    }
}
