// Empty stand-in for an SDK 36 class that Robolectric 4.18.1's wallpaper shadow refers to and that
// android-all 35 lacks; without it Activity.setWallpaper fails with NoClassDefFoundError.
package android.app.wallpaper;

public class WallpaperDescription {
}
