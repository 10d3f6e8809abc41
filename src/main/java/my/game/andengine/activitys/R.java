package my.game.andengine.activitys;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int splash=0x7f040002;
        public static final int gamemundo=0x7f040009;
        public static final int gamenivel=0x7f04000a;
        public static final int menujugar=0x7f040003;
        public static final int menuinstrucciones=0x7f040004;
        public static final int menusalir=0x7f040005;
        public static final int instrucciones1=0x7f040006;
        public static final int instrucciones2=0x7f040007;
        public static final int instrucciones3=0x7f040008;
        public static final int mundocs=0x7f040001;
    }
    public static final class xml {
        public static final int livewall=0x7f030000;
    }
}
