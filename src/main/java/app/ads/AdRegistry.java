/*
 * Static, app-wide lookup of AdUnit entries keyed by title, plus titles.
 */
package app.ads;

import java.util.HashMap;

public class AdRegistry {
    
    public static HashMap<String, AdUnit> tipsByTitle;

    public static String[] tipTitles;
}
