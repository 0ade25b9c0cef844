/*
 * Builds a 480×800 SwipeToLoadLayout whose only child has the swipe_target id, registers the test
 * itself as the refresh and load-more listener, and counts the calls. Refresh and load-more are
 * triggered either in code through setRefreshing and setLoadingMore or by synthetic drag gestures.
 * The expectations fix several rules: the two states exclude each other, a state that is already
 * on does not fire again, a disabled direction never fires, and a drag must pass a threshold.
 */
package com.ixlara.corelibrary.widget.swipetoloadlayout;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.ixlara.tianjin.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SwipeToLoadLayoutTest implements OnRefreshListener, OnLoadMoreListener {
    private SwipeToLoadLayout layout;
    private View target;
    private int refreshes;
    private int loads;

    @Override
    public void onRefresh() {
        refreshes++;
    }

    @Override
    public void onLoadMore() {
        loads++;
    }

    @Before
    public void setUp() {
        layout = new SwipeToLoadLayout(RuntimeEnvironment.getApplication());
        target = new View(RuntimeEnvironment.getApplication());
        // The child is given the swipe_target id, and its translationY is later read to confirm
        // the content has returned to rest.
        target.setId(R.id.swipe_target);
        layout.addView(target);
        // No window attaches the layout, so it is measured and laid out by hand to give the child
        // real sizes for the drags to act on.
        layout.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 480, 800);
        layout.setOnRefreshListener(this);
        layout.setOnLoadMoreListener(this);
    }

    /**
     * Sends a whole gesture at x = 100, 10 ms apart: down, a move halfway, a move to the end, then
     * up. For example, drag(100, 600) passes through 350 and pulls 500 px downward.
     */
    private void drag(float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, (fromY + toY) / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, toY, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    @Test
    public void setRefreshingTrueCallsTheListenerOnceUntilItIsReset() {
        layout.setRefreshing(true);
        // A second call while already refreshing must not notify again, so refreshes stays at 1.
        layout.setRefreshing(true);
        assertTrue(layout.isRefreshing());
        assertEquals(1, refreshes);

        // Load-more is refused while a refresh is running, so loads stays at 0.
        layout.setLoadingMore(true);
        assertEquals(0, loads);

        layout.setRefreshing(false);
        assertFalse(layout.isRefreshing());
        // Ending the refresh returns the content to offset 0, and after that load-more is
        // accepted.
        assertEquals(0f, target.getTranslationY(), 0f);
        layout.setLoadingMore(true);
        assertTrue(layout.isLoadingMore());
        assertEquals(1, loads);
    }

    @Test
    public void disabledDirectionsDoNotFire() {
        layout.setRefreshEnabled(false);
        layout.setLoadMoreEnabled(false);
        // With both directions disabled, both the calls in code and the gestures below are
        // ignored.
        layout.setRefreshing(true);
        layout.setLoadingMore(true);
        drag(100, 600);
        drag(600, 100);
        assertEquals(0, refreshes);
        assertEquals(0, loads);
        assertFalse(layout.isRefreshing());
    }

    @Test
    public void pullingDownRefreshesAndPushingUpLoadsMore() {
        drag(100, 600);
        assertEquals(1, refreshes);
        assertTrue(layout.isRefreshing());
        layout.setRefreshing(false);

        drag(600, 100);
        assertEquals(1, loads);
        assertTrue(layout.isLoadingMore());
    }

    @Test
    public void aShortPullDoesNothing() {
        // A 60 px pull is too short to trigger a refresh, so nothing fires and the content settles
        // back to 0.
        drag(100, 160);
        assertEquals(0, refreshes);
        assertFalse(layout.isRefreshing());
        assertEquals(0f, target.getTranslationY(), 0f);
    }
}
