/*
 * Swaps placeholders by replacing the wrapped view in its parent, at the same child index and with
 * the same layout params. The parent, index and params are captured on the first showLayout call,
 * not in the constructor, so the view has to be attached by then. Until a parent is found,
 * showLayout does nothing. restoreView is simply showLayout with the original view.
 */
package com.ixlara.corelibrary.widget.loading;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ViewPlaceholderLayout implements PlaceholderLayout {
    private View view;
    private ViewGroup parent;
    private View currentView;
    private ViewGroup.LayoutParams layoutParams;
    private int childIndex;

    public ViewPlaceholderLayout(View view) {
        this.view = view;
    }

    /**
     * With no direct parent, the root's content frame is used. If the view is not among that
     * parent's children, childIndex stays 0 and the child at index 0 is the one replaced.
     */
    private void initParent() {
        // The params are taken before any swap happens, so every placeholder gets the original
        // view's params.
        layoutParams = view.getLayoutParams();
        if (view.getParent() != null) {
            parent = (ViewGroup) view.getParent();
        } else {
            parent = (ViewGroup) view.getRootView().findViewById(android.R.id.content);
        }
        if (parent != null){
            int count = parent.getChildCount();

            for (int index = 0; index < count; index++) {
                if (view == parent.getChildAt(index)) {
                    childIndex = index;
                    break;
                }
            }
            currentView = view;
        }
    }

    @Override
    public Context getContext() {
        return view.getContext();
    }

    @Override
    public View getCurrentLayout() {
        return currentView;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public View inflate(int layout) {
        // Inflating with a null root leaves the view unattached and drops its own root layout
        // attributes. showLayout supplies the original view's params instead.
        return LayoutInflater.from(view.getContext()).inflate(layout, null);
    }

    @Override
    public void restoreView() {
        showLayout(view);
    }

    @Override
    public void showLayout(View newView) {
        if (parent == null) {
            initParent();
        }
        if (parent != null){
            currentView = newView;
            // The swap is skipped when the slot already holds newView, for example when restore is
            // called while the original is showing, so repeated calls do not remove and re-add it.
            if (parent.getChildAt(childIndex) != newView) {
                // A view that already has a parent makes addView throw an IllegalStateException,
                // so newView is detached from its previous parent first.
                ViewGroup p = (ViewGroup) newView.getParent();
                if (p != null) {
                    p.removeView(newView);
                }
                parent.removeViewAt(childIndex);
                parent.addView(newView, childIndex, layoutParams);
            }
        }
    }

}
