/*
 * Robolectric tests for the article views: a SparkArticleWidget builds one HTML page from title,
 * summary and body, with CSS that follows the stored font size and the current skin;
 * ArticleWebView must keep an image's web address when its download breaks; and BrowserClient
 * saves a fetched file. A loopback HttpServer is built before each test and stopped after it, so
 * url() works only in between, because the port is chosen when the server binds. The test class is
 * itself the UiStateListener handed to initData.
 */
package info.bribelor.libraryinformation.article;

import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ixlara.corelibrary.skin.SkinStyle;
import com.ixlara.corelibrary.skin.manager.SkinManager;
import com.ixlara.corelibrary.utils.PrefsUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SparkArticleWidgetTest implements UiStateListener {
    private HttpServer server;

    /** Serves /a.css whole; /cut.png breaks its connection after the first bytes. */
    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and backlog 0 takes the system default, so runs
        // do not clash over a fixed port.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/a.css", exchange -> {
            // The declared length 6 is the byte count of body{}, so the client reads exactly this
            // body and the download test can compare it whole.
            exchange.sendResponseHeaders(200, 6);
            exchange.getResponseBody().write("body{}".getBytes());
            exchange.close();
        });
        server.createContext("/cut.png", exchange -> {
            // Length 0 asks for a chunked body of unknown size. Throwing after 64 bytes, before
            // the exchange is closed, drops the connection without the closing chunk, so the
            // reader sees a broken stream rather than a short file.
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(new byte[64]);
            exchange.getResponseBody().flush();
            throw new IOException("connection lost");
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /**
     * The widget's callbacks are not checked, so both do nothing.
     */
    @Override
    public void start() {
    }

    @Override
    public void end() {
    }

    private SparkArticleWidget show(String content) {
        SparkArticleWidget widget = new SparkArticleWidget(RuntimeEnvironment.getApplication());
        widget.initData("标题", "简介", content, "来源", "id", null, this);
        return widget;
    }

    private static String lastHtml(SparkArticleWidget widget) {
        // Walks child 0 three levels down to the WebView, so any change to the widget's view
        // nesting breaks this chain.
        ViewGroup content = (ViewGroup) ((ViewGroup) widget.getChildAt(0)).getChildAt(0);
        return shadowOf((WebView) content.getChildAt(0)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void setFontSizeStoresThePrefAndReloadsWithTheLargerSize() {
        SparkArticleWidget widget = show("<p>正文</p>");
        // Size 1 is the default and gives 16px text with 22px lines.
        assertEquals(1, widget.getFontSize());
        assertTrue(lastHtml(widget).contains("p,h2{margin-top: 20px;font-size: 16px;line-height: 22px;"));

        // Size 3 must be stored and trigger a reload: 20px text on 28px lines, a 22px title, and
        // the body still wrapped in its div.
        widget.setFontSize(3);

        // The default of 1 makes this assert fail if nothing was stored.
        assertEquals(3, PrefsUtil.getInt("SPARK_ARTCILE_FONT_SIZE", 1));
        assertEquals(3, widget.getFontSize());
        String html = lastHtml(widget);
        assertTrue(html.contains("p,h2{margin-top: 20px;font-size: 20px;line-height: 28px;"));
        assertTrue(html.contains(".title{font-size: 22px;"));
        assertTrue(html.contains("<div><p>正文</p></div>"));
    }

    @Test
    public void pageFromAnAddressTakesFontSizeAndThemeChanges() {
        SparkArticleWidget widget = new SparkArticleWidget(RuntimeEnvironment.getApplication());
        // Loads by address instead of by HTML. The test passes if the size change and the theme
        // change do not throw and the size stays 2.
        widget.initData("http://127.0.0.1/article.html", null, this);
        widget.setFontSize(2);
        widget.onThemeChange();
        assertEquals(2, widget.getFontSize());
    }

    @Test
    public void imageCutOffMidwayKeepsItsWebAddressInThePage() throws Exception {
        ArticleWebView web = new ArticleWebView(RuntimeEnvironment.getApplication());
        web.loadHtmlCode("<p><img src=\"" + url("/cut.png") + "\"/></p>", "text/html", "utf-8", null);
        // Polls for up to 250 rounds of 20 ms (about 5 s), idling the main looper each round so
        // posted work runs, until the view has been given HTML.
        for (int i = 0; i < 250 && shadowOf(web).getLastLoadDataWithBaseURL() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("src=\"" + url("/cut.png")));
        // The web cache folder must exist, since list() gives null otherwise. It must also be
        // empty, so the partial image was not kept.
        assertEquals(0, new File(RuntimeEnvironment.getApplication().getCacheDir(), "web").list().length);
    }

    @Test
    public void browserClientSavesAWebFileAndGivesItsPath() throws Exception {
        // The returned local path must read back as exactly the six bytes the server sent.
        String path = new BrowserClient(RuntimeEnvironment.getApplication()).getFile(url("/a.css"));
        assertEquals("body{}", new String(Files.readAllBytes(new File(path).toPath()), "UTF-8"));
    }

    @Test
    public void darkSkinGivesTheDarkCssAndLinksAreStripped() {
        assertTrue(lastHtml(show("<p>x</p>")).contains("background: #ffffff;"));
        // The dark skin is set before the next widget is built, so that widget's initData picks up
        // the dark CSS.
        SkinManager.setSkinStyle(RuntimeEnvironment.getApplication(), SkinStyle.Dark, null);

        String html = lastHtml(show("<p>看<a href=\"http://e.example/a\">这里</a>吧</p>"));

        assertTrue(html.contains("body{padding: 3px 12px 5px;color: #808080;background: #242633;}"));
        assertTrue(html.contains(".describe{padding: 12px;background: #2d2b3b;"));
        assertFalse(html.contains("#ffffff"));
        // The link text stays in the paragraph while every anchor tag is removed.
        assertTrue(html.contains("<p>看这里吧</p>"));
        assertFalse(html.contains("<a"));
    }
}
