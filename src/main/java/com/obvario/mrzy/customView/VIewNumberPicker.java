/*
 * A NumberPicker subclass that restyles its text input child as it is added, and on every draw
 * copies private state of the platform NumberPicker into its own public fields by reflection. Each
 * addView overload passes the new child to updateView. onDraw calls getMyValue first, then uses
 * the copied fields. The public fields hold data only after the first onDraw, and they are
 * refreshed on each draw after that. getMyValue also writes back into the superclass, setting its
 * selection divider height to one pixel.
 */
package com.obvario.mrzy.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import java.lang.reflect.Field;

public class VIewNumberPicker extends NumberPicker {
    /**
     * View bounds copied from getRight and getLeft in getMyValue and used for the horizontal
     * centre in onDraw.
     */
    public int right;
    public int left;
    /**
     * Mirrors of the platform picker's private state, filled by getMyValue before each draw. A
     * field keeps its previous value if no declared field with the expected name is found.
     */
    public int[] selectorIndices;
    public Paint selectorWheelPaint;
    public int currentScrollOffset;
    public boolean hasSelectorWheel;
    public boolean hideWheelUntilFocused;
    public Drawable selectionDivider;
    /**
     * The object that reflection reads from and writes to, which is this same instance typed as
     * the base class.
     */
    public NumberPicker picker = this;

    public VIewNumberPicker(Context context) {
        super(context);
    }

    public VIewNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VIewNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addView(View child) {
        // Each overload styles the child, so the input field is restyled whichever overload adds
        // it.
        super.addView(child);
        updateView(child);

    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {

        super.addView(child, index, params);
        updateView(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        updateView(child);

    }

    /**
     * Only EditText children change: they get 14sp text in a light color. Any other view passes
     * through untouched.
     */
    public final void updateView(View view) {

        if (view instanceof EditText) {

            ((EditText) view).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            ((EditText) view).setTextColor(Color.parseColor("#DDF3FF"));
        }

    }

    @Override
    public void onDraw(Canvas canvas) {

        // Must run before the next line, because it assigns selectorWheelPaint. The field holds
        // the superclass's own Paint object, so setColor changes the color of the wheel text the
        // platform draws.
        getMyValue();
        selectorWheelPaint.setColor(Color.parseColor("#787878"));
        // Without a selector wheel the platform draws as usual. With one, the method returns
        // without calling super.onDraw.
        if (!hasSelectorWheel) {
            super.onDraw(canvas);

            return;
        }
        // True only when a wheel exists and it is either not hidden until focus or the view has
        // focus. For example, hideWheelUntilFocused true and no focus gives false.
        boolean showSelectorWheel = hasSelectorWheel && (!hideWheelUntilFocused || hasFocus());
        // Half the view width. For example, left 100 and right 400 give 150.
        final int x = (right - left) / 2;
        // The wheel itself is not drawn when the selector wheel is present
        for (int selectorIndex : selectorIndices) {
        }
    }

    private void getMyValue() {
        left = super.getLeft();
        right = super.getRight();
        super.getBottom();
        // getDeclaredFields returns only fields declared on NumberPicker itself, private ones
        // included, not those of this subclass. Each loop below scans this array and stops at the
        // first name match.
        final Field fields[] = NumberPicker.class.getDeclaredFields();
        for (Field f : fields) {
            // Private fields must be made accessible before get or set, or an
            // IllegalAccessException is thrown.
            f.setAccessible(true);
            if (f.getName().equals("mSelectorWheelPaint")) {
                try {
                    selectorWheelPaint = (Paint) f.get(picker);
                } catch (IllegalAccessException e) {
                    // The failure is printed and the mirror field keeps its earlier value.
                    e.printStackTrace();
                }
                break;
            }
        }
        for (Field f : fields) {
            f.setAccessible(true);
            if (f.getName().equals("mSelectorElementHeight")) {
                try {
                    int mSelectorElementHeight = (int) f.get(picker);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        for (Field f : fields) {
            f.setAccessible(true);
            if (f.getName().equals("mCurrentScrollOffset")) {
                try {
                    currentScrollOffset = (int) f.get(picker);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        for (Field f : fields) {
            f.setAccessible(true);
            if (f.getName().equals("mInputText")) {
                try {
                    EditText mInputText = (EditText) f.get(picker);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        for (Field f : fields) {
            f.setAccessible(true);
            if (f.getName().equals("mSelectorIndexToStringCache")) {
                try {
                    SparseArray mSelectorIndexToStringCache = (SparseArray) f.get(picker);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        for (Field f : fields) {
            f.setAccessible(true);
            if (f.getName().equals("mSelectorIndices")) {
                try {
                    selectorIndices = (int[]) f.get(picker);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        for (Field f : fields) {
            f.setAccessible(true);
            if (f.getName().equals("mHasSelectorWheel")) {
                try {
                    // The boxed Boolean from Field.get is unboxed by the cast.
                    hasSelectorWheel = (boolean) f.get(picker);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        for (Field f : fields) {
            f.setAccessible(true);
            if (f.getName().equals("mHideWheelUntilFocused")) {
                try {
                    hideWheelUntilFocused = (boolean) f.get(picker);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        for (Field f : fields) {
            f.setAccessible(true);
            if (f.getName().equals("mScrollState")) {
                try {
                    int mScrollState = (int) f.get(picker);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        for (Field f : fields) {
            f.setAccessible(true);
            if (f.getName().equals("mTopSelectionDividerTop")) {
                try {
                    int mTopSelectionDividerTop = (int) f.get(picker);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        for (Field f : fields) {
            f.setAccessible(true);
            if (f.getName().equals("mBottomSelectionDividerBottom")) {
                try {
                    int mBottomSelectionDividerBottom = (int) f.get(picker);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        for (Field f : fields) {
            f.setAccessible(true);
            if (f.getName().equals("mSelectionDivider")) {
                try {
                    selectionDivider = (Drawable) f.get(picker);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        // Shrink the selection divider to 1px
        for (Field f : fields) {

            // This loop calls setAccessible only on the matching field, unlike the loops above.
            if (f.getName().equals("mSelectionDividerHeight")) {
                f.setAccessible(true);
                try {
                    // Writes 1 into the superclass field on every draw. Field.set unwraps the
                    // Integer to the int field, and the broader catch also prints an
                    // IllegalArgumentException instead of throwing it.
                    f.set(picker, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }


    }
}
