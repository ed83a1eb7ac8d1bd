/*
 * Gives each distribution channel a fixed int id as a public static final constant, with no
 * methods or state, so callers compare a channel value against these names. The values run from 0
 * to 128 in steps of one, except 7, which no constant takes, and no value appears twice, so each
 * id names one channel. Because these are compile-time constants, javac copies the numbers into
 * every class that reads them, so a value changed here reaches those classes only once they are
 * recompiled.
 */
package cn.draritro.commonsdk.entry;

/**
 * 渠道定义ID
 */
public class CommonSdkChanleId {
	/**
	 * KKKSDK 的渠道ID
	 */
	public static final int KKK = 0;
	/**
	 * 豌豆荚
	 */
	public static final int WANDOUJIA = 2;
	/**
	 * 360
	 */
	public static final int QIHU360 = 3;
	/**
	 * 游戏3G
	 */
	public static final int GAME3G = 4;
	/**
	 * 安帆
	 */
	public static final int ANFAN = 5;
	/**
	 * 当乐
	 */
	public static final int DANGLE = 6;
	/**
	 * 华为
	 */
	public static final int HUAWEI = 8;
	/**
	 * 金立
	 */
	public static final int JINLI = 9;
	/**
	 * 91
	 */
	public static final int BAIDU91 = 1;
	/**
	 * KENO takes 10, one above JINLI's 9. BAIDU91, just above it in the file, holds 1, so the
	 * order in the file does not follow the numbers.
	 */
	public static final int KENO = 10;
	/**
	 * 小米
	 */
	public static final int XIAOMI = 11;
	/**
	 * oppo
	 */
	public static final int OPPO = 12;
	/**
	 * UC
	 */
	public static final int UC = 13;
	/**
	 * 百度
	 */
	public static final int BAIDU = 14;
	/**
	 * 联想
	 */
	public static final int LENOVO = 15;
	/**
	 * UNION is 16, one above LENOVO's 15. From here down to YYHUI at 42, each constant is one
	 * above the line before it.
	 */
	public static final int UNION = 16;
	/**
	 * Being compile-time constants, these ids can serve as switch case labels. If a new channel
	 * reused a taken value such as 17, a switch listing both names would fail to compile with a
	 * duplicate label.
	 */
	public static final int HTC = 17;
	public static final int SYZJ = 18;
	/**
	 * ANZHI at 19 has a matching ANZHI_VersionName string in CommonsdkVersionName. Nothing in code
	 * links the two; the pairing rests on the name alone.
	 */
	public static final int ANZHI = 19;
	/**
	 * TENGXUN at 20 and KKK_TENGXUN at 33 are separate ids, so a test for one of them never
	 * matches the other.
	 */
	public static final int TENGXUN = 20;
	/**
	 * MOGOO at 21 is likewise distinct from MOGOO360 at 50.
	 */
	public static final int MOGOO = 21;
	public static final int VIVO = 22;
	public static final int XUNLEI = 23;
	public static final int YOULE = 24;
	public static final int YOUMI = 25;
	public static final int YYWAN = 26;
	/**
	 * GS holds 27.
	 */
	public static final int GS = 27;
	public static final int DDLE = 28;
	public static final int YWAN = 29;
	public static final int TianWan = 30;
	public static final int CHANYOU = 31;
	public static final int MEIZU = 32;
	/**
	 * KKK_TENGXUN takes 33, one above CHANYOU's 31 and MEIZU's 32.
	 */
	public static final int KKK_TENGXUN = 33;
	public static final int UUCUN = 34;
	public static final int ZHIDIAN = 35;
	public static final int BAINA = 36;
	public static final int FANYUE = 37;
	/**
	 * COOLPAD is 38, and COOLPAD_VersionName sits at the end of CommonsdkVersionName.
	 */
	public static final int COOLPAD = 38;
	public static final int YIGUO = 39;
	/**
	 * CASE7 holds 40. The 7 in its name does not relate to the value 7, which no constant uses.
	 */
	public static final int CASE7 = 40;
	public static final int ZHUODONG = 41;
	/**
	 * YYHUI at 42 ends the run of uncommented constants. JIFENG continues at 43, and the rest go
	 * on one by one to ZENGAME at 128.
	 */
	public static final int YYHUI = 42;
	/**
	 * 机锋
	 */
	public static final int JIFENG = 43;
	/**
	 * 安聚宝
	 */
	public static final int ANJUBAO = 44;
    /**
     * 逗逗玩手游
     */
    public static final int DOUDOU = 45;
    /**
     * 乐玩
     */
    public static final int LEWAN = 46;
    /**
     * 翻越多玩
     */
    public static final int FANYUEDUOWAN = 47;
    /**
     * 椰子（米果）
     */
    public static final int MOMO = 48;
    /**
     * 欢流产品的渠道
     */
    public static final int HUANLIU = 49;
    /**
     * 360（mogo渠道）
     */
    public static final int MOGOO360 = 50;
    /**
     * 4399渠道
     */
    public static final int SDK4399 = 51;
    /**
     * 优酷
     */
    public static final int YOUKU = 52;
	/**
	 * 小伟玩
	 */
	public static final int XMW = 53;
	/**
	 * 悠子
	 */
	public static final int YOUZISDK = 54;
	/**
	 * 六五游戏
	 */
	public static final int SDK65 = 55;
	/**
	 * 游龙平台渠道
	 */
	public static final int YouLong = 56;
	/**
	 * pps怡游
	 */
	public static final int PPS = 57;
	/**
	 * 酷狗
	 */
	public static final int KUGOU = 58;
    /**
     * 3k登陆
     */
    public static final int TENG3k = 59;
    /**
     * 情天乐盾（奇天乐盾）
     */
    public static final int QTLD = 60;
	/**
	 * ios渠道-PP
	 */
	public static final int IOS_PP = 61;
	/**
	 * IOS渠道-快用
	 */
	public static final int IOS_KY = 62;
	/**
	 * IOS渠道-TBT
	 */
	public static final int IOS_TBT = 63;
	/**
	 * IOS渠道-iTools
	 */
	public static final int IOS_iTools = 64;
	/**
	 * IOS渠道 - 爱思助手
	 */
	public static final int IOS_AISI = 65;
	/**
	 * IOS渠道 - XY
	 */
	public static final int IOS_XY = 66;
	/**
	 * IOS渠道 - 海马
	 */
	public static final int IOS_HAIMA = 67;
	/**
	 * IOS渠道 - 新版海马
	 */
	public static final int IOS_HAIMA_NEW = 68;
	/**
	 * IOS渠道 - I+ 苹果助手
	 */
	public static final int IOS_I_IPHONE = 69;
	/**
	 * IOS渠道 - FUJIA
	 */
	public static final int IOS_FUJIA = 70;

