package com.rensalor.egg2015;

public final class R {
    public static final class anim {
        public static final int catanimation=0x7f040000;
        public static final int cycle_7=0x7f040001;
        public static final int shake=0x7f040002;
        public static final int shake2=0x7f040003;
    }
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int a1=0x7f020000;
        public static final int add=0x7f020001;
        public static final int adda=0x7f020002;
        public static final int bg=0x7f020003;
        public static final int bg1=0x7f020004;
        public static final int bg2=0x7f020005;
        public static final int bg22=0x7f020006;
        public static final int bg3=0x7f020007;
        public static final int bg33=0x7f020008;
        public static final int button_background=0x7f020009;
        public static final int button_background1=0x7f02000a;
        public static final int button_background2=0x7f02000b;
        public static final int c=0x7f02000c;
        public static final int c1=0x7f02000d;
        public static final int c2=0x7f02000e;
        public static final int c3=0x7f02000f;
        public static final int c4=0x7f020010;
        public static final int cloud=0x7f020011;
        public static final int cloud1=0x7f020012;
        public static final int g1=0x7f020013;
        public static final int g2=0x7f020014;
        public static final int g3=0x7f020015;
        public static final int g4=0x7f020016;
        public static final int g5=0x7f020017;
        public static final int g55=0x7f020018;
        public static final int g6=0x7f020019;
        public static final int ic_launcher=0x7f02001a;
        public static final int ja=0x7f02001b;
        public static final int ja0=0x7f02001c;
        public static final int ja0j=0x7f02001d;
        public static final int ja1=0x7f02001e;
        public static final int ja10=0x7f02001f;
        public static final int ja11=0x7f020020;
        public static final int ja12=0x7f020021;
        public static final int ja13=0x7f020022;
        public static final int ja14=0x7f020023;
        public static final int ja15=0x7f020024;
        public static final int ja16=0x7f020025;
        public static final int ja17=0x7f020026;
        public static final int ja18=0x7f020027;
        public static final int ja19=0x7f020028;
        public static final int ja2=0x7f020029;
        public static final int ja20=0x7f02002a;
        public static final int ja21=0x7f02002b;
        public static final int ja22=0x7f02002c;
        public static final int ja23=0x7f02002d;
        public static final int ja24=0x7f02002e;
        public static final int ja25=0x7f02002f;
        public static final int ja26=0x7f020030;
        public static final int ja27=0x7f020031;
        public static final int ja3=0x7f020032;
        public static final int ja4=0x7f020033;
        public static final int ja5=0x7f020034;
        public static final int ja6=0x7f020035;
        public static final int ja7=0x7f020036;
        public static final int ja8=0x7f020037;
        public static final int ja9=0x7f020038;
        public static final int m5=0x7f020039;
        public static final int ma=0x7f02003a;
        public static final int plus=0x7f02003b;
        public static final int plusa=0x7f02003c;
        public static final int prob=0x7f02003d;
        public static final int res=0x7f02003e;
        public static final int reset=0x7f02003f;
        public static final int s1=0x7f020040;
        public static final int sa1=0x7f020041;
        public static final int st=0x7f020042;
        public static final int st1=0x7f020043;
        public static final int st2=0x7f020044;
        public static final int sta=0x7f020045;
        public static final int sta1=0x7f020046;
        public static final int sta2=0x7f020047;
    }
    public static final class id {
        public static final int butCrowsCounter=0x7f08000e;
        public static final int butCrowsCounter2=0x7f080010;
        public static final int imageView1=0x7f080003;
        public static final int imageView110=0x7f080009;
        public static final int imageView111=0x7f08000a;
        public static final int imageView112=0x7f08000b;
        public static final int imageView2=0x7f080007;
        public static final int imageView3=0x7f080004;
        public static final int imageView4=0x7f080000;
        public static final int imageView5=0x7f080002;
        public static final int imageView6=0x7f080001;
        public static final int imageView7=0x7f080005;
        public static final int imageView8=0x7f080006;
        public static final int imageView99=0x7f080012;
        public static final int img=0x7f080013;
        public static final int img1=0x7f080014;
        public static final int startAppBanner=0x7f08000f;
        public static final int startAppStandardBanner=0x7f080008;
        public static final int textView1=0x7f08000d;
        public static final int textView2=0x7f080011;
        public static final int timer=0x7f08000c;
    }
    public static final class layout {
        public static final int activity_again=0x7f030000;
        public static final int activity_main=0x7f030001;
        public static final int activity_main1=0x7f030002;
        public static final int activity_main11=0x7f030003;
        public static final int activity_main12=0x7f030004;
        public static final int activity_main13=0x7f030005;
        public static final int oneplayer=0x7f030006;
        public static final int oneplayer2=0x7f030007;
        public static final int oneplayer3=0x7f030008;
        public static final int oneplayer4=0x7f030009;
        public static final int oneplayer5=0x7f03000a;
        public static final int oneplayer6=0x7f03000b;
        public static final int oneplayer7=0x7f03000c;
    }
    public static final class string {
        public static final int action_settings=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int hello_world=0x7f060003;
        public static final int timerVal=0x7f060002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
}
