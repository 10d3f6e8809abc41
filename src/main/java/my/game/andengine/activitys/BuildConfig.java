package my.game.andengine.activitys;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
