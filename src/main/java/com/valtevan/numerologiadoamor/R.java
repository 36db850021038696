package com.valtevan.numerologiadoamor;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int bg=0x7f020000;
        public static final int btn_bg=0x7f020001;
        public static final int btn_bg_out=0x7f020002;
        public static final int btn_bg_over=0x7f020003;
        public static final int btn_face=0x7f020004;
        public static final int btn_face_out=0x7f020005;
        public static final int btn_face_over=0x7f020006;
        public static final int btn_x=0x7f020007;
        public static final int btn_x_out=0x7f020008;
        public static final int btn_x_over=0x7f020009;
        public static final int close=0x7f02000a;
        public static final int edittext=0x7f02000b;
        public static final int facebook_icon=0x7f02000c;
        public static final int ic_launcher=0x7f02000d;
        public static final int icon=0x7f02000e;
        public static final int img_alert=0x7f02000f;
        public static final int img_bom=0x7f020010;
        public static final int img_dificil=0x7f020011;
        public static final int img_edittext=0x7f020012;
        public static final int img_edittext_default=0x7f020013;
        public static final int img_edittext_pressed=0x7f020014;
        public static final int img_edittext_selected=0x7f020015;
        public static final int img_how_works=0x7f020016;
        public static final int img_otimo=0x7f020017;
        public static final int img_razoavel=0x7f020018;
        public static final int img_splash=0x7f020019;
        public static final int img_tablelove=0x7f02001a;
    }
    public static final class id {
        public static final int FrameLayout1=0x7f05002a;
        public static final int admob=0x7f050005;
        public static final int calculateButton=0x7f05000d;
        public static final int cleanTextButton=0x7f05000c;
        public static final int content=0x7f050027;
        public static final int copleResult=0x7f050024;
        public static final int friend_item=0x7f050000;
        public static final int friends_list=0x7f050004;
        public static final int getOnFaceButton=0x7f05000e;
        public static final int handle=0x7f050028;
        public static final int herDescriptionContainer=0x7f050017;
        public static final int herDescriptions=0x7f05001c;
        public static final int herName=0x7f050019;
        public static final int herNameCleanButton=0x7f05000b;
        public static final int herNameEditText=0x7f05000a;
        public static final int herNumber=0x7f05001a;
        public static final int herNumberResult=0x7f050021;
        public static final int horizontalScrollView1=0x7f050012;
        public static final int horizontalScrollView2=0x7f050018;
        public static final int howWorksAd=0x7f05002b;
        public static final int info=0x7f050003;
        public static final int myDescriptionContainer=0x7f050011;
        public static final int myDescriptions=0x7f050016;
        public static final int myName=0x7f050013;
        public static final int myNameCleanButton=0x7f050008;
        public static final int myNameEditText=0x7f050007;
        public static final int myNumber=0x7f050014;
        public static final int myNumberResult=0x7f05001f;
        public static final int name=0x7f050002;
        public static final int profile_pic=0x7f050001;
        public static final int resultImageView=0x7f05001d;
        public static final int resultsContainer=0x7f05001e;
        public static final int resultsAdView=0x7f05000f;
        public static final int resultsAllContainer=0x7f050010;
        public static final int scrollView1=0x7f050015;
        public static final int scrollView2=0x7f05001b;
        public static final int seeHowWorksButton=0x7f050025;
        public static final int shareButton=0x7f050022;
        public static final int slidingDrawer1=0x7f050026;
        public static final int tableLoveAd=0x7f050029;
        public static final int textView1=0x7f050006;
        public static final int textView2=0x7f050009;
        public static final int textView3=0x7f050020;
        public static final int textView4=0x7f050023;
    }
    public static final class layout {
        public static final int friend_item=0x7f030000;
        public static final int friends_list=0x7f030001;
        public static final int main=0x7f030002;
        public static final int results=0x7f030003;
        public static final int seehoworkslayout=0x7f030004;
        public static final int splash=0x7f030005;
    }
    public static final class string {
        public static final int Her_infoResult_1=0x7f040009;
        public static final int Her_infoResult_2=0x7f04000a;
        public static final int Her_infoResult_3=0x7f04000b;
        public static final int Her_infoResult_4=0x7f04000c;
        public static final int Her_infoResult_5=0x7f04000d;
        public static final int Her_infoResult_6=0x7f04000e;
        public static final int Her_infoResult_7=0x7f04000f;
        public static final int Her_infoResult_8=0x7f040010;
        public static final int Her_infoResult_9=0x7f040011;
        public static final int My_infoResult_1=0x7f040000;
        public static final int My_infoResult_2=0x7f040001;
        public static final int My_infoResult_3=0x7f040002;
        public static final int My_infoResult_4=0x7f040003;
        public static final int My_infoResult_5=0x7f040004;
        public static final int My_infoResult_6=0x7f040005;
        public static final int My_infoResult_7=0x7f040006;
        public static final int My_infoResult_8=0x7f040007;
        public static final int My_infoResult_9=0x7f040008;
    }
}
