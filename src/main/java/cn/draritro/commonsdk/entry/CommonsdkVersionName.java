/*
 * Holds one text value per channel as a public static final String constant, with no methods or
 * state. Each name except TENG3k ends in a VersionName suffix, spelled as _VersionName,
 * _versionName or _VERSIONNAME. The strings follow no common format: dotted numbers of two to four
 * parts, a trailing letter as in "3.1.7.a", a bracketed part as in "1.3.4(480)", an underscore
 * part as in "1.0.3_112", and one eight-digit value with no dots. As compile-time constants, they
 * are copied into reading classes, so an edit here shows there only after those classes are
 * recompiled.
 */
package cn.draritro.commonsdk.entry;

/**
 * 版本定义
 *
 *
 */
public class CommonsdkVersionName {

    /**
     * Because these values are Strings, compareTo orders them by text, not by number. For example,
     * "3.10" would sort before "3.4", since '1' comes before '4'.
     */
    public static final String KKK_VersionName = "3.4";

    /**
     * No constant in CommonSdkChanleId starts with LLKJ. Any pairing between the two classes comes
     * from naming, not from code.
     */
    public static final String LLKJ_versionName = "2.0.0";
    // 笨兽机
    public static final String BenShouJi_versionName = "1.1.14";

    /**
     * Java names are case-sensitive, so XSCM_versionName and CommonSdkChanleId.xscm differ in
     * case. A search for one channel must ignore case to find both.
     */
    public static final String XSCM_versionName = "1.1.0";

    // 千伏钱钱币App
    public static final String QianBao_versionName = "1.0.0";

    /**
     * chacha1 and MoLi_versionName hold the same literal "2.2.0". Equal literals are interned, so
     * == is true between them, but only equals also matches equal strings built at run time.
     */
    public static final String chacha1_versionName = "2.2.0";

    public static final String huashuo_versionName = "1.2";

    public static final String shunwang_versionName = "2.0.1";

    /**
     * DianDianLeGou and DianDian both hold "2.0", but as separate constants, so either can change
     * without touching the other.
     */
    public static final String DianDianLeGou_versionName = "2.0";

    public static final String DianDian_versionName = "2.0";

    public static final String leshi_versionName = "2.2.1";

    public static final String changmeng_versionName = "2.0.0";

    /**
     * DuWan's "3.4.0" and KKK's "3.4" are not equal under equals, even though they name the same
     * dotted numbers.
     */
    public static final String DuWan_versionName = "3.4.0";

    public static final String MGuo_versionName = "1.2.0";

    public static final String Nubiya_versionName = "1.0.5";

    // 高手游
    public static final String GaoShouYou_versionName = "1.0";

    // pptv
    public static final String PPTV_versionName = "5.1.01";

    // 名造
    public static final String Mzw_versionName = "3.2.1.7";

    // 安鲫达
    public static final String AngDa_versionName = "1.3";

    // 亲免游戏
    public static final String QMYX_versionName = "1.0.1";

    // 《仁宝》日报
    public static final String RiBao_versionName = "1.0.2";

    // 墨理科技 魔理
    public static final String MoLi_versionName = "2.2.0";

    // 清明助手
    public static final String QMZS_versionName = "3.1";

    // 爱悦玩
    public static final String aiyuewan_versionName = "2.8";

    // 360
    public static final String QIHU360_VersionName = "1.3.4(480)";

	/**
	 * ysdk_versionName is lower-case, while its like-named id YSDK = 117 is upper-case.
	 */
	public static final String ysdk_versionName = "1.1.0";

    // 金立
    public static final String JINLI_VersionName = "3.1.7.a";

    // HTC
    public static final String HTC_VersionName = "5.00.0009";

    // Union
    public static final String UNION_VersionName = "3.0.0";

    // lenovo
    public static final String LENOVO_VersionName = "2.6.1";

    // ANZHI 安智
    public static final String ANZHI_VersionName = "4.0.4";

    // 腾讯
    public static final String TENGXUN_VersionName = "2.4.1";
    /**
     * CommonSdkChanleId has no YAOWAN constant, and this value is separate from
     * TENGXUN_VersionName's "2.4.1".
     */
    public static final String YAOWAN_TENGXUN_VersionName = "1.1.0";

    // 搜狗
    public static final String SoGou_VersionName = "1.4.34";

    // 神音在极
    public static final String SYZJ_VersionName = "2.4";

    // FANYUE
    public static final String FANYUE_VersionName = "2.7";

    // 机锋
    public static final String JIFENG_VersionName = "4.3";

    // vivo
    public static final String VIVO_VersionName = "3.1.4";

    // XUNLEI 迅雷
    public static final String XUNLEI_VersionName = "2.0.4";

    // ZHIDIAN 智点
    public static final String ZHIDIAN_VersionName = "2.0.1";
    // 百度
    public static final String BAIDU_VersionName = "3.7.1";
    // 安峰
    public static final String ANFAN_VersionName = "2.4.3";
    // 91
    public static final String BAIDU91_VersionName = "3.2.6.3";
    // ANJUBAO 安聚宝
    public static final String ANJUBAO_VersionName = "1.2";
    // SDK4399 4399
    public static final String SDK4399_VersionName = "2.8.0.2";

    // OPPO oppo
    public static final String OPPO_VersionName = "2.0.0";
    // XIAOMI 小米
    public static final String XIAOMI_VersionName = "4.6.11";
    // MOGU360 mogu360
    public static final String MOGU360_VersionName = "3.1";
    // MOGOO
    public static final String MOGOO_VersionName = "7.0";

