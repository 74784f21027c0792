// Replacement for the SlidingRootNav library, which no registry serves (see SlidingRootNav).
package com.yarolegovich.slidingrootnav;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingRootNavBuilder {
    // Fixed, so the open state is saved with the activity's views
    private static final int ROOT_ID = 0x00ff5a01;
    private final Activity activity;
    private Toolbar toolbar;
    private int menuLayout;
    private boolean menuOpened;
    private boolean contentClickable = true;
    private Bundle savedState;

    public SlidingRootNavBuilder(Activity activity) {
        this.activity = activity;
    }

    public SlidingRootNavBuilder withToolbarMenuToggle(Toolbar toolbar) {
        this.toolbar = toolbar;
        return this;
    }

    public SlidingRootNavBuilder withMenuOpened(boolean menuOpened) {
        this.menuOpened = menuOpened;
        return this;
    }

    public SlidingRootNavBuilder withContentClickableWhenMenuOpened(boolean contentClickable) {
        this.contentClickable = contentClickable;
        return this;
    }

    public SlidingRootNavBuilder withSavedState(Bundle savedState) {
        this.savedState = savedState;
        return this;
    }

    public SlidingRootNavBuilder withMenuLayout(int menuLayout) {
        this.menuLayout = menuLayout;
        return this;
    }

    // A later call keeps the layout and its state and replaces the menu
    public SlidingRootNav inject() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View first = content.getChildAt(0);
        final RootLayout root;
        if (first instanceof RootLayout) {
            root = (RootLayout) first;
            root.removeViewAt(0);
        } else {
            content.removeView(first);
            root = new RootLayout(activity);
            root.addView(first);
            content.addView(root);
            Bundle views = savedState == null ? null : savedState.getBundle("android:viewHierarchyState");
            SparseArray<Parcelable> states = views == null ? null : views.<Parcelable>getSparseParcelableArray("android:views");
            Parcelable state = states == null ? null : states.get(ROOT_ID);
            root.opened = state instanceof Bundle ? ((Bundle) state).getBoolean("opened") : menuOpened;
        }
        root.contentClickable = contentClickable;
        root.addView(LayoutInflater.from(activity).inflate(menuLayout, root, false), 0);
        if (toolbar != null) {
            toolbar.setNavigationIcon(new DrawerArrowDrawable(toolbar.getContext()));
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    root.setOpened(!root.opened);
                }
            });
        }
        root.setOpened(root.opened);
        return root;
    }

    static class RootLayout extends FrameLayout implements SlidingRootNav {
        boolean opened;
        boolean contentClickable;

        RootLayout(Context context) {
            super(context);
            setId(ROOT_ID);
        }

        void setOpened(boolean opened) {
            this.opened = opened;
            getChildAt(0).setVisibility(opened ? VISIBLE : INVISIBLE);
            // Unlike the SlidingRootNav library, this replacement lets no drag gesture move the
            // content. The menu opens or closes only through the toolbar toggle, setOpened or
            // closeMenu, and always slides by a fixed 70% of the screen width.
            getChildAt(1).animate().translationX(opened ? getResources().getDisplayMetrics().widthPixels * 0.7f : 0);
        }

        @Override
        public void closeMenu() {
            setOpened(false);
        }

        // A touch on the content while the menu is open closes it, unless the content stays clickable
        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return opened && !contentClickable && ev.getX() >= getChildAt(1).getX();
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (opened && ev.getAction() == MotionEvent.ACTION_UP) {
                closeMenu();
            }
            return opened;
        }

        @Override
        protected Parcelable onSaveInstanceState() {
            Bundle state = new Bundle();
            state.putParcelable("super", super.onSaveInstanceState());
            state.putBoolean("opened", opened);
            return state;
        }
    }
}
