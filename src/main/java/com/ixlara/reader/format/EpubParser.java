package com.ixlara.reader.format;

import android.util.Xml;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.reader.model.book.BookEntity;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads an unpacked EPUB: META-INF/container.xml names the OPF package file, whose metadata gives
 * title, author and cover, and whose spine gives the chapters in reading order (titles from the
 * NCX table of contents when there is one). The book id is the folder's name. The chapters get the
 * ids "1", "2", … in spine order and are listed in &lt;folder&gt;/catalog.txt (see BookEntity).
 */
public class EpubParser {

    public EpubParser() {
    }

    /**
     * @return the book, or null when the folder is no readable EPUB or its spine is empty
     */
    public BookEntity readBook(File dir) {
        try {
            String opfPath = readRootFile(new File(dir, "META-INF/container.xml"));
            if (opfPath == null) {
                return null;
            }
            File opf = new File(dir, opfPath);
            OpfPackage pkg = readPackage(opf);
            if (pkg.spine.isEmpty()) {
                return null;
            }
            File opfDir = opf.getParentFile();
            Map<String, String> tocTitles = new HashMap<>();
            String tocHref = pkg.tocId == null ? null : pkg.hrefs.get(pkg.tocId);
            if (tocHref != null && new File(opfDir, decode(tocHref)).isFile()) {
                tocTitles = readNcx(new File(opfDir, decode(tocHref)));
            }
            List<String> chapterIds = new ArrayList<>();
            File catalog = new File(dir, "catalog.txt");
            Writer writer = new OutputStreamWriter(new FileOutputStream(catalog), StandardCharsets.UTF_8);
            try {
                for (String idref : pkg.spine) {
                    String href = pkg.hrefs.get(idref);
                    if (href == null) {
                        continue;
                    }
                    String path = decode(stripFragment(href));
                    String title = tocTitles.get(path);
                    if (title == null) {
                        title = "第" + (chapterIds.size() + 1) + "章";
                    }
                    String chapterId = String.valueOf(chapterIds.size() + 1);
                    chapterIds.add(chapterId);
                    writer.write(chapterId + "\t" + title + "\t" + new File(opfDir, path).getAbsolutePath() + "\n");
                }
            } finally {
                writer.close();
            }
            if (chapterIds.isEmpty()) {
                return null;
            }
            BookEntity book = new BookEntity();
            book.setBook_id(dir.getName());
            book.setBookName(pkg.title == null ? dir.getName() : pkg.title);
            book.setAuthor(pkg.author == null ? "" : pkg.author);
            String coverHref = pkg.coverId == null ? null : pkg.hrefs.get(pkg.coverId);
            book.setCover_url(coverHref == null ? "" : "file://" + new File(opfDir, decode(coverHref)).getAbsolutePath());
            book.setChapterCount(chapterIds.size());
            book.setFristChapterId(chapterIds.get(0));
            book.setLinkFilePath(catalog.getAbsolutePath());
            return book;
        } catch (IOException | XmlPullParserException e) {
            Logger.e("EpubParser " + dir + " failed: " + e);
            return null;
        }
    }

    static final class OpfPackage {
        String title;
        String author;
        String coverId;
        String tocId;
        final Map<String, String> hrefs = new HashMap<>();
        final List<String> spine = new ArrayList<>();
    }

    private static XmlPullParser open(InputStream in) throws XmlPullParserException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(in, null);
        return parser;
    }

    private static String readRootFile(File container) throws IOException, XmlPullParserException {
        if (!container.isFile()) {
            return null;
        }
        InputStream in = new FileInputStream(container);
        try {
            XmlPullParser parser = open(in);
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "rootfile".equals(parser.getName())) {
                    return parser.getAttributeValue(null, "full-path");
                }
            }
            return null;
        } finally {
            in.close();
        }
    }

    static OpfPackage readPackage(File opf) throws IOException, XmlPullParserException {
        OpfPackage pkg = new OpfPackage();
        InputStream in = new FileInputStream(opf);
        try {
            XmlPullParser parser = open(in);
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                String name = parser.getName();
                if ("title".equals(name) && pkg.title == null) {
                    pkg.title = parser.nextText().trim();
                } else if ("creator".equals(name) && pkg.author == null) {
                    pkg.author = parser.nextText().trim();
                } else if ("meta".equals(name) && "cover".equals(parser.getAttributeValue(null, "name"))) {
                    pkg.coverId = parser.getAttributeValue(null, "content");
                } else if ("item".equals(name)) {
                    String id = parser.getAttributeValue(null, "id");
                    pkg.hrefs.put(id, parser.getAttributeValue(null, "href"));
                    String properties = parser.getAttributeValue(null, "properties");
                    if (properties != null && properties.contains("cover-image")) {
                        pkg.coverId = id;
                    }
                } else if ("spine".equals(name)) {
                    pkg.tocId = parser.getAttributeValue(null, "toc");
                } else if ("itemref".equals(name)) {
                    pkg.spine.add(parser.getAttributeValue(null, "idref"));
                }
            }
        } finally {
            in.close();
        }
        return pkg;
    }

    /**
     * Chapter titles of an NCX table of contents by the (decoded, fragment-free) file they point
     * at; the first entry for a file wins.
     */
    static Map<String, String> readNcx(File ncx) throws IOException, XmlPullParserException {
        Map<String, String> titles = new HashMap<>();
        InputStream in = new FileInputStream(ncx);
        try {
            XmlPullParser parser = open(in);
            String label = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("text".equals(parser.getName())) {
                    label = parser.nextText().trim();
                } else if ("content".equals(parser.getName()) && label != null) {
                    String src = decode(stripFragment(parser.getAttributeValue(null, "src")));
                    if (!titles.containsKey(src)) {
                        titles.put(src, label);
                    }
                    label = null;
                }
            }
        } finally {
            in.close();
        }
        return titles;
    }

    private static String stripFragment(String href) {
        int hash = href.indexOf('#');
        return hash < 0 ? href : href.substring(0, hash);
    }

    private static String decode(String href) throws UnsupportedEncodingException {
        return URLDecoder.decode(href.replace("+", "%2B"), "UTF-8");
    }
}
