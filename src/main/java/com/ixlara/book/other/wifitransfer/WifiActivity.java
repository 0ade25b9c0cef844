/*
 * Runs the WiFi transfer screen and its upload server for as long as the activity lives. initView
 * makes a "wifi" folder under the app's files and opens a WifiServer on PORT or on another free
 * port. It then starts the accept loop on its own thread and shows the address a browser should
 * open. Each stored upload reaches importFile on the main thread through UploadHandler. onDestroy
 * closes the socket, and that ends the server thread's loop.
 */
package com.ixlara.book.other.wifitransfer;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.ixlara.book.base.IMreadActivity;
import com.ixlara.book.bean.BookShelfEntity;
import com.ixlara.book.util.BookSql;
import com.ixlara.book.util.BookUtilities;
import com.ixlara.corelibrary.db.Database;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.ToastUtils;
import com.ixlara.reader.file.BookFileUtils;
import com.ixlara.tianjin.R;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * WiFi传书: while shown, the app serves a small upload page; a .txt or .epub uploaded from a
 * browser on the same network is imported to the shelf.
 */
public class WifiActivity extends IMreadActivity {

    /**
     * This is only the port asked for, since open may bind another. The address shown therefore
     * uses the port that open returns.
     */
    static final int PORT = 8089;

    TextView txtAddress;
    TextView txtTip;
    WifiServer server;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_wifi;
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
        return 0;
    }

    @Override
    protected void initView() {
        getSupportActionBar().setTitle("WiFi传书");
        txtAddress = (TextView) findViewById(R.id.txt_address);
        txtTip = (TextView) findViewById(R.id.txt_tip);
        File dir = new File(getFilesDir(), "wifi");
        // The folder must exist before WifiServer.saveUpload writes files into it.
        dir.mkdirs();
        server = new WifiServer(dir, new UploadHandler(this));
        int port = server.open(PORT);
        // -1 means neither PORT nor a free port could be bound. The thread is then never started,
        // and the socket stays null.
        if (port < 0) {
            txtAddress.setText("传书服务启动失败");
            return;
        }
        // run blocks in accept, so it needs a thread of its own. The thread ends once onDestroy
        // closes the socket.
        new Thread(server).start();
        txtAddress.setText("http://" + localAddress() + ":" + port);
        txtTip.setText("在同一WiFi下的电脑浏览器中打开以上地址，上传txt或epub文件");
    }

    /**
     * The first IPv4 address of this device that is not loopback, or 127.0.0.1.
     */
    private static String localAddress() {
        try {
            // Interfaces are walked in the order the platform lists them. The first IPv4 address
            // that is not loopback wins, and IPv6 addresses are skipped.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // A failure while listing interfaces is only logged, and the method falls back to
            // loopback.
            Logger.e("localAddress " + e.getMessage());
        }
        return "127.0.0.1";
    }

    /**
     * Runs on the main thread for each uploaded file.
     */
    void importFile(File file) {
        // The file is recorded first. The shelf table is then queried by the book id that
        // BookFileUtils derives from the same path.
        BookUtilities.saveTempLocalBook(file.getName(), file.getAbsolutePath(), file.length());
        List<BookShelfEntity> rows = Database.create(this, "imread.db").findAllByWhere(BookShelfEntity.class,
                BookSql.sqlWhereWithContentId(BookFileUtils.getBookId(file.getAbsolutePath())));
        // Only when a matching row exists is the first row saved and the upload announced. With no
        // row, the file stays in the folder and nothing is shown.
        if (rows != null && rows.size() > 0) {
            BookUtilities.saveLocalBooks(new ArrayList<>(rows.subList(0, 1)));
            txtTip.setText("已接收：" + file.getName());
            ToastUtils.showToast("已导入" + file.getName());
        }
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
        // server is null only if initView never ran. After a failed open, close finds a null
        // socket and does nothing.
        if (server != null) {
            server.close();
        }
        super.onDestroy();
    }
}
