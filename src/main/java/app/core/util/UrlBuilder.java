package app.core.util;

import android.net.Uri;

/**
 * Builds the stream list address: characters that may not stand in a URL are percent-encoded.
 */
public class UrlBuilder {
    public static String build(String base) {
        return Uri.encode(base, ":/?#[]@$&+,;=%");
    }
}
