/*
 * Checks that LoadStateManager shows an error layout in place of the given content view: the
 * message takes the given colour, and the button runs the given listener.
 */
package com.ixlara.corelibrary.widget.loading;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixlara.corelibrary.Ids;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LoadStateManagerTest {

    @Test
    public void colorErrorShowsItsColorAndItsButtonRetries() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        parent.addView(new View(RuntimeEnvironment.getApplication()));
        final int[] retries = {0};
        // The content view is the parent's only child. Afterwards that first slot is read as the
        // error layout, so the manager is expected to put its view in that position. The
        // one-element array lets the lambda count clicks.
        new LoadStateManager(parent.getChildAt(0)).showError(0, "加载失败", Color.RED, "重试", v -> retries[0]++);

        View message = parent.getChildAt(0);
        assertEquals(Color.RED, ((TextView) message.findViewById(Ids.message_info)).getCurrentTextColor());
        message.findViewById(Ids.goto_btn).performClick();
        assertEquals(1, retries[0]);
    }
}
