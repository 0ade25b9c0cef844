/*
 * The pager's fragments sit at fixed indexes, which getPhotoFragment, the menu handler and
 * CameraPageListener all depend on, so the order in initView must not change. Torch state and the
 * starting tab live in static fields, which outlive the instance until onDestroy resets them. The
 * shutter's visibility follows the selected tab, and a torch click switches the light on whichever
 * fragment is showing, then rebuilds the menu to show the new state.
 */
package com.ixlara.book.other.camera;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.base.IMreadActivity;
import com.ixlara.book.other.camera.fragment.PhotoFragment;
import com.ixlara.book.other.camera.fragment.ScanFragment;
import com.ixlara.book.other.camera.view.CameraView;
import com.ixlara.book.store.adapter.StoreListPagerAdapter;
import com.ixlara.tianjin.R;

import java.util.ArrayList;

/**
 * Camera screen: tab 0 scans a book's barcode, tab 1 takes a photo of a page. Extra
 * "intent_type" TYPE_2 opens the photo tab first. The torch is in the toolbar menu.
 */
public class CameraActivity extends IMreadActivity implements CameraView, Toolbar.OnMenuItemClickListener {

    /**
     * Value of the intent_type extra that makes the screen open on the photo tab.
     */
    public static final String TYPE_2 = "2";
    /**
     * Wait before a tab first starts the camera, so the screen is shown first.
     */
    public static long delayMillis = 300L;
    /**
     * Static torch state, read by lightMenu and toggled by the menu item.
     */
    public static boolean FLASH_LIGHT = false;
    /**
     * Whether this opening started on the photo tab; set in initView and cleared in onDestroy.
     */
    public static boolean PHOTO_FRAGMENT_DISPLAY = false;

    Toolbar toolbar;
    ViewPager viewpager;
    View btnShutter;
    StoreListPagerAdapter adapter;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_camera;
    }

    @Override
    protected AppBarLayout setAppBarLayout() {
        return (AppBarLayout) findViewById(R.id.appBarLayout);
    }

    @Override
    protected Toolbar setFullTitleBar() {
        return (Toolbar) findViewById(R.id.toolbar);
    }

    @Override
    protected int setToolBarDayIcon() {
        return R.drawable.icon_toolbar_back_light;
    }

    @Override
    protected int setToolBarNightIcon() {
        return R.drawable.icon_toolbar_back_dark;
    }

    @Override
    protected int setMenuResId() {
        return lightMenu();
    }

    /**
     * Picks one of four menus by torch state and night mode; for example, torch on in night mode
     * gives menu_lightning_on_dark.
     */
    private int lightMenu() {
        if (FLASH_LIGHT) {
            return IMReadApplication.isNightMode ? R.menu.menu_lightning_on_dark : R.menu.menu_lightning_on_light;
        }
        return IMReadApplication.isNightMode ? R.menu.menu_lightning_off_dark : R.menu.menu_lightning_off_light;
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        btnShutter = findViewById(R.id.btn_shutter);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        getSupportActionBar().setTitle("扫一扫");
        toolbar.setOnMenuItemClickListener(this);

        // False when there are no extras or when the extra is anything other than TYPE_2.
        boolean photo = getIntent().getExtras() != null
                && TYPE_2.equals(getIntent().getExtras().getString("intent_type"));
        PHOTO_FRAGMENT_DISPLAY = photo;
        // Fragments and titles are added in the same order, so tab i shows title i; index 1 must
        // stay the PhotoFragment.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new ScanFragment());
        fragments.add(new PhotoFragment());
        ArrayList<String> titles = new ArrayList<>();
        titles.add("扫描");
        titles.add("拍照");
        adapter = new StoreListPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewpager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewpager);
        viewpager.addOnPageChangeListener(new CameraPageListener(this));
        viewpager.setCurrentItem(photo ? 1 : 0, false);
        // Set here because selecting tab 0, which is already current, fires no page change, so the
        // page listener would not run.
        btnShutter.setVisibility(photo ? View.VISIBLE : View.GONE);
        btnShutter.setOnClickListener(new ShutterClickListener(this));
    }

    PhotoFragment getPhotoFragment() {
        return (PhotoFragment) adapter.getItem(1);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_id) {
            // Toggled first, so the fragment and the rebuilt menu both see the new state.
            FLASH_LIGHT = !FLASH_LIGHT;
            if (viewpager.getCurrentItem() == 0) {
                ((ScanFragment) adapter.getItem(0)).controlLight(FLASH_LIGHT);
            } else {
                getPhotoFragment().controlLight(FLASH_LIGHT);
            }
            // Clearing before inflating keeps the old and new torch items from both being in the
            // menu.
            toolbar.getMenu().clear();
            toolbar.inflateMenu(lightMenu());
        }
        // Reports every menu click as handled, including items other than the torch.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finshActivity();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Resets the static state so the next opening starts with the torch off.
        FLASH_LIGHT = false;
        PHOTO_FRAGMENT_DISPLAY = false;
        super.onDestroy();
    }
}
