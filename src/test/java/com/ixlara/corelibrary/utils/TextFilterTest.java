package com.ixlara.corelibrary.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The text rules other screens rely on. */
public class TextFilterTest {

    @Test
    public void md5IsLowerCaseHex() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", TextFilter.md5("abc"));
    }

    @Test
    public void regexGetStrGivesGroupOneWhenAsked() {
        assertEquals("book/12?x=1", TextFilter.regexGetStr("imread://host/book/12?x=1", "imread://[^/]+/(.+)", true));
        assertEquals("imread://host/book", TextFilter.regexGetStr("imread://host/book", "imread://[^/]+/book", false));
        assertEquals("", TextFilter.regexGetStr("http://x", "imread://[^/]+/(.+)", true));
    }

    @Test
    public void briefsAreCleaned() {
        assertEquals("一段话。第二段", TextFilter.filterCharacter("<p>一段话。</p>\n\u3000第二段 "));
        assertEquals("\u3000\u3000第一段\n\u3000\u3000第二段", TextFilter.formatBookBrief("  第一段<br/>\n\n\u3000第二段"));
        assertEquals(0, TextFilter.parseInt("x"));
        assertEquals(12, TextFilter.parseInt(" 12"));
        assertEquals(32, TextFilter.genRandomNum(32).length());
    }
}
