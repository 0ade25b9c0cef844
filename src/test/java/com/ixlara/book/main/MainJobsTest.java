package com.ixlara.book.main;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.comments.NoticeOrMsgActivity;
import com.ixlara.book.personaldata.BookCollectionActivity;
import com.ixlara.book.personaldata.BookmarkActivity;
import com.ixlara.book.personaldata.BoughtActivity;
import com.ixlara.book.personaldata.IMreadLoginActivity;
import com.ixlara.book.personaldata.NearestReadActivity;
import com.ixlara.corelibrary.skin.SkinHelper;
import com.ixlara.corelibrary.skin.SkinStyle;
import com.ixlara.tianjin.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainJobsTest extends MainTestBase {

    @Test
    public void springAdsDialogShowsOncePerDay() throws Exception {
        startMain();
        // The dialog shows some time after startMain returns, so the test waits for it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("新书上架", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals("我知道了", ((TextView) dialog.findViewById(R.id.tv1)).getText().toString());
        // The confirm button must dismiss the dialog.
        dialog.findViewById(R.id.tv1).performClick();
        assertFalse(dialog.isShowing());

        // Clearing the shadow's record of the latest dialog lets the second start prove that no
        // new dialog appeared.
        ShadowDialog.reset();
        startMain();
        // Both real time and four seconds of looper clock pass, covering a delayed show; there is
        // still no dialog because it was already shown today.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void dayNightSwitchRepaintsDrawerTitleShelfAndStore() throws Exception {
        MainActivity activity = startMain();
        activity.onItemClick(1);
        View store = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_store).getView();
        // Waits for a store book row so that its text colour can be checked after the switch.
        waitFor(() -> store.findViewById(R.id.book_name) != null);
        boolean wasNight = IMReadApplication.isNightMode;
        // controllerTheme flips the mode; the drawer colour is checked before the looper runs any
        // queued work.
        activity.controllerTheme();
        // The drawer takes the new theme's colour at once, before the skin broadcast arrives.
        assertEquals(activity.getResources().getColor(wasNight ? R.color.base_bg_white : R.color.base_bg_white_dark),
                ((ColorDrawable) activity.leftMenu.getBackground()).getColor());
        // A second of looper time delivers the skin change to the fragments.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        boolean night = IMReadApplication.isNightMode;
        assertEquals(!wasNight, night);
        assertEquals(night ? SkinStyle.Dark : SkinStyle.Light, SkinHelper.getSkinStyle(activity));
        // In each mode the drawer, the shelf view and the store view share one background colour.
        int background = activity.getResources().getColor(night ? R.color.base_bg_white_dark : R.color.base_bg_white);
        assertEquals(background, ((ColorDrawable) activity.leftMenu.getBackground()).getColor());
        assertEquals(background, ((ColorDrawable) activity.getShelfFragment().getView().getBackground()).getColor());
        assertEquals(background, ((ColorDrawable) store.getBackground()).getColor());
        assertEquals(activity.getResources().getColor(night ? R.color.font_color_dark : R.color.font_color),
                ((TextView) store.findViewById(R.id.book_name)).getCurrentTextColor());
        // Only night mode moves the toolbar away from colorPrimary.
        assertEquals(night, ((ColorDrawable) activity.toolbar.getBackground()).getColor() != activity.getResources().getColor(R.color.colorPrimary));
        // Switching back restores the static isNightMode to the value this test found.
        activity.controllerTheme();
        assertEquals(wasNight, IMReadApplication.isNightMode);
    }

    @Test
    public void noticesListAndDelete() throws Exception {
        // Writing the form to the output stream after setDoOutput makes this a POST to the login
        // path.
        HttpURLConnection c = (HttpURLConnection) new URL(server.origin() + "/api/v5/auth/login/custom").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write("user_name=13800000001&password=secret1".getBytes("UTF-8"));
        // The \\A delimiter makes Scanner return the whole body as one token; the user's token is
        // read from the content object.
        JSONObject user = new JSONObject(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next()).getJSONObject("content");
        IMReadApplication.getInstance().setToken(user.getString("token"));

        NoticeOrMsgActivity activity = Robolectric.buildActivity(NoticeOrMsgActivity.class).setup().get();
        // The list is swapped out for the loading placeholder until the first page arrives.
        waitFor(() -> {
            // Looked up again on every poll, because the list view is swapped in only when data
            // arrives.
            RecyclerView shown = (RecyclerView) activity.findViewById(R.id.swipe_target);
            return shown != null && shown.getAdapter() != null && shown.getAdapter().getItemCount() == 3;
        });
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.swipe_target);
        // Measuring and laying out at 480x800 makes the RecyclerView create holders, so
        // findViewHolderForAdapterPosition(0) returns one.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.notice_delete).performClick();
        // Deleting the first notice drops the adapter from three items to two.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(activity.getSupportActionBar().getTitle().toString().contains("消息"));
    }

    @Test
    public void drawerItemsOpenTheirScreensBehindTheLoginGate() {
        MainActivity activity = startMain();
        // With checkActivities on, starting an activity the manifest does not declare fails, so
        // each started class checked here is a real entry.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.leftMenu.findViewById(R.id.left_item_notice).performClick();
        assertEquals(NoticeOrMsgActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.leftMenu.findViewById(R.id.left_sub_recent).performClick();
        // Recent reading is started for a result, and the test asserts request code 415.
        ShadowActivity.IntentForResult recent = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(NearestReadActivity.class.getName(), recent.intent.getComponent().getClassName());
        assertEquals(415, recent.requestCode);
        activity.leftMenu.findViewById(R.id.left_sub_bookmark).performClick();
        assertEquals(BookmarkActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.leftMenu.findViewById(R.id.left_sub_collection).performClick();
        // Signed out, the collection item opens login for a result with its own request code
        // instead of the collection screen.
        ShadowActivity.IntentForResult gate = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(IMreadLoginActivity.class.getName(), gate.intent.getComponent().getClassName());
        assertEquals(431, gate.requestCode);
    }

    @Test
    public void signedInCollectionAndBoughtOpen() throws Exception {
        // Signing in before startMain lets the drawer's collection item go straight to its screen.
        signIn();
        MainActivity activity = startMain();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.leftMenu.findViewById(R.id.left_sub_collection).performClick();
        assertEquals(BookCollectionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The fab menu must be expanded with + before its bought entry can be clicked.
        findText(activity.getFabMenu(), "+").performClick();
        findText(activity.getFabMenu(), "已购").performClick();
        assertEquals(BoughtActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void imreadLinkOpensItsContentOnStartAndWhileOpen() {
        // The path carries 1, the book id 1002 from the server data, and a percent-encoded last
        // segment.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("imread://open/1/1002/%E6%98%9F%E6%B2%B3"));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, link).setup();
        Intent started = shadowOf(main.get()).getNextStartedActivity();
        assertEquals("com.ixlara.book.other.bookdetail.BookDetailActivity", started.getComponent().getClassName());
        // Delivering the same link through newIntent must start the same screen again while the
        // activity is open.
        main.newIntent(link);
        assertEquals(started.getComponent(), shadowOf(main.get()).getNextStartedActivity().getComponent());
        // A link cut off inside an escape opens the app on its own screen.
        Intent cut = new Intent(Intent.ACTION_VIEW, Uri.parse("imread://open/1/1002/%E6%98%9F%E6%B2%"));
        assertEquals(null, shadowOf(Robolectric.buildActivity(MainActivity.class, cut).setup().get()).getNextStartedActivity());
    }

    @Test
    public void messageIconFollowsTheMeAnswer() throws Exception {
        signIn();
        MainActivity activity = startMain();
        // The navigation icon changes to the has-message drawable only after the signed-in user's
        // reply arrives, so the test polls the resource id the shadow records.
        waitFor(() -> shadowOf(activity.toolbar.getNavigationIcon()).getCreatedFromResId() == R.drawable.ic_menu_has_msg_light);
    }
}
