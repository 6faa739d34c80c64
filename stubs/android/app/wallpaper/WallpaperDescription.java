// Stand-in: Robolectric's wallpaper shadow names this class, which the SDK 35 android-all jar lacks.
// Empty on purpose; it is on the test classpath only.
package android.app.wallpaper;

public final class WallpaperDescription {
}