    // MEIZU 魅族
    public static final String MEIZU_VersionName = "3.0";
    // 欢流
    public static final String HUANLIU_VersionName = "2.0";
    // UUCUN
    public static final String UUCUN_VersionName = "3.1.2";

    // TIANWAN
    public static final String TianWan_VersionName = "1.0.5";
    // YWAN YouLong
    public static final String YOULONG_VersionName = "2.5";
    // YWAN
    public static final String YWAN_VersionName = "2.3";
    // YYWAN
    public static final String YYWAN_VersionName = "3.09";
    // 草花
    public static final String CAOHUA_VersionName = "2.3.1";
    // UC
    public static final String UC_VersionName = "5.2.3.5";
    // 豌豆荚
    public static final String WANDOUJIA_VersionName = "4.0.7";
    // QTLD
    public static final String QTLD_VersionName = "3.3";
    /**
     * CAOHUA_MSDK and CAOHUA (ids 86 and 71) keep separate strings. Splitting "2.5.4.a" on dots
     * and passing the last part to Integer.parseInt throws NumberFormatException.
     */
    public static final String CAOHUA_MSDK_VersionName = "2.5.4.a";
    // xwb
    public static final String XMW_VersionName = "2.2.4";

    // youziapp
    public static final String YOUZISDK_VersionName = "1.5.3";

    // 第一区
    public static final String DIYIQU_AB_VersionName = "3.4.6";
    //当乐
    public static final String DANGLE_VersionName = "4.2.4";
    //华为
    public static final String HUAWEI_VersionName = "7.1.0.300";
    //KENO
    public static final String KENO_VersionName = "3.3";
    //优酷
    public static final String YOUKU_VersionName = "2.7.1";
    //YOULE
    public static final String YOULE_VersionName = "1.1";
    //YOUMI
    public static final String YOUMI_VersionName = "3.57";
    //DDLE
    public static final String DDLE_VersionName = "1.0.19";
    //ZHUODONG
    public static final String ZHUODONG_VersionName = "2.1.10.3";
    //E玩
    public static final String EWan_VersionName = "2.1.3";
    //37玩
    public static final String GAME37_VersionName = "2.1.1";
    //JDKJ
    public static final String JDKJ_VersionName = "2.4.0";
    //邻友
    public static final String LinYou_VersionName = "1.3.5";
    //MZYW
    public static final String MZYW_VersionName = "3.01.9";
    //三星爱贝
    public static final String SamSung_AIBEI_versionName = "1.0.1";
    //手盟
    public static final String ShouMeng_versionName = "2.6.0";
    //游戏3G
    public static final String GAME3G_VersionName = "5.2.16";
    //椰子游戏
    public static final String MOMO_VersionName = "5.2.6";
    //逗逗玩手游
    public static final String DOUDOU_VersionName = "1.0.0.1";
    //壹果游戏
    public static final String YIGUO_VersionName = "3.11";
    //乐玩游戏
    public static final String LEWAN_VersionName = "3.5";
    //CASE7
    public static final String CASE7_VersionName = "1.1.0";
    //邻友YJ渠道
    public static final String LinYouYJ_VersionName = "1.9";
    //百纳游戏
    public static final String BAINA_VersionName = "2.3.2";
    //翻越多玩
    public static final String FANYUEDUOWAN_VersionName = "2.0";
    //六五游戏渠道
    public static final String SDK65_VersionName = "1.6.1";
    //(49you)
    public static final String Sdk_49you_versionName = "7.2.0";
    //泡椒
    public static final String PaoJiao_versionName = "2.6.6";
    //手游帮
    public static final String ShouYouBang_versionName = "20150812";
    //安趣
    public static final String AnQu_versionName = "2.0";
    //掌阅
    public static final String ZhangYue_VersionName = "1.0";
    //新浪渠道
    public static final String Sina_VersionName = "1.0.3_112";
    //CC渠道
    public static final String CC_SDK_versionName = "1.5";
    //酷狗渠道
    public static final String KUGOU_VersionName = "5.6.1";
    //今日头条渠道
    public static final String JRTT_VersionName = "3.0.6";
    //PPS渠道
    public static final String PPS_VersionName = "3.6.4";

    //07073，大洋移动
    public static final String SDK_07073_versionName = "4.1.0";

    //猎豹浏览器
    public static final String LieBao_versionName = "5.1.6(4)";

    //卓越(dwgsoft)
    public static final String ZHUOYI_VersionName = "1.1.6";

    //快用渠道
    public static final String KuaiYong_versionName = "2.2.1";

    //掌乐数据
    public static final String ZLZS_versionName = "1.1.6";

    //看铺渠道（自己cc登陆）
    public static final String KaoPu_versionName = "6.1.4";

    public static final String xj_versionName = "1.0";
    //GS
    public static final String GS_VersionName = "1.0.19";

    /**
     * M360_SOCIAL_DATA_VERSIONNAME uses the all-capitals suffix, which a search for _VersionName
     * alone would miss.
     */
    public static final String M360_SOCIAL_DATA_VERSIONNAME = "1.0";

    //易玩汇
    public static final String YYHUI_VersionName = "4.0.3";

    public static final String CHANYOU_VersionName = "1.4";

	/**
	 * TENG3k is a String here but an int (59) in CommonSdkChanleId. Static-importing both makes
	 * the simple name ambiguous, so qualify it with the class name.
	 */
	public static final String TENG3k = "2.0.6";

    //coolpad
    public static final String COOLPAD_VersionName = "1.2.9";

}
