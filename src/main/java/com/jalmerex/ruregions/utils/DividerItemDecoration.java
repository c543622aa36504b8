/*
 * Draws the theme's list divider between RecyclerView items in one orientation. getItemOffsets
 * reserves the divider's intrinsic size after each item. onDraw paints the divider into that gap
 * for every visible child: below it in vertical lists, to its right in horizontal ones.
 */
package com.jalmerex.ruregions.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Theme attribute resolved in the constructor to obtain the platform's list divider drawable.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Drawable divider;

    private int orientation;

    public DividerItemDecoration(final Context context, final int orientation) {
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        divider = styledAttributes.getDrawable(0);

        // The TypedArray must be recycled once read; the drawable taken from it is kept.
        styledAttributes.recycle();
        // Routing through setOrientation makes an invalid orientation fail at construction.
        setOrientation(orientation);
    }

    public void setOrientation(final int orientation) {
        // Only LinearLayout.HORIZONTAL or VERTICAL are accepted; any other value throws
        // IllegalArgumentException and leaves the stored orientation unchanged.
        if (orientation != LinearLayout.HORIZONTAL && orientation != LinearLayout.VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        } else {
            this.orientation = orientation;
        }
    }

    @Override
    public void onDraw(final Canvas canvas, final RecyclerView parent) {
        if (orientation == LinearLayout.VERTICAL) {
            drawVertical(canvas, parent);
        } else {
            drawHorizontal(canvas, parent);
        }
    }

    public void drawVertical(final Canvas canvas, final RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts below the child's bottom margin. For example, bottom 200, margin
            // 0 and intrinsic height 2 give bounds from 200 to 202, spanning the padded width.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    public void drawHorizontal(final Canvas canvas, final RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Mirrors the vertical case on the x axis: the divider starts right of the child's
            // right margin, is intrinsic-width wide and spans the padded height.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }
    @Override
    public void getItemOffsets(final Rect outRect, final int itemPosition, final RecyclerView parent) {
        if (orientation == LinearLayout.VERTICAL) {
            // Space is reserved after every item, the last included, so the painted divider never
            // overlaps the next item.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }
}
