package com.lanvarex.BlackJack;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int about_background=0x7f020000;
        public static final int b1fv=0x7f020001;
        public static final int background=0x7f020002;
        public static final int c1=0x7f020003;
        public static final int c10=0x7f020004;
        public static final int c2=0x7f020005;
        public static final int c3=0x7f020006;
        public static final int c4=0x7f020007;
        public static final int c5=0x7f020008;
        public static final int c6=0x7f020009;
        public static final int c7=0x7f02000a;
        public static final int c8=0x7f02000b;
        public static final int c9=0x7f02000c;
        public static final int cj=0x7f02000d;
        public static final int ck=0x7f02000e;
        public static final int cq=0x7f02000f;
        public static final int d1=0x7f020010;
        public static final int d10=0x7f020011;
        public static final int d2=0x7f020012;
        public static final int d3=0x7f020013;
        public static final int d4=0x7f020014;
        public static final int d5=0x7f020015;
        public static final int d6=0x7f020016;
        public static final int d7=0x7f020017;
        public static final int d8=0x7f020018;
        public static final int d9=0x7f020019;
        public static final int dj=0x7f02001a;
        public static final int dk=0x7f02001b;
        public static final int dq=0x7f02001c;
        public static final int h1=0x7f02001d;
        public static final int h10=0x7f02001e;
        public static final int h2=0x7f02001f;
        public static final int h3=0x7f020020;
        public static final int h4=0x7f020021;
        public static final int h5=0x7f020022;
        public static final int h6=0x7f020023;
        public static final int h7=0x7f020024;
        public static final int h8=0x7f020025;
        public static final int h9=0x7f020026;
        public static final int highscore=0x7f020027;
        public static final int hj=0x7f020028;
        public static final int hk=0x7f020029;
        public static final int hq=0x7f02002a;
        public static final int ic_launcher=0x7f02002b;
        public static final int icon=0x7f02002c;
        public static final int image=0x7f02002d;
        public static final int plato=0x7f02002e;
        public static final int s1=0x7f02002f;
        public static final int s10=0x7f020030;
        public static final int s2=0x7f020031;
        public static final int s3=0x7f020032;
        public static final int s4=0x7f020033;
        public static final int s5=0x7f020034;
        public static final int s6=0x7f020035;
        public static final int s7=0x7f020036;
        public static final int s8=0x7f020037;
        public static final int s9=0x7f020038;
        public static final int sj=0x7f020039;
        public static final int sk=0x7f02003a;
        public static final int spade=0x7f02003b;
        public static final int sq=0x7f02003c;
    }
    public static final class id {
        public static final int UserCards=0x7f06000f;
        public static final int UserCards1=0x7f060010;
        public static final int UserCards2=0x7f060011;
        public static final int UserCards3=0x7f060012;
        public static final int UserCards4=0x7f060013;
        public static final int UserCards5=0x7f060014;
        public static final int about=0x7f060019;
        public static final int about_content=0x7f060000;
        public static final int adView=0x7f06001b;
        public static final int bdouble=0x7f060008;
        public static final int bet=0x7f060016;
        public static final int cash=0x7f060015;
        public static final int dealerCards=0x7f06000b;
        public static final int dealerCards1=0x7f06000c;
        public static final int dealerCards2=0x7f06000d;
        public static final int dealerCards3=0x7f06000e;
        public static final int exit=0x7f06001a;
        public static final int exit1=0x7f060009;
        public static final int frameLayout1=0x7f060003;
        public static final int heading=0x7f060001;
        public static final int highScoreButton=0x7f060018;
        public static final int highscoreText=0x7f060002;
        public static final int hit=0x7f060007;
        public static final int linearLayout1=0x7f06000a;
        public static final int newgame=0x7f060017;
        public static final int stand=0x7f060006;
        public static final int textView1=0x7f060004;
        public static final int textView2=0x7f060005;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int high_score=0x7f030001;
        public static final int main=0x7f030002;
        public static final int menupage=0x7f030003;
        public static final int splash=0x7f030004;
    }
    public static final class raw {
        public static final int buttonsounds=0x7f040000;
    }
    public static final class string {
        public static final int Dealer=0x7f050002;
        public static final int about_title=0x7f050004;
        public static final int aboutText=0x7f050005;
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
        public static final int user=0x7f050003;
    }
}
