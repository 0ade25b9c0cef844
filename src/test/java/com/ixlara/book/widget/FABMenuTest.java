package com.ixlara.book.widget;

import android.view.MenuItem;
import android.view.View;

import com.ixlara.tianjin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FABMenuTest implements FabMenuListener {
    private final List<String> events = new ArrayList<>();

    @Test
    public void shelfModeOpensItsActionsAndRunsTheTappedOne() {
        FABMenu menu = new FABMenu(RuntimeEnvironment.getApplication());
        menu.initData(1019);
        menu.setOnFabMenuListener(this);
        assertEquals(4, menu.itemLayout.getChildCount());

        menu.mainButton.performClick();
        assertEquals(View.VISIBLE, menu.itemLayout.getVisibility());
        menu.itemLayout.getChildAt(0).performClick();

        assertEquals("wifi", events.get(0));
        assertEquals(View.GONE, menu.itemLayout.getVisibility());
    }

    @Test
    public void storeModesOfferReadAndShelfByWhatIsStored() {
        FABMenu menu = new FABMenu(RuntimeEnvironment.getApplication());
        menu.setOnFabMenuListener(this);
        menu.initData(1022);
        assertEquals(1, menu.itemLayout.getChildCount());
        menu.initData(1024);
        assertEquals(2, menu.itemLayout.getChildCount());
        menu.itemLayout.getChildAt(0).performClick();
        menu.itemLayout.getChildAt(1).performClick();
        assertEquals("[read, shelf]", events.toString());
    }

    @Test
    public void editModeToolBarPassesMenuItems() {
        FABMenu menu = new FABMenu(RuntimeEnvironment.getApplication());
        menu.setOnFabMenuListener(this);
        menu.initData(1020);
        menu.onFloatToolBarShow();
        assertEquals(View.VISIBLE, menu.toolBar.getVisibility());

        menu.toolBar.getChildAt(0).performClick();
        menu.toolBar.getChildAt(1).performLongClick();

        assertEquals("[item " + R.id.action_delete + ", long " + R.id.action_detail + "]", events.toString());
    }

    @Override public void onWifiClick() { events.add("wifi"); }
    @Override public void onSdCardClick() { events.add("sdcard"); }
    @Override public void onStoreClick() { events.add("store"); }
    @Override public void onBuyClick() { events.add("buy"); }
    @Override public void onReadClick() { events.add("read"); }
    @Override public void onShelfClick() { events.add("shelf"); }
    @Override public void onMenuItemClick(MenuItem item) { events.add("item " + item.getItemId()); }
    @Override public void onMenuItemLongClick(MenuItem item) { events.add("long " + item.getItemId()); }
}
