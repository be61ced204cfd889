/*
 * Shows a tab bar above a scrolling grid. The first tab lists emoji from EmojiCatalog in eight
 * columns, each sticker pack from StickerPackManager gets a tab listing its stickers in five
 * columns, and a last setting tab only reports clicks. On every size change the layout is inflated
 * once, every tab is rebuilt for the current pack list, the emoji tab is selected, and then the
 * tabs are tagged and wired. A tab click stores its index in selectedIndex before calling
 * selectTab, because the sticker branch of showTabContent reads that field to pick the pack.
 */
package com.pelralix.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.mrzy.R;

import java.util.ArrayList;
import java.util.List;

import app.sticker.DisplayUtil;
import app.sticker.EmojiAdapter;
import app.sticker.EmojiSelectListener;
import app.sticker.GridSpacingItemDecoration;
import app.sticker.StickerAdapter;
import app.sticker.StickerManager;
import app.sticker.StickerPack;
import app.sticker.StickerPackManager;
import app.sticker.ViewVisibilityListener;

/**
 * Emotion Layout
 */
public class EmotionLayout extends LinearLayout implements
        View.OnClickListener {

    public static final String TAG = EmotionLayout.class.getSimpleName();

    public Context context;

    public RecyclerView recyclerView;

    public LinearLayout tabContainer;

    public RelativeLayout emotionAddLayout;
    public FrameLayout gridContainer;
    
    /**
     * Created anew by each initTabs call and null until the first size change, so
     * setEmotionSettingVisible called before then only stores its flag.
     */
    public EmotionTab settingTab;

    public ImageView addButton;

    /**
     * Sticker and Emoji select listener
     */
    public EmojiSelectListener selectedListener;

    /**
     * Click Listener
     */
    public ViewVisibilityListener extClickListener;

    /**
     * Edit text
     */
    public EditText editText;

    /**
     * Selected tab index
     */
    public int selectedIndex = 0;

    /**
     * Tabs
     */
    public SparseArray<View> tabViews = new SparseArray<>();

    /**
     * Width
     */
    public int width;

    /**
     * Height
     */
    public int height;

    /**
     * Tab count
     */
    public int tabCount;

    /**
     * Is Emotion Add layout show ?
     */
    public boolean emotionAddVisible = false;

    /**
     * Is Emotion Setting Tab show ?
     */
    public boolean emotionSettingVisible = false;

    /**
     * Fade start
     */
    public float fadeStart = 0.2f;

    /**
     * Fade scale
     */
    public float fadeScale = 2f;

    public EmotionLayout(Context context) {
        this(context, null);
    }

    public EmotionLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmotionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // No child views are created here; they appear once onSizeChanged runs initViews, so the
        // view fields stay null until the first layout pass.
        this.context = context;
    }

    /**
     * @param layout Layout
     * @return Grid container of the layout
     */
    public static FrameLayout getGridContainer(EmotionLayout layout) {
        // Returns null before the first size change, because gridContainer is only looked up in
        // initViews.
        return layout.gridContainer;
    }

    /**
     * Set edit text
     *
     * @param editText
     */
    public void setEditText(EditText editText) {
        // The value is only stored; the emoji adapter receives it the next time showTabContent
        // builds the emoji grid, so a grid already on screen keeps the old one.
        this.editText = editText;
    }

    /**
     * Tab click listener
     *
     * @param tabView Tab
     */
    @Override
    public void onClick(View tabView) {
        // The assignment must come before selectTab, because the sticker branch of showTabContent
        // reads selectedIndex minus one to find the pack: tag 2 opens the pack at list position 1.
        selectTab(selectedIndex = (int)tabView.getTag());
    }

    /**
     * Measure
     *
     * @param widthMeasureSpec  Width measure
     * @param heightMeasureSpec Height measure
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass pass measures the children first, then its size is replaced by the
        // results of measureWidth and measureHeight, which are also kept in width and height for
        // the adapters.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = measureWidth(widthMeasureSpec);
        height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * Size changed
     *
     * @param w    New width
     * @param h    New height
     * @param oldw Old width
     * @param oldh Old height
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Runs on every size change, not only the first, so the tabs and the grid are rebuilt each
        // time; bindListeners must come after initViews because it uses the settingTab that
        // initTabs creates.
        initViews();
        bindListeners();
    }

    /**
     * @param measureSpec Measure spec
     * @return Height
     */
    public final int measureHeight(int measureSpec) {
        int specModel = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specModel == MeasureSpec.EXACTLY) {
            return specSize;
        }

        // Without EXACTLY the default is StickerManager.dpToPx(200): under AT_MOST it is capped at
        // the offered size, under UNSPECIFIED it is used as it is; if the default is 400 and the
        // parent offers at most 300, the result is 300.
        int minVal = StickerManager.dpToPx(200);
        return (specModel == MeasureSpec.AT_MOST) ? Math.min(minVal, specSize) : minVal;
    }

    /**
     * @param measureSpec Measure spec
     * @return Width
     */
    public final int measureWidth(int measureSpec) {
        int specModel = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specModel == MeasureSpec.EXACTLY) {
            return specSize;
        }
        
        // Same rule and the same default as measureHeight, applied to the width.
        int minVal = StickerManager.dpToPx(200);
        return (specModel == MeasureSpec.AT_MOST) ? Math.min(minVal, specSize) : minVal;
    }

    /**
     * Init view
     */
    public final void initViews() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated once; a later size change only rebuilds the tabs and grids for the new width.
        if (recyclerView == null) inflater.inflate(R.layout.emotion_layout, this);

        addButton = (ImageView) findViewById(R.id.add_button);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        tabContainer = (LinearLayout) findViewById(R.id.tab_container);
        emotionAddLayout = (RelativeLayout) findViewById(R.id.emotion_add_layout);
        gridContainer = (FrameLayout) findViewById(R.id.grid_container);

        // Applies a visibility that may have been set before the views existed, when
        // setEmotionAddVisible could only store the flag.
        setEmotionAddVisible(this.emotionAddVisible);
        addButton.setOnClickListener(view -> onAddClick(view));
        addButton.setOnLongClickListener(view -> onAddLongClick(view));

        // Must run after the lookups above, since initTabs fills tabContainer and selects tab 0,
        // which needs recyclerView and gridContainer.
        initTabs();
    }

    /**
     * Bind listener
     */
    public final void bindListeners() {
        if (tabContainer != null) {
            // The last child is the setting tab, so it is left out of the count and gets its own
            // listener below; with two packs there are four children, tabCount is 3 and the tags
            // are 0 to 2.
            tabCount = tabContainer.getChildCount() - 1;
            for (int i = 0; i < tabCount; i++) {
                View tabView = tabContainer.getChildAt(i);
                tabView.setTag(i);
                tabView.setOnClickListener(this);
            }
        }
        // Clicks on the add area are reported as hidden and clicks on the setting tab as shown,
        // both through extClickListener, which may still be null.
        emotionAddLayout.setOnClickListener(view -> onExtLayoutClick(view));
        settingTab.setOnClickListener(view -> onSettingTabClick(view));
    }

    /**
     * Init tabs
     */
    public final void initTabs() {
        // Clearing both the container and the map keeps the map's keys in step with the child
        // positions when the rebuild finds a different pack count.
        tabContainer.removeAllViews();
        tabViews.clear();
        
        EmotionTab emojiTab = new EmotionTab(context, R.drawable.emoji_tab);
        tabContainer.addView(emojiTab);
        // Keys in tabViews: 0 is the emoji tab, 1 to n are the sticker packs in list order, and
        // n+1 is the setting tab.
        tabViews.put(0, emojiTab);

        List<StickerPack> stickerPackList = StickerPackManager.getInstance().getPacks();
        for (int i = 0; i < stickerPackList.size(); i++) {
            EmotionTab stickerTab = new EmotionTab(context, R.drawable.sticker_tab);
            tabContainer.addView(stickerTab);
            tabViews.put(i + 1, stickerTab);
        }

        // setting tab
        settingTab = new EmotionTab(context, R.drawable.setting_icon);
        // The setting tab gets a pressed and not-pressed background instead of the selected and
        // normal ones; selectTab never changes it, because its reset loop stops below tabCount.
        StateListDrawable drawable = new StateListDrawable();
        Drawable settingNormal = context.getResources().getDrawable(R.drawable.setting_normal);

        drawable.addState(new int[]{-android.R.attr.state_pressed}, settingNormal);
        Drawable settingPressed = context.getResources().getDrawable(R.drawable.setting_pressed);
        drawable.addState(new int[]{android.R.attr.state_pressed}, settingPressed);
        settingTab.setBackground(drawable);

        tabContainer.addView(settingTab);
        // tabViews.size() is n+1 at this point, so the setting tab takes the key right after the
        // last pack.
        tabViews.put(tabViews.size(), settingTab);

        setEmotionSettingVisible(emotionSettingVisible);

        // Runs before bindListeners, so on the first build tabCount is still 0 and the reset loop
        // in selectTab does nothing; later rebuilds use the previous count.
        selectTab(0);
    }

    /**
     * Select tab
     *
     * @param selectIndex Index
     */
    public final void selectTab(int selectIndex) {
    	// The setting tab holds the last key, so selecting it changes neither the backgrounds nor
    	// the content.
    	if (selectIndex == tabViews.size()-1) {
			return;
		}
    	
        View tabView;
        for (int i = 0; i < tabCount; i++) {
            tabView = tabViews.get(i);
            if (tabView != null) {
                tabView.setBackgroundResource(R.drawable.tab_normal_background);
            }
        }

        // The index must be a key in tabViews; this tab gets the selected background after the
        // others were reset.
        tabView = tabViews.get(selectIndex);
        tabView.setBackgroundResource(R.drawable.tab_selected_background);

        showTabContent(selectIndex);
    }

    /**
     * Show tabs content
     *
     * @param index Tab index
     */
    public final void showTabContent(int index) {
    	// Each branch below adds exactly one decoration, so removing the first one keeps the
    	// spacing from stacking when tabs are switched.
    	int count = recyclerView.getItemDecorationCount();
        if (count > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        if (index == 0) {
            gridContainer.setVisibility(VISIBLE);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 8, VERTICAL, false);
            recyclerView.setLayoutManager(gridLayoutManager);
            
            List<Integer> emojiList = new ArrayList<>();
			// The adapter receives the positions 0 to count-1 in EmojiCatalog, not the emoji
			// themselves.
			for (int i = 0; i < EmojiCatalog.getCount(); i++) {
				emojiList.add(i);
			}
            EmojiAdapter adapter = new EmojiAdapter(context, width, emojiList, editText, selectedListener);
            recyclerView.setAdapter(adapter);
            
            recyclerView.addItemDecoration(new GridSpacingItemDecoration((int) DisplayUtil.dpToPx(context, 12),0,
            		(int) DisplayUtil.dpToPx(context, 16),0,(int) DisplayUtil.dpToPx(context, 16), 0));
            
            // Cleared first so that selecting the emoji tab again leaves a single fade listener.
            recyclerView.clearOnScrollListeners();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            	@Override
            	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            		super.onScrolled(recyclerView, dx, dy);
            		
            		int height = recyclerView.getHeight();
            		RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
            		if(lm instanceof GridLayoutManager){
            			GridLayoutManager layoutManager = (GridLayoutManager)lm;
            			// Despite its name, this holds the last visible position, at the bottom
            			// edge of the grid.
            			int firstItem = layoutManager.findLastVisibleItemPosition();
            			
            			// Before gridContainer has been measured, 162 px stands in for its height;
            			// the border is the list height minus that, for example 600 - 162 = 438 px
            			// from the top.
            			int gridContainerHeight = gridContainer.getMeasuredHeight() == 0 ? 162 : gridContainer.getMeasuredHeight(); 
            			// With eight columns, position last-8 is the cell one row above the last
            			// visible cell and last-9 is its left neighbour; their alpha follows their
            			// distance from the border.
            			updateItemAlpha(EmotionLayout.this, layoutManager.findViewByPosition(firstItem - 8), height - gridContainerHeight);
            			updateItemAlpha(EmotionLayout.this, layoutManager.findViewByPosition(firstItem - 9), height - gridContainerHeight);
            			
            			// Cells one row above the first visible position are set back to full
            			// opacity if the layout manager still holds a view for them.
            			int lastItem = layoutManager.findFirstVisibleItemPosition();
            			View lastItem1View = layoutManager.findViewByPosition(lastItem - 8);
            			View lastItem2View = layoutManager.findViewByPosition(lastItem - 9);
            			if (lastItem1View != null) {
            				lastItem1View.setAlpha(1);
            			}
            			if (lastItem2View != null) {
            				lastItem2View.setAlpha(1);
            			}
            			
            			// The last visible cell and the one before it are hidden completely.
            			View firstItem1View = layoutManager.findViewByPosition(firstItem);
            			View firstItem2View = layoutManager.findViewByPosition(firstItem - 1);
            			if (firstItem1View != null) {
            				firstItem1View.setAlpha(0);
            			}
            			if (firstItem2View != null) {
            				firstItem2View.setAlpha(0);
            			}
            		}
            	}
            });
        } else {
            // The fade only applies to the emoji grid, so its listener is dropped and
            // gridContainer is hidden.
            gridContainer.setVisibility(GONE);
            recyclerView.clearOnScrollListeners();
            // The pack is found through selectedIndex, not the argument, so the caller must set
            // that field first; tab 1 maps to list position 0, whose pack is then fetched by name.
            StickerPack stickerPack = StickerPackManager.getInstance().getPack(
                    StickerPackManager.getInstance().getPacks().get(selectedIndex - 1).getName());
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5, VERTICAL, false);
            recyclerView.setLayoutManager(gridLayoutManager);
            StickerAdapter adapter = new StickerAdapter(context, stickerPack, width, selectedListener);
            recyclerView.setAdapter(adapter);
            recyclerView.addItemDecoration(new GridSpacingItemDecoration((int) DisplayUtil.dpToPx(context, 5), (int) DisplayUtil.dpToPx(context, 3),(int) DisplayUtil.dpToPx(context, 16)));
        }
    }
    
    /**
     * Update item alpha
     * 
     * @param layout
     * 		Layout that holds the item
     * @param itemView
     * 		Item that need to update alpha
     * @param border
     * 		fade start
     */
    public static void updateItemAlpha(EmotionLayout layout, View itemView, int border){
    	// Static entry point for the scroll listener; it only forwards to the instance method.
    	layout.applyAlpha(itemView, border);
    }
    
    /**
     * Apply item alpha
     * 
     * @param itemView
     * 		Item that need to update alpha
     * @param border
     * 		fade start
     */
    public final void applyAlpha(View itemView, int border){
    	if(itemView != null){
    		// Distance in pixels between the item's bottom edge and the border, on either side of
    		// it.
    		int diff = Math.abs((int)itemView.getY() + itemView.getHeight() - border);
    		float alpha = DisplayUtil.pxToDp(context, diff) / DisplayUtil.pxToDp(context, itemView.getHeight());
    		// With fadeStart 0.2 and fadeScale 2, a ratio of 0.3 becomes 0.1, then 0.2, giving
    		// alpha 0.8; a ratio up to 0.2 gives alpha 1, and 0.7 or more gives alpha 0.
    		alpha = Float.compare(alpha - fadeStart, 0f) >= 0 ? alpha - fadeStart : 0f;
    		alpha=Float.compare(1.0f, alpha * fadeScale) < 0 ? 1 : alpha * fadeScale;
    		alpha=1.0f - alpha;
    		itemView.setAlpha(alpha);
    	}
    }

    /**
     * Emotion add layout click
     *
     * @param view Clicked view
     */
    private void onExtLayoutClick(View view) {
        // Nothing happens until a listener is set; setEmotionExtClickListener ignores null.
        if (extClickListener != null) {
            extClickListener.onViewHidden(view);
        }
    }

    /**
     * Setting tab click
     *
     * @param settingTab Setting tab
     */
    private void onSettingTabClick(View settingTab) {
        if (extClickListener != null) {
            extClickListener.onViewShown(settingTab);
        }
    }

    /**
     * @param addView Delete button
     */
    private void onAddClick(View addView) {
        // With the emoji grid shown, the click is forwarded to the adapter's onDeleteClick; on a
        // sticker tab it does nothing.
        if (recyclerView.getAdapter() instanceof EmojiAdapter) {
            EmojiAdapter adapter = (EmojiAdapter) recyclerView.getAdapter();
            adapter.onDeleteClick();
        }
    }

    /**
     * @param addView Delete button
     */
    private boolean onAddLongClick(View addView) {
        if (recyclerView.getAdapter() instanceof EmojiAdapter) {
        }
        // Always returns false, so the long press is reported as not handled.
        return false;
    }

    /**
     * Set visible of emojicon add layout
     *
     * @param visible boolean
     */
    public void setEmotionAddVisible(boolean visible) {
        // The flag is kept even when the view is not built yet, and initViews applies it later.
        this.emotionAddVisible = visible;

        if (emotionAddLayout != null) {
            emotionAddLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Set visible of emojicon setting tab
     *
     * @param visible boolean
     */
    public void setEmotionSettingVisible(boolean visible) {
        this.emotionSettingVisible = visible;

        // Before initTabs has created the tab only the flag changes, and initTabs applies it
        // afterwards.
        if (settingTab != null) {
            settingTab.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Set listener
     */
    public void setEmotionSelectedListener(EmojiSelectListener listener) {
        // A null listener is only logged, so this setter cannot clear an existing listener; a new
        // listener only reaches adapters that later showTabContent calls build.
        if (listener != null) {
            this.selectedListener = listener;
        } else {
            Log.i(TAG, "IEmotionSelectedListener is null");
        }
    }

    /**
     * Set listener
     */
    public void setEmotionExtClickListener(ViewVisibilityListener listener) {
        // Same rule as above: null is logged and the previous listener stays.
        if (listener != null) {
            this.extClickListener = listener;
        } else {
            Log.i(TAG, "IEmotionSettingTabClickListener is null");
        }
    }
}
