package com.ixlara.book.main;

import android.support.v7.widget.RecyclerView;
import com.ixlara.book.IMReadApplication;
import com.ixlara.book.comments.NoticeOrMsgActivity;
import com.ixlara.corelibrary.http.HttpClient;
import com.ixlara.tianjin.R;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import java.net.*;
import java.util.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class TmpRaceProbeTest extends MainTestBase {
    @Test
    public void slowWorkers() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.origin() + "/api/v5/auth/login/custom").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write("user_name=13800000001&password=secret1".getBytes("UTF-8"));
        JSONObject user = new JSONObject(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next()).getJSONObject("content");
        IMReadApplication.getInstance().setToken(user.getString("token"));
        final ServerSocket silent = new ServerSocket(0);
        final List<Socket> held = Collections.synchronizedList(new ArrayList<Socket>());
        Thread acceptor = new Thread(() -> { try { while (true) held.add(silent.accept()); } catch (Exception e) { } });
        acceptor.setDaemon(true); acceptor.start();
        for (int i = 0; i < 4; i++) HttpClient.getInstance().get("t", "http://127.0.0.1:" + silent.getLocalPort() + "/x", 0, null, null, null);
        Thread.sleep(300);
        NoticeOrMsgActivity activity = Robolectric.buildActivity(NoticeOrMsgActivity.class).setup().get();
        System.out.println("PROBE list right after setup = " + activity.findViewById(R.id.swipe_target));
        assertNull(activity.findViewById(R.id.swipe_target));
        silent.close(); for (Socket s : held) s.close();
        waitFor(() -> {
            RecyclerView shown = (RecyclerView) activity.findViewById(R.id.swipe_target);
            return shown != null && shown.getAdapter() != null && shown.getAdapter().getItemCount() == 3;
        });
        System.out.println("PROBE list after load = " + activity.findViewById(R.id.swipe_target));
    }
}
