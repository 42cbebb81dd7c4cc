package app.core.ads;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import app.ads.AdIds;

/**
 * Downloads the ad config. The file holds six lines of ids in the order of AdIds' constructor (the
 * network name first, then the app key, the banner, native banner, interstitial and native ids),
 * then one tip a line as title|text.
 */
public class ConfigLoader {

    /**
     * Returns {AdIds, ArrayList<String[]>}: the ids, then each tip as {title, text} in file order.
     * A failed request, or a file that ends before its six id lines, throws.
     */
    public Object[] load(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // The reader is closed by try-with-resources, and the finally block still disconnects when
        // a read or the parse throws.
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
            String[] ids = new String[6];
            for (int i = 0; i < ids.length; i++) {
                // readLine returns null at end of stream, so a short file is caught here rather
                // than later as a null id.
                ids[i] = reader.readLine();
                if (ids[i] == null) {
                    throw new IOException("the config ends before its six id lines");
                }
                // Ids are trimmed; tip lines are not, apart from the blank check below.
                ids[i] = ids[i].trim();
            }
            ArrayList<String[]> tips = new ArrayList<>();
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                // Blank or whitespace-only lines add no tip, so a trailing empty line is harmless.
                if (!line.trim().isEmpty()) {
                    // split at the first '|' only, so the text may hold more of them
                    String[] tip = line.split("\\|", 2);
                    // A line without '|' becomes a tip with empty text, e.g. "Title" gives
                    // {"Title", ""}.
                    tips.add(tip.length == 2 ? tip : new String[]{tip[0], ""});
                }
            }
            return new Object[]{new AdIds(ids[0], ids[1], ids[2], ids[3], ids[4], ids[5]), tips};
        } finally {
            connection.disconnect();
        }
    }
}