	/**
	 * 草花
	 */
	public static final int CAOHUA = 71;
	/**
	 * 邻友YJ
	 */
	public static final int LinYouYJ = 72;
	/**
	 * 掘金珂技
	 */
	public static final int JDKJ = 73;
	/**
	 * KKK游戏助手IOS版本
	 */
	public static final int IOS_KKK_SOTRE = 74;
	/**
	 * 邻友
	 */
	public static final int LinYou = 75;
	/**
	 * 搜狗
	 */
	public static final int SoGou = 76;
	/**
	 * 第一区(爱吧登陆)
	 */
	public static final int DIYIQU_AB = 77;
	/**
	 * 掌阅ireader
	 */
	public static final int	 ZHANGYUE=78;
	/**
	 * 新浪微博
	 */
	public static final int SINA=79;
	/**
	 * 37玩
	 */
	public static final int GAME_37=80;
	/**
	 * 今日头条渠道
	 */
	public static final int JRTT =81;
	/**
	 * E玩
	 */
	public static final int EWan = 82;
	/**
	 * 卓越(dwgsoft)
	 */
	public static final int ZhuoYi = 83;
	/**
	 * 美站玩渠道
	 */
	public static final int MZYW = 84;
	/**
	 * 360登陆接口
	 */
	public static final int M360_SOCIAL_DATA = 85;
	/**
	 * 草花的msdk的渠道id
	 */
	public static final int CAOHUA_MSDK = 86;
	/**
	 * CC 的渠道id
	 */
	public static final int CC_SDK = 87;
	/**
	 * 泡椒
	 */
	public static final int PaoJiao = 88;
	/**
	 * 手游帮
	 */
	public static final int ShouYouBang = 89;
	/**
	 * 安趣渠道
	 */
	public static final int AnQu = 90;
	/**
	 * 07073,大洋移动
	 */
	public static final int SDK_07073 = 91;
	/**
	 * 猎豹浏览器
	 */
	public static final int LieBao = 92;
	/**
	 * 快用ios渠道
	 */
	public static final int KuaiYong = 93;
	/**
	 * 独玩ios渠道
	 */
	public static final int DuWan = 94;
	/**
	 * 珂朴渠道
	 */
	public static final int KaoPu = 95;
	/**
	 * 49you渠道
	 */
	public static final int Sdk_49you = 96;
	/**
	 * 手盟
	 */
	public static final int ShouMeng = 97;
	/**
	 * 点点乐园
	 */
	public static final int DianDian = 98;
	/**
	 * chacha1 渠道
	 */
	public static final int chacha1 = 99;
	/**
	 * 魔品魔品
	 */
	public static final int MoPin_IOS = 100;
	/**
	 * 花锁
	 */
	public static final int huasuo = 101;
	/**
	 * shunwang
	 */
	public static final int shunwang = 102;
	/**
	 * 笨兽机折扣
	 */
	public static final int BenShouJi = 103;
	/**
	 * 掌乐折扣
	 */
	public static final int ZLZS = 104;
	/**
	 * 点点乐购
	 */
	public static final int DianDianLeGou = 105;
	/**
	 * AppChinaIphone51
	 */
	public static final int Iphone51 = 106;
	/**
	 * xscm
	 */
	public static final int xscm = 107;
	/**
	 * 千伏钱钱币App
	 */
	public static final int qianbao = 108;
	/**
	 * 狸联科技の《狸狸在一起(ll)》
	 */
	public static final int ll = 109;
    /**
     * 乐视云游戏
     */
	public static final int leshi = 110;
	/**
	 * 掌上畅梦
	 */
	public static final int changmeng = 111;
	/**
	 * 安鲫达
	 */
	public static final int AngDa = 112;
	/**
	 * 亲免游戏
	 */
	public static final int QMYX = 113;
	/**
	 * 《仁宝》日报
	 */
	public static final int ribao = 114;
	/**
	 * shxj
	 */
	public static final int shxj = 115;
    /**
     * 爱悦玩
     */
    public static final int AiYueWan = 116;
    /**
     * 应用宝
     */
    public static final int YSDK = 117;
	/**
	 * 清明助手
	 */
	public static final int QMZS = 118;
	/**
	 * 墨理科技 魔理
	 */
	public static final int MoLi = 119;
	/**
	 * 名造玩手游
	 */
	public static final int Mzw = 120;
	/**
	 * 三星爱贝尊享版渠道
	 */
	public static final int Samsung_AIBEI = 121;
	/**
	 * PPTV
	 */
	public static final int PPTV =122;
	/**
	 * m果
	 */
	public static final int MGuo = 123;
	/**
	 * Nubiya
	 */
	public static final int Nubiya = 124;
	/**
	 * 高手游
	 */
	public static final int GaoShouYou = 125;
	/**
	 * 乐嗨 (44755)
	 */
	public static final int LEDI = 126;
	/**
	 * 拇指游玩 (muzhi)
	 */
	public static final int MUZHI = 127;
	/**
	 * 禅游 (zen)
	 */
	public static final int ZENGAME = 128;
}
