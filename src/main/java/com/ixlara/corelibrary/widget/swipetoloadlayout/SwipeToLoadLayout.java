/*
 * Gives pull-to-refresh and push-to-load-more to one scrolling child. Touch interception picks a
 * drag direction once the finger passes the touch slop and the child cannot scroll further that
 * way. onTouchEvent then moves the child by half the finger distance, and on release a move of at
 * least triggerOffset switches status and calls the listener. Only one operation can run at a
 * time, and while it runs every touch goes to the normal FrameLayout handling.
 */
package com.ixlara.corelibrary.widget.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.ixlara.tianjin.R;

/**
 * Hosts the child R.id.swipe_target. Pulling it down at its top starts a refresh, pushing it up at
 * its bottom starts a load-more; setRefreshing(true)/setLoadingMore(true) do the same from code.
 * The target stays shifted while a refresh or load-more runs and springs back when it is set false.
 */
public class SwipeToLoadLayout extends FrameLayout {
    /**
     * status always holds one of these three; every gesture and setter checks it, so no second
     * operation can start until the first is set false.
     */
    private static final int STATUS_DEFAULT = 0;
    private static final int STATUS_REFRESHING = 1;
    private static final int STATUS_LOADING_MORE = 2;

    private View targetView;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private int status = STATUS_DEFAULT;
    private final int touchSlop;
    /**
     * 64 dp in pixels, for example 192 px at density 3; it is also the offset the child is held at
     * while an operation runs.
     */
    private final int triggerOffset;
    private float downY;
    // 1 pulling down (refresh), -1 pushing up (load more), 0 not dragging
    private int dragDirection;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerOffset = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * The child R.id.swipe_target, or the first child when there is none with that id.
     */
    private View getTargetView() {
        // The lookup happens once and is cached, so a target added or replaced later is not picked
        // up.
        if (targetView == null) {
            targetView = findViewById(R.id.swipe_target);
            if (targetView == null && getChildCount() > 0) {
                targetView = getChildAt(0);
            }
        }
        return targetView;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public boolean isRefreshing() {
        return status == STATUS_REFRESHING;
    }

    public boolean isLoadingMore() {
        return status == STATUS_LOADING_MORE;
    }

    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            // Ignored when refresh is disabled or any operation is running; the child is moved
            // before the listener is told.
            if (!refreshEnabled || status != STATUS_DEFAULT) {
                return;
            }
            status = STATUS_REFRESHING;
            moveTarget(triggerOffset);
            if (refreshListener != null) {
                refreshListener.onRefresh();
            }
        } else if (status == STATUS_REFRESHING) {
            status = STATUS_DEFAULT;
            moveTarget(0);
        }
    }

    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore) {
            if (!loadMoreEnabled || status != STATUS_DEFAULT) {
                return;
            }
            status = STATUS_LOADING_MORE;
            moveTarget(-triggerOffset);
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
        } else if (status == STATUS_LOADING_MORE) {
            status = STATUS_DEFAULT;
            moveTarget(0);
        }
    }

    private void moveTarget(float offset) {
        // Without a target view nothing moves, but status still changes.
        if (getTargetView() != null) {
            targetView.setTranslationY(offset);
        }
    }

    /**
     * 1 when a drag by dy may start a refresh, -1 a load-more, 0 neither.
     */
    private int directionOf(float dy) {
        // A dy above 0 is a downward drag, and canScrollVertically(-1) being false means the child
        // is at its top; callers have already checked that the target is not null.
        if (dy > touchSlop && refreshEnabled && !targetView.canScrollVertically(-1)) {
            return 1;
        }
        if (dy < -touchSlop && loadMoreEnabled && !targetView.canScrollVertically(1)) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getTargetView() == null || status != STATUS_DEFAULT) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // downY anchors the whole gesture; returning false here leaves touches to the
                // child until a direction is found.
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                dragDirection = directionOf(ev.getY() - downY);
                break;
            default:
                break;
        }
        // Once this returns true, the rest of the gesture's events go to onTouchEvent and not to
        // the child.
        return dragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getTargetView() == null || status != STATUS_DEFAULT) {
            return super.onTouchEvent(ev);
        }
        // Half the finger distance is used, so the finger must travel twice triggerOffset to start
        // an operation.
        float offset = (ev.getY() - downY) / 2;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // When the child never took the touches, the direction is first found here.
                if (dragDirection == 0) {
                    dragDirection = directionOf(ev.getY() - downY);
                }
                if (dragDirection != 0) {
                    // The clamp keeps the child on the chosen side; pulling down 100 px and then
                    // back up 150 px leaves it at 0, not at -25.
                    moveTarget(dragDirection > 0 ? Math.max(0, offset) : Math.min(0, offset));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int direction = dragDirection;
                dragDirection = 0;
                // The child goes back to 0 first, and an operation that starts then moves it to
                // the held offset; a cancel never starts anything.
                moveTarget(0);
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    // With triggerOffset at 192, a downward drag of 400 px gives an offset of 200
                    // and starts a refresh, while 380 px gives 190 and does not.
                    if (direction > 0 && offset >= triggerOffset) {
                        setRefreshing(true);
                    } else if (direction < 0 && -offset >= triggerOffset) {
                        setLoadingMore(true);
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }
}
