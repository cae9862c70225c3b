/*
 * Turns HTML text into styled text with the legacy mode, treating null as empty.
 */
package app.module.base.util;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

public class HtmlUtil {

    public static Spanned fromHtml(Context context, String html) {
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }
}
