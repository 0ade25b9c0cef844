/*
 * Exercises the two book parsers on files under a temporary folder. TxtParser.readBook splits a
 * text file into chapters at heading lines, or by size when there are none. It writes each chapter
 * to its own file, plus a catalog file of tab-separated lines giving index, title and chapter file
 * path. EpubParser.readBook reads an unpacked EPUB folder through its container, package and NCX
 * files and produces a catalog of the same shape. Both parsers return null when the input holds
 * nothing to read.
 */
package com.ixlara.reader;

import com.ixlara.reader.format.EpubParser;
import com.ixlara.reader.model.book.BookEntity;
import com.ixlara.reader.txt.TxtParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ReaderParsersTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Creates the parent folders so nested EPUB paths can be written. The text is encoded in the
     * given charset so the GBK test can supply bytes that are not UTF-8.
     */
    private File write(File file, String text, Charset charset) throws IOException {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(charset));
        return file;
    }

    /**
     * Catalog and chapter files are always read back as UTF-8, including those produced from the
     * GBK source.
     */
    private List<String> lines(String path) throws IOException {
        return Files.readAllLines(new File(path).toPath(), StandardCharsets.UTF_8);
    }

    @Test
    public void txtIsSplitAtChapterHeadings() throws Exception {
        // Text before the first heading becomes a chapter of its own. Two headings therefore give
        // three chapters, and the first catalog entry is titled 前言.
        File src = write(new File(tmp.getRoot(), "江城.txt"),
                "楔子的文字\n第一章 开始\n第一章的内容\n第二章 继续\n第二章的内容\n", StandardCharsets.UTF_8);
        String dir = new File(tmp.getRoot(), "book").getAbsolutePath();

        BookEntity book = new TxtParser().readBook(src, dir, "C1");

        assertEquals("C1", book.getBook_id());
        // The book name is the file name without its .txt extension.
        assertEquals("江城", book.getBookName());
        assertEquals(3, book.getChapterCount());
        assertEquals("1", book.getFristChapterId());
        List<String> catalog = lines(book.getLinkFilePath());
        assertEquals(3, catalog.size());
        assertTrue(catalog.get(0).startsWith("1\t前言\t"));
        assertTrue(catalog.get(1).startsWith("2\t第一章 开始\t"));
        // The third catalog line's path column points to a file whose first line is the body text
        // after the heading, so the heading itself is not stored there.
        assertEquals("第二章的内容", lines(catalog.get(2).split("\t")[2]).get(0));
    }

    @Test
    public void txtWithoutHeadingsIsCutBySizeAtLineEnds() throws Exception {
        StringBuilder text = new StringBuilder();
        String line = "没有章节标题的一行文字，用来凑够长度。";
        // Lines are appended until the text passes 20000 + 100 characters, just over what the
        // expected count of two size-based chapters implies.
        while (text.length() < 20000 + 100) {
            text.append(line).append('\n');
        }
        File src = write(new File(tmp.getRoot(), "long.txt"), text.toString(), StandardCharsets.UTF_8);

        BookEntity book = new TxtParser().readBook(src, new File(tmp.getRoot(), "b").getAbsolutePath(), "C2");

        assertEquals(2, book.getChapterCount());
        String firstPart = new String(Files.readAllBytes(new File(lines(book.getLinkFilePath()).get(0).split("\t")[2]).toPath()), StandardCharsets.UTF_8);
        // The first part must end with a whole line and its newline, which shows the cut falls at
        // a line end and never inside a line.
        assertTrue(firstPart.endsWith(line + "\n"));
    }

    @Test
    public void gbkTxtIsDecoded() throws Exception {
        // The GBK source must be detected and decoded. The catalog line then reads back as UTF-8
        // with the heading intact, which also shows that headings of the 第…回 form are recognised.
        File src = write(new File(tmp.getRoot(), "gbk.txt"), "第一回 夜雨\n江城夜雨\n", Charset.forName("GBK"));

        BookEntity book = new TxtParser().readBook(src, new File(tmp.getRoot(), "g").getAbsolutePath(), "C3");

        assertTrue(lines(book.getLinkFilePath()).get(0).startsWith("1\t第一回 夜雨\t"));
    }

    @Test
    public void blankTxtIsRejected() throws Exception {
        // Whitespace and blank lines alone count as empty, so the parser returns null.
        File src = write(new File(tmp.getRoot(), "blank.txt"), " \n\n", StandardCharsets.UTF_8);
        assertNull(new TxtParser().readBook(src, new File(tmp.getRoot(), "x").getAbsolutePath(), "C4"));
    }

    /**
     * Builds an unpacked EPUB: a container pointing to OEBPS/content.opf, a package with a title,
     * a creator, a cover meta entry and four manifest items, an NCX with one nav point, and two
     * chapter files. With withSpine false, the spine is left empty.
     */
    private File makeEpubFolder(String name, boolean withSpine) throws IOException {
        File dir = new File(tmp.getRoot(), name);
        write(new File(dir, "META-INF/container.xml"), "<?xml version=\"1.0\"?>"
                + "<container version=\"1.0\" xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\">"
                + "<rootfiles><rootfile full-path=\"OEBPS/content.opf\" media-type=\"application/oebps-package+xml\"/></rootfiles>"
                + "</container>", StandardCharsets.UTF_8);
        write(new File(dir, "OEBPS/content.opf"), "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<package xmlns=\"http://www.idpf.org/2007/opf\" version=\"2.0\">"
                + "<metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><dc:title>园林之美</dc:title>"
                + "<dc:creator>陈素</dc:creator><meta name=\"cover\" content=\"cover-img\"/></metadata>"
                + "<manifest><item id=\"ncx\" href=\"toc.ncx\" media-type=\"application/x-dtbncx+xml\"/>"
                + "<item id=\"cover-img\" href=\"images/cover.png\" media-type=\"image/png\"/>"
                + "<item id=\"c1\" href=\"text/ch%201.xhtml\" media-type=\"application/xhtml+xml\"/>"
                + "<item id=\"c2\" href=\"text/ch2.xhtml\" media-type=\"application/xhtml+xml\"/></manifest>"
                + (withSpine ? "<spine toc=\"ncx\"><itemref idref=\"c1\"/><itemref idref=\"c2\"/></spine>" : "<spine toc=\"ncx\"/>")
                + "</package>", StandardCharsets.UTF_8);
        // Only the first chapter has a nav point, and its src carries a #top fragment that must be
        // dropped for it to match the spine item.
        write(new File(dir, "OEBPS/toc.ncx"), "<?xml version=\"1.0\"?><ncx xmlns=\"http://www.daisy.org/z3986/2005/ncx/\"><navMap>"
                + "<navPoint id=\"n1\"><navLabel><text>第一章 布局</text></navLabel><content src=\"text/ch%201.xhtml#top\"/></navPoint>"
                + "</navMap></ncx>", StandardCharsets.UTF_8);
        write(new File(dir, "OEBPS/text/ch 1.xhtml"), "<html><body><p>一</p></body></html>", StandardCharsets.UTF_8);
        write(new File(dir, "OEBPS/text/ch2.xhtml"), "<html><body><p>二</p></body></html>", StandardCharsets.UTF_8);
        return dir;
    }

    @Test
    public void epubFolderGivesMetadataAndSpineChapters() throws Exception {
        File dir = makeEpubFolder("B77", true);

        BookEntity book = new EpubParser().readBook(dir);

        // The book id is taken from the folder name.
        assertEquals("B77", book.getBook_id());
        assertEquals("园林之美", book.getBookName());
        assertEquals("陈素", book.getAuthor());
        assertEquals(2, book.getChapterCount());
        assertEquals("1", book.getFristChapterId());
        assertEquals("file://" + new File(dir, "OEBPS/images/cover.png").getAbsolutePath(), book.getCover_url());
        List<String> catalog = lines(book.getLinkFilePath());
        assertEquals("1\t第一章 布局\t" + new File(dir, "OEBPS/text/ch 1.xhtml").getAbsolutePath(), catalog.get(0));
        // A spine item with no nav point gets a generated title from its position, 第2章 here, and
        // its path is absolute with any encoding decoded.
        assertEquals("2\t第2章\t" + new File(dir, "OEBPS/text/ch2.xhtml").getAbsolutePath(), catalog.get(1));
    }

    @Test
    public void epubWithoutContainerOrSpineIsRejected() throws Exception {
        File empty = tmp.newFolder("nothing");
        // An empty folder has no container file, and a package with an empty spine lists no
        // chapters, so both give null.
        assertNull(new EpubParser().readBook(empty));
        assertNull(new EpubParser().readBook(makeEpubFolder("nospine", false)));
    }
}
