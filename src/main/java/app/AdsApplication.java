/*
 * Application subclass exposing one static, app-wide AdProvider slot.
 */
package app;

import android.app.Application;

import app.ads.AdProvider;

public class AdsApplication extends Application {

    public static AdProvider adProvider;
}
