/*
 * Static forwarder to the two-argument fromHtml, which exists only from API 24, so callers must
 * check the level.
 */
package html;

import android.text.Html;
import android.text.Spanned;

/** {@link Html#fromHtml(String, int)} (API 24). */
public final class HtmlApi {
    private HtmlApi() {
    }

    public static Spanned fromHtml(String source, int flags) {
        return Html.fromHtml(source, flags);
    }
}
