/*
 * Static helpers. dip2px and isDarkTheme read the application context through
 * BaseApplication.getInstance(): dip2px scales a value by the display density, and isDarkTheme
 * compares the skin style with SkinStyle.Dark. getMD5 and regexGetStrList work only on their
 * arguments. These two catch every exception and return null instead of throwing, so callers must
 * check the result for null.
 */
package info.bribelor.libraryinformation;

import com.ixlara.corelibrary.BaseApplication;
import com.ixlara.corelibrary.skin.SkinHelper;
import com.ixlara.corelibrary.skin.SkinStyle;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 工具类
 */
public final class LibraryUtils {
    /**
     * 像素转化
     */
    public static int dip2px(float dpValue) {
        final float scale = BaseApplication.getInstance().getContext()
                .getResources()
                .getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest integer for non-negative results.
        // For example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, so the result is 28.
        return (int) (dpValue * scale + 0.5f);
    }



    /**
     * 返回大写的MD5十六进制字符串,失败时返回null
     */
    public static String getMD5(String info) {
        String result = null;

        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(info.getBytes());
            byte[] digest = messageDigest.digest();
            char[] chars = new char[32];
            int k = 0;
            for (int i = 0; i < 16; i++) {
                byte b = digest[i];
                // The >>> operator binds tighter than &, so the byte is promoted to int and
                // shifted before the mask keeps only the high nibble. For (byte) 0xAB the two
                // lookups give 'a' and 'b'.
                chars[k++] = hexDigits[b >>> 4 & 0xf];
                chars[k++] = hexDigits[b & 0xf];
            }
            // The digits are built in lower case and then upper-cased with a fixed locale, giving
            // 32 characters drawn from 0-9 and A-F.
            result = new String(chars).toUpperCase(Locale.ENGLISH);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 是否是黑色主题
     *
     * @return true代表的是黑色主题
     */
    public static boolean isDarkTheme() {
        return SkinHelper.getSkinStyle(BaseApplication.getInstance().getContext()) == SkinStyle.Dark;
    }

    /**
     * 正则取得到list
     */
    public static ArrayList<String> regexGetStrList(String content, String pattern) {
        ArrayList<String> matches;
        try {
            final Pattern patternCompile = Pattern.compile(pattern);
            final Matcher matcher = patternCompile.matcher(content);
            matches = new StringList();
            while (matcher.find()) {
                // If the pattern has a capturing group, only group 1 is kept, so "id=(\d+)" over
                // "id=4 id=7" yields [4, 7]. A pattern with no groups keeps the whole match.
                if (matcher.groupCount() > 0) {
                    matches.add(matcher.group(1));
                } else {
                    matches.add(matcher.group());
                }
            }
        } catch (Exception e) {
            // A malformed pattern or a null argument makes the method return null rather than an
            // empty list.
            matches = null;
        }
        return matches;
    }

}
