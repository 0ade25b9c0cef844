/*
 * Builds SQL text fragments for a local book database: WHERE conditions, ORDER BY terms and a
 * per-book catalog table name, each returned as a string for the caller to place into its own
 * query. String arguments pass through escapeSql before being wrapped in single quotes, while int
 * arguments and the order keyword are concatenated directly.
 */
package com.ixlara.book.util;

public final class BookSql {
    // 转义单引号，避免拼接进SQL的值破坏语句
    private static String escapeSql(String value) {
        // Doubles each single quote, so O'Neil becomes O''Neil and stays inside its quoted
        // literal; a null value comes back null, and the callers' concatenation then writes it as
        // the text null.
        return value == null ? null : value.replace("'", "''");
    }

    public static String getCatalogTable(String id) {
        return "book_catalog_" + id;
    }

    public static String sqlCatalogPage(String order, int index, int total) {
        int begin, end;
        // Pages hold 20 chapters and index starts at 1. Ascending, index 2 gives begin 20 and end
        // 40, which is chapters 21 to 40. Any other order counts down from total: total 45 and
        // index 1 give chapters 26 to 45, and index 3 gives begin -15 and end 5, so only chapters
        // up to 5.
        if (order.equals("asc")) {
            begin = 20 * (index - 1);
            end = 20 * index;
        } else {
            end = total - 20 * (index - 1);
            begin = total - 20 * index;
        }
        // Excludes begin and includes end; grouping yields one row per chapterIndex, and order is
        // appended as given for the sort direction.
        String sql = "chapterIndex > " + begin
                + " and chapterIndex <= " + end + " group by chapterIndex"
                + " order by chapterIndex " + order;
        return sql;
    }

    public static String sqlGetHighLight(String bookId, String chapterId) {
        return " book_id = '" + escapeSql(bookId) + "' and chapter_id = '"
                + escapeSql(chapterId) + "' order by start_index asc";
    }

    public static String sqlDelHighLight(String bookId, String chapterId, int start_index) {
        return " book_id = '" + escapeSql(bookId) + "' and chapter_id = '"
                + escapeSql(chapterId) + "' and start_index =" + start_index;
    }

    public static String sqlDelMarkInfo(String contentId, String chapterId, int offset, int endOffset) {
        // Inclusive at both ends: offset 100 and endOffset 200 match marks at 100, 150 and 200.
        return " content_id = '" + escapeSql(contentId) + "' and chapter_id"
                + " = '" + escapeSql(chapterId) + "' and chapter_offset >=" + offset
                + " and chapter_offset <=" + endOffset;
    }

    public static String sqlSelectMarkInfo(String contentId, String chapterId, int offset) {
        return " content_id = '" + escapeSql(contentId) + "' and chapter_id"
                + " = '" + escapeSql(chapterId) + "' and chapter_offset =" + offset;
    }

    public static String sqlWhereWithBookId(String bookId) {
        return " book_id = '" + escapeSql(bookId) + "' ";
    }

    public static String sqlWhereWithCatalogId(String catalogId) {
        return " cid = '" + escapeSql(catalogId) + "' ";
    }

    public static String sqlWhereWithAIBookId(String bookId) {
        return " bookId = '" + escapeSql(bookId) + "' ";
    }

    public static String sqlWhereWithKeyWord(String keyword) {
        return " keyword = '" + escapeSql(keyword) + "' ";
    }

    public static String sqlWhereWithText(String text) {
        return "text = '" + escapeSql(text) + "'";
    }

    public static String sqlWhereWithContentIdAndChapterId(String contentId, String chapterId) {
        return " content_id = '" + escapeSql(contentId) + "' and chapter_id"
                + " = '" + escapeSql(chapterId) + "'";
    }

    public static String sqlWhereWithContentId(String contentId) {
        return " content_id = '" + escapeSql(contentId) + "' ";
    }

    public static String sqlOrderByUpdateTime(boolean desc) {
        if (desc) {
            return " update_time DESC ";
        }
        return " update_time ";
    }

    public static String sqlOrderByTime(boolean desc) {
        if (desc) {
            return " time DESC ";
        }
        return " time ";
    }

    public static String sqlOrderByMarkTime(boolean desc) {
        if (desc) {
            return " mark_time DESC ";
        }
        return " mark_time ";
    }

    public static String sqlOrderByReadProgress(boolean desc) {
        if (desc) {
            return " readProgressbar DESC ";
        }
        return " readProgressbar ";
    }

    public static String sqlReadLogNotUpload() {
        return " isLocal == 0 and is_upload = 0 and current_read_time >= 1000";
    }


}
