/*
 * Routes a game's SDK calls to one channel adapter, chosen by an integer read from the app's
 * manifest. Two static hooks cover Application startup for the few channels that need it, before
 * any adapter exists. initCommonSdk then creates the adapter, and the game's later calls (login,
 * charge, role data, exit, activity lifecycle) reach it through the shared channelSdk field. Calls
 * that the ChannelSdk interface covers go through that interface, while channel-specific hooks are
 * dispatched by instanceof checks to static methods on the adapter classes. Until initCommonSdk
 * picks an adapter, or when the id matches none, channelSdk is null and every forwarding method
 * does nothing, except that exit returns false.
 */
package cn.draritro.commonsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.channel.AjbChannel;
import cn.draritro.commonsdk.channel.AnGuoSdkAdapter;
import cn.draritro.commonsdk.channel.AnquSdk;
import cn.draritro.commonsdk.channel.AnzhiChannel;
import cn.draritro.commonsdk.channel.BnChannel;
import cn.draritro.commonsdk.channel.BsjSdkAdapter;
import cn.draritro.commonsdk.channel.ChSdk;
import cn.draritro.commonsdk.channel.DangleSdk;
import cn.draritro.commonsdk.channel.DdleSdk;
import cn.draritro.commonsdk.channel.DiandianSdk;
import cn.draritro.commonsdk.channel.DuokuChannel;
import cn.draritro.commonsdk.channel.GsySdkAdapter;
import cn.draritro.commonsdk.channel.HiyouAdapter;
import cn.draritro.commonsdk.channel.HuasuoSdkAdapter;
import cn.draritro.commonsdk.channel.HuaweiSdkAdapter;
import cn.draritro.commonsdk.channel.JoloAdapter;
import cn.draritro.commonsdk.channel.JrttSdk;
import cn.draritro.commonsdk.channel.KaopuSdk;
import cn.draritro.commonsdk.channel.KugouSdk;
import cn.draritro.commonsdk.channel.LBSdkAdapter;
import cn.draritro.commonsdk.channel.LediSdkAdapter;
import cn.draritro.commonsdk.channel.LenovoSdk;
import cn.draritro.commonsdk.channel.LlSdkAdapter;
import cn.draritro.commonsdk.channel.JiubangSdkAdapter;
import cn.draritro.commonsdk.channel.MangoSdkAdapter;
import cn.draritro.commonsdk.channel.MoliSdkChannel;
import cn.draritro.commonsdk.channel.OperateSdkImpl;
import cn.draritro.commonsdk.channel.OppoSdkAdapter;
import cn.draritro.commonsdk.channel.Pay65Sdk;
import cn.draritro.commonsdk.channel.QbaoSdkAdapter;
import cn.draritro.commonsdk.channel.QihooLoginPlugin;
import cn.draritro.commonsdk.channel.QihooSdkAdapter;
import cn.draritro.commonsdk.channel.SY07073Channel;
import cn.draritro.commonsdk.channel.SandglassAdapter;
import cn.draritro.commonsdk.channel.YsdkActivityDelegate;
import cn.draritro.commonsdk.channel.SinaSdkAdapter;
import cn.draritro.commonsdk.channel.SnowFishChannelSdk;
import cn.draritro.commonsdk.channel.SamsungSdkAdapter;
import cn.draritro.commonsdk.channel.DiyiquSdkImpl;
import cn.draritro.commonsdk.channel.ZhuoyouSdk;
import cn.draritro.commonsdk.channel.AnFengSdk;
import cn.draritro.commonsdk.channel.DdlgSdk;
import cn.draritro.commonsdk.channel.LewanSdkImpl;
import cn.draritro.commonsdk.channel.MoMoSdkAdapter;
import cn.draritro.commonsdk.channel.ShouMengSdkAdapter;
import cn.draritro.commonsdk.channel.CcpayChannel;
import cn.draritro.commonsdk.channel.DoudouSdkImpl;
import cn.draritro.commonsdk.channel.GfanSdk;
import cn.draritro.commonsdk.channel.JdSdk;
import cn.draritro.commonsdk.channel.GuangSuAdapter;
import cn.draritro.commonsdk.channel.MuzhiwanSdkAdapter;
import cn.draritro.commonsdk.channel.QmzsSdk;
import cn.draritro.commonsdk.channel.UcSdk;
import cn.draritro.commonsdk.channel.ZenPlatformManager;
import cn.draritro.commonsdk.channel.QmyxSdk;
import cn.draritro.commonsdk.channel.SqwanSdkAdapter;
import cn.draritro.commonsdk.channel.ThreeKSdk;
import cn.draritro.commonsdk.channel.UmipayAdapter;
import cn.draritro.commonsdk.channel.UucunSdk;
import cn.draritro.commonsdk.channel.VivoChannel;
import cn.draritro.commonsdk.channel.WandouChannel;
import cn.draritro.commonsdk.channel.YlSdkAdapter;
import cn.draritro.commonsdk.channel.YouZiSdkAdapter;
import cn.draritro.commonsdk.channel.YoukuSdk;
import cn.draritro.commonsdk.channel.ZtySdkChannel;
import cn.draritro.commonsdk.entry.CommonSdkChanleId;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.TaskExecutor;

/**
 * Picks the channel adapter named by the manifest meta-data 3KWAN_Platform_ChanleId and forwards
 * the game's requests to it.
 */
public class CommonSdkManger {
    /**
     * Created lazily by getInstance, so the adapter and callback below are shared by every caller
     * for as long as this object lives.
     */
    private static CommonSdkManger instance;

    /**
     * Null until initCommonSdk maps the manifest id to an adapter, and null again after an id with
     * no case. Each initCommonSdk call replaces any earlier adapter without calling that adapter's
     * onDestroy.
     */
    private ChannelSdk channelSdk;
    /**
     * The game's listener from the last initCommonSdk call. showChargeView reads this field only
     * when the order request returns, so a callback replaced in between receives that charge's
     * result.
     */
    private CommonSdkCallBack callBack;

    /**
     * Synchronized so that two threads racing on the first call cannot each build an instance and
     * split the adapter state between them.
     */
    public static synchronized CommonSdkManger getInstance() {
        if (instance == null) {
            instance = new CommonSdkManger();
        }
        return instance;
    }

    /** The platform channel id from the manifest; 0 when absent or on any error. */
    public int getPlatformChanleId(Context context) {
        // Reads the manifest on every call rather than caching the value, so each switch below
        // costs one PackageManager lookup.
        try {
            // GET_META_DATA is required; without it the metaData bundle of the returned
            // ApplicationInfo would be null.
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getInt returns 0 for a missing key or for a value stored under another type.
            // A manifest with no meta-data at all leaves metaData null, and the resulting
            // NullPointerException is caught below, which also gives 0.
            return ai.metaData.getInt("3KWAN_Platform_ChanleId");
        } catch (Exception e) {
            // One fallback covers both a package lookup failure and the null metaData case.
            return 0;
        }
    }

    /** Runs before the Application's base context is attached. */
    public void initPluginInAppcation(Context base) {
        // Only three channels need work before the base context is attached; any other id is
        // ignored here.
        switch (getPlatformChanleId(base)) {
            case CommonSdkChanleId.UUCUN:
                UucunSdk.initContext(base);
                break;
            case CommonSdkChanleId.KaoPu:
                KaopuSdk.attachBaseContext(base);
                break;
            case CommonSdkChanleId.YouLong:
                YlSdkAdapter.appAttachBaseContext(base);
                break;
            default:
                break;
        }
    }

    /** Runs the chosen adapter's own Application hooks. */
    public void initGamesApi(Application application) {
        // Runs while the Application is being created, before initCommonSdk has built any adapter,
        // so these are static calls on the adapter classes rather than calls on channelSdk. Ids
        // not listed are ignored.
        switch (getPlatformChanleId(application)) {
            case CommonSdkChanleId.UUCUN:
                UucunSdk.initSdk(application);
                break;
            case CommonSdkChanleId.ANJUBAO:
                AjbChannel.initSdk(application);
                break;
            case CommonSdkChanleId.KaoPu:
                KaopuSdk.createProxy();
                break;
            case CommonSdkChanleId.YouLong:
                YlSdkAdapter.appOnCreate(application);
                break;
            case CommonSdkChanleId.ShouMeng:
                ShouMengSdkAdapter.initApplication(application);
                break;
            case CommonSdkChanleId.CC_SDK:
                CcpayChannel.initApplication(application);
                break;
            default:
                break;
        }
    }

    /**
     * Call this before the other forwarding methods, since they all act on the adapter picked
     * here. Calling it again discards the earlier adapter and picks a new one from the same
     * manifest id.
     */
    public void initCommonSdk(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack) {
        // Stored first, so the field is set even when no case matches and the method returns
        // early.
        this.callBack = callBack;
        CallbackUtil.getInstance();
        int platformId = getPlatformChanleId(activity);
        // Each case builds a fresh adapter instance. Nothing else in this class depends on the
        // order of the cases, because an id can match only one constant.
        switch (platformId) {
            case CommonSdkChanleId.KKK:
                channelSdk = new ThreeKSdk();
                break;
            case CommonSdkChanleId.LieBao:
                channelSdk = new LBSdkAdapter();
                break;
            case CommonSdkChanleId.DianDian:
                channelSdk = new DiandianSdk();
                break;
            case CommonSdkChanleId.MoLi:
                channelSdk = new MoliSdkChannel();
                break;
            case CommonSdkChanleId.HUAWEI:
                channelSdk = new HuaweiSdkAdapter();
                break;
            case CommonSdkChanleId.JRTT:
                channelSdk = new JrttSdk();
                break;
            case CommonSdkChanleId.LEDI:
                channelSdk = new LediSdkAdapter();
                break;
            case CommonSdkChanleId.GAME_37:
                channelSdk = new SqwanSdkAdapter();
                break;
            case CommonSdkChanleId.UUCUN:
                channelSdk = new UucunSdk();
                break;
            case CommonSdkChanleId.MUZHI:
                channelSdk = new ZtySdkChannel();
                break;
            case CommonSdkChanleId.AnQu:
                channelSdk = new AnquSdk();
                break;
            case CommonSdkChanleId.ll:
                channelSdk = new LlSdkAdapter();
                break;
            case CommonSdkChanleId.YOUKU:
                channelSdk = new YoukuSdk();
                break;
            case CommonSdkChanleId.ANJUBAO:
                channelSdk = new AjbChannel();
                break;
            case CommonSdkChanleId.CAOHUA:
                channelSdk = new ChSdk();
                break;
            case CommonSdkChanleId.GaoShouYou:
                channelSdk = new GsySdkAdapter();
                break;
            case CommonSdkChanleId.GAME3G:
                channelSdk = new JiubangSdkAdapter();
                break;
            case CommonSdkChanleId.SDK_07073:
                channelSdk = new SY07073Channel();
                break;
            case CommonSdkChanleId.YOUZISDK:
                channelSdk = new YouZiSdkAdapter();
                break;
            case CommonSdkChanleId.YSDK:
                channelSdk = new YsdkActivityDelegate();
                break;
            case CommonSdkChanleId.QIHU360:
                channelSdk = new QihooSdkAdapter();
                break;
            case CommonSdkChanleId.M360_SOCIAL_DATA:
                channelSdk = new QihooLoginPlugin();
                break;
            case CommonSdkChanleId.BAINA:
                channelSdk = new BnChannel();
                break;
            case CommonSdkChanleId.BenShouJi:
                channelSdk = new BsjSdkAdapter();
                break;
            case CommonSdkChanleId.DANGLE:
                channelSdk = new DangleSdk();
                break;
            case CommonSdkChanleId.SDK4399:
                channelSdk = new OperateSdkImpl();
                break;
            case CommonSdkChanleId.OPPO:
                channelSdk = new OppoSdkAdapter();
                break;
            case CommonSdkChanleId.YOUMI:
                channelSdk = new UmipayAdapter();
                break;
            case CommonSdkChanleId.WANDOUJIA:
                channelSdk = new WandouChannel();
                break;
            case CommonSdkChanleId.KUGOU:
                channelSdk = new KugouSdk();
                break;
            case CommonSdkChanleId.ribao:
                channelSdk = new HiyouAdapter();
                break;
            case CommonSdkChanleId.KaoPu:
                channelSdk = new KaopuSdk();
                break;
            case CommonSdkChanleId.YouLong:
                channelSdk = new YlSdkAdapter();
                break;
            case CommonSdkChanleId.ANZHI:
                channelSdk = new AnzhiChannel();
                break;
            case CommonSdkChanleId.qianbao:
                channelSdk = new QbaoSdkAdapter();
                break;
            case CommonSdkChanleId.LinYou:
                channelSdk = new SandglassAdapter();
                break;
            case CommonSdkChanleId.VIVO:
                channelSdk = new VivoChannel();
                break;
            case CommonSdkChanleId.SDK65:
                channelSdk = new Pay65Sdk();
                break;
            case CommonSdkChanleId.QMYX:
                channelSdk = new QmyxSdk();
                break;
            case CommonSdkChanleId.KuaiYong:
                channelSdk = new AnGuoSdkAdapter();
                break;
            case CommonSdkChanleId.DDLE:
                channelSdk = new DdleSdk();
                break;
            case CommonSdkChanleId.BAIDU:
                channelSdk = new DuokuChannel();
                break;
            case CommonSdkChanleId.huasuo:
                channelSdk = new HuasuoSdkAdapter();
                break;
            case CommonSdkChanleId.HTC:
                channelSdk = new JoloAdapter();
                break;
            case CommonSdkChanleId.LENOVO:
                channelSdk = new LenovoSdk();
                break;
            case CommonSdkChanleId.MGuo:
                channelSdk = new MangoSdkAdapter();
                break;
            case CommonSdkChanleId.SINA:
                channelSdk = new SinaSdkAdapter();
                break;
            case CommonSdkChanleId.LinYouYJ:
                channelSdk = new SnowFishChannelSdk();
                break;
            case CommonSdkChanleId.Samsung_AIBEI:
                channelSdk = new SamsungSdkAdapter();
                break;
            case CommonSdkChanleId.DIYIQU_AB:
                channelSdk = new DiyiquSdkImpl();
                break;
            case CommonSdkChanleId.ZhuoYi:
                channelSdk = new ZhuoyouSdk();
                break;
            case CommonSdkChanleId.ANFAN:
                channelSdk = new AnFengSdk();
                break;
            case CommonSdkChanleId.DianDianLeGou:
                channelSdk = new DdlgSdk();
                break;
            case CommonSdkChanleId.LEWAN:
                channelSdk = new LewanSdkImpl();
                break;
            case CommonSdkChanleId.MOMO:
                channelSdk = new MoMoSdkAdapter();
                break;
            case CommonSdkChanleId.ShouMeng:
                channelSdk = new ShouMengSdkAdapter();
                break;
            case CommonSdkChanleId.CC_SDK:
                channelSdk = new CcpayChannel();
                break;
            case CommonSdkChanleId.DOUDOU:
                channelSdk = new DoudouSdkImpl();
                break;
            case CommonSdkChanleId.JIFENG:
                channelSdk = new GfanSdk();
                break;
            case CommonSdkChanleId.JDKJ:
                channelSdk = new JdSdk();
                break;
            case CommonSdkChanleId.GS:
                channelSdk = new GuangSuAdapter();
                break;
            case CommonSdkChanleId.Mzw:
                channelSdk = new MuzhiwanSdkAdapter();
                break;
            case CommonSdkChanleId.QMZS:
                channelSdk = new QmzsSdk();
                break;
            case CommonSdkChanleId.UC:
                channelSdk = new UcSdk();
                break;
            case CommonSdkChanleId.ZENGAME:
                channelSdk = new ZenPlatformManager();
                break;
            // An id with no case clears any earlier adapter, so the forwarding methods go quiet.
            // For example, a manifest value of 9999 with no matching constant reports "no channel
            // adapter for platform id 9999" with code -1.
            default:
                channelSdk = null;
                callBack.initOnFinish("no channel adapter for platform id " + platformId, -1);
                // Returning here keeps init from being called on the null adapter.
                return;
        }
        // Init's outcome reaches the game through the callback passed along here. This manager
        // does not wait for it, so the game is responsible for holding back login until the
        // callback reports.
        channelSdk.init(activity, initInfo, callBack);
    }

    /**
     * Before initCommonSdk sets an adapter, or after an unknown id, the login request is silently
     * dropped.
     */
    public void showLoginView(Activity activity, CommonSdkLoginInfo loginInfo) {
        if (channelSdk != null) {
            channelSdk.login(activity, loginInfo);
        }
    }

    /**
     * Account switching goes to the same adapter and is dropped in the same way when there is
     * none.
     */
    public void showReLogionView(Activity activity, CommonSdkLoginInfo loginInfo) {
        if (channelSdk != null) {
            channelSdk.switchAccount(activity, loginInfo);
        }
    }

    /**
     * Asks the platform server for an order id on a worker thread, then pays on the main thread;
     * no order id ends the charge with -2.
     */
    public void showChargeView(final Activity activity, final CommonSdkChargeInfo chargeInfo) {
        // Captured once so the worker step and the main-thread step use the same adapter, even if
        // initCommonSdk replaces channelSdk in the meantime.
        final ChannelSdk sdk = channelSdk;
        if (sdk == null) {
            // With no adapter there is no order request and no pay callback at all, so the game
            // hears nothing back.
            return;
        }
        // Order creation runs on the executor, off the main thread. Its result is then posted back
        // with runOnUiThread, so pay and the failure callback both run on the main thread.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                final String orderId = sdk.createOrder(chargeInfo, activity);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The literal text "null" counts the same as an empty or null id. A reply
                        // of "null" therefore ends the charge with -2 instead of calling pay.
                        if (TextUtils.isEmpty(orderId) || "null".equals(orderId)) {
                            CallbackUtil.payResult(callBack, -2);
                        } else {
                            // The id is written into the caller's charge info before pay, so the
                            // adapter reads the order id from the object it is given.
                            chargeInfo.setOrderId(orderId);
                            sdk.pay(activity, chargeInfo);
                        }
                    }
                });
            }
        });
    }

    /**
     * Generic role-data submission, and the fallback that both role methods below use for channels
     * without a dedicated hook.
     */
    public void sendExtendData(Activity activity, CommonSdkExtendData extendData) {
        if (channelSdk != null) {
            channelSdk.submitExtendData(activity, extendData);
        }
    }

    /**
     * Four adapter classes get a dedicated role-creation call. Any other adapter, or a null one,
     * falls through to sendExtendData, whose null check makes the null case do nothing.
     */
    public void sendExtendDataRoleCreate(Activity activity, CommonSdkExtendData extendData) {
        if (channelSdk instanceof SqwanSdkAdapter) {
            SqwanSdkAdapter.createRole(activity, extendData);
        } else if (channelSdk instanceof SandglassAdapter) {
            SandglassAdapter.createRole(activity, extendData);
        } else if (channelSdk instanceof VivoChannel) {
            VivoChannel.createRole(activity, extendData);
        } else if (channelSdk instanceof UcSdk) {
            // UC uses the same submitRoleInfo call for creation and level-up, so both events send
            // it the current role data.
            UcSdk.submitRoleInfo(activity, extendData);
        } else {
            sendExtendData(activity, extendData);
        }
    }

    /**
     * Works like the creation method: five adapter classes get a level-up hook, and everything
     * else, null included, goes through sendExtendData.
     */
    public void sendExtendDataRoleLevelUp(Activity activity, CommonSdkExtendData extendData) {
        if (channelSdk instanceof LBSdkAdapter) {
            LBSdkAdapter.submitLevelUp(activity, extendData);
        } else if (channelSdk instanceof ChSdk) {
            ChSdk.upLevel(activity, extendData);
        } else if (channelSdk instanceof SandglassAdapter) {
            SandglassAdapter.upgradeRole(activity, extendData);
        } else if (channelSdk instanceof VivoChannel) {
            VivoChannel.updateRole(activity, extendData);
        } else if (channelSdk instanceof UcSdk) {
            UcSdk.submitRoleInfo(activity, extendData);
        } else {
            sendExtendData(activity, extendData);
        }
    }

    /**
     * The visibility flag goes to the adapter unchanged; before init it is ignored.
     */
    public void setFlowView(Activity activity, boolean visible) {
        if (channelSdk != null) {
            channelSdk.setFlowView(activity, visible);
        }
    }

    /** True when the adapter shows its own exit dialog and answers exitViewOnFinish. */
    public boolean exit(Activity activity) {
        // Returns false when there is no adapter, which leaves the game to handle exiting itself.
        return channelSdk != null && channelSdk.exit(activity);
    }

    /** An activity the channel's SDK started for a result has answered. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // instanceof is false for null, so before init, or for any channel not listed, the result
        // is dropped. The else-if chain means at most one handler runs.
        if (channelSdk instanceof AjbChannel) {
            AjbChannel.onActivityResult(requestCode, resultCode, data);
        } else if (channelSdk instanceof YsdkActivityDelegate) {
            YsdkActivityDelegate.onActivityResult(requestCode, resultCode, data);
        } else if (channelSdk instanceof LBSdkAdapter) {
            LBSdkAdapter.onActivityResult(requestCode, resultCode, data);
        } else if (channelSdk instanceof JrttSdk) {
            JrttSdk.handleActivityResult(requestCode, resultCode, data);
        } else if (channelSdk instanceof SqwanSdkAdapter) {
            SqwanSdkAdapter.activityResult(requestCode, resultCode, data);
        } else if (channelSdk instanceof KaopuSdk) {
            KaopuSdk.handleActivityResult(requestCode, resultCode, data);
        } else if (channelSdk instanceof YlSdkAdapter) {
            YlSdkAdapter.onActivityResult(requestCode, resultCode, data);
        } else if (channelSdk instanceof SandglassAdapter) {
            SandglassAdapter.onActivityResult(requestCode, resultCode, data);
        } else if (channelSdk instanceof AnGuoSdkAdapter) {
            AnGuoSdkAdapter.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** The game activity's lifecycle, for the channels whose SDK follows it. */
    public void onStart(Activity activity) {
        // Like the other lifecycle methods below, this hands the event to a fixed set of adapter
        // classes through static methods, and all other adapters ignore it. Each event has its own
        // set, so a channel that needs an event must appear in that event's method.
        if (channelSdk instanceof YsdkActivityDelegate) {
            YsdkActivityDelegate.onStart();
        } else if (channelSdk instanceof LBSdkAdapter) {
            LBSdkAdapter.onStart();
        } else if (channelSdk instanceof KaopuSdk) {
            KaopuSdk.startSdk(activity);
        } else if (channelSdk instanceof YlSdkAdapter) {
            YlSdkAdapter.onStart();
        } else if (channelSdk instanceof AnzhiChannel) {
            AnzhiChannel.onStart(activity);
        } else if (channelSdk instanceof SandglassAdapter) {
            SandglassAdapter.onStart(activity);
        }
    }

    /**
     * Restart reaches LieBao, Kaopu, YouLong, Sandglass and AnGuo only; YSDK, which gets start and
     * stop, gets no restart.
     */
    public void onRestart(Activity activity) {
        if (channelSdk instanceof LBSdkAdapter) {
            LBSdkAdapter.onRestart();
        } else if (channelSdk instanceof KaopuSdk) {
            KaopuSdk.restartSdk(activity);
        } else if (channelSdk instanceof YlSdkAdapter) {
            YlSdkAdapter.onRestart();
        } else if (channelSdk instanceof SandglassAdapter) {
            SandglassAdapter.onRestart(activity);
        } else if (channelSdk instanceof AnGuoSdkAdapter) {
            AnGuoSdkAdapter.onRestart();
        }
    }

    /**
     * Jrtt and Sqwan are listed for resume and pause but not for start, so they see only these
     * foreground changes.
     */
    public void onResume(Activity activity) {
        if (channelSdk instanceof YsdkActivityDelegate) {
            YsdkActivityDelegate.onResume(activity);
        } else if (channelSdk instanceof LBSdkAdapter) {
            LBSdkAdapter.onResume();
        } else if (channelSdk instanceof JrttSdk) {
            JrttSdk.resumeGame();
        } else if (channelSdk instanceof SqwanSdkAdapter) {
            SqwanSdkAdapter.resume();
        } else if (channelSdk instanceof KaopuSdk) {
            KaopuSdk.resumeSdk(activity);
        } else if (channelSdk instanceof SandglassAdapter) {
            SandglassAdapter.onResume(activity);
        }
    }

    /**
     * Pause covers the same classes as resume except LieBao, plus AnGuo, which has no resume hook
     * here.
     */
    public void onPause(Activity activity) {
        if (channelSdk instanceof YsdkActivityDelegate) {
            YsdkActivityDelegate.onPause(activity);
        } else if (channelSdk instanceof JrttSdk) {
            JrttSdk.pauseGame();
        } else if (channelSdk instanceof SqwanSdkAdapter) {
            SqwanSdkAdapter.pause();
        } else if (channelSdk instanceof KaopuSdk) {
            KaopuSdk.pauseSdk(activity);
        } else if (channelSdk instanceof SandglassAdapter) {
            SandglassAdapter.onPause(activity);
        } else if (channelSdk instanceof AnGuoSdkAdapter) {
            AnGuoSdkAdapter.onPause();
        }
    }

    /**
     * Stop has the widest set of the lifecycle events. It is the only one that reaches
     * SnowFishChannelSdk, whose helper is stopped with the activity.
     */
    public void onStop(Activity activity) {
        if (channelSdk instanceof YsdkActivityDelegate) {
            YsdkActivityDelegate.onStop();
        } else if (channelSdk instanceof LBSdkAdapter) {
            LBSdkAdapter.onStop();
        } else if (channelSdk instanceof SqwanSdkAdapter) {
            SqwanSdkAdapter.stop();
        } else if (channelSdk instanceof KaopuSdk) {
            KaopuSdk.stopSdk(activity);
        } else if (channelSdk instanceof YlSdkAdapter) {
            YlSdkAdapter.onStop();
        } else if (channelSdk instanceof AnzhiChannel) {
            AnzhiChannel.onStop(activity);
        } else if (channelSdk instanceof SandglassAdapter) {
            SandglassAdapter.onStop(activity);
        } else if (channelSdk instanceof AnGuoSdkAdapter) {
            AnGuoSdkAdapter.onStop();
        } else if (channelSdk instanceof SnowFishChannelSdk) {
            SnowFishChannelSdk.stopHelper(activity);
        }
    }

    /**
     * Only the intent is forwarded, without the activity; channels not listed drop it.
     */
    public void onNewIntent(Intent intent) {
        if (channelSdk instanceof YsdkActivityDelegate) {
            YsdkActivityDelegate.onNewIntent(intent);
        } else if (channelSdk instanceof LBSdkAdapter) {
            LBSdkAdapter.onNewIntent(intent);
        } else if (channelSdk instanceof SqwanSdkAdapter) {
            SqwanSdkAdapter.newIntent(intent);
        } else if (channelSdk instanceof KaopuSdk) {
            KaopuSdk.handleNewIntent(intent);
        } else if (channelSdk instanceof YlSdkAdapter) {
            YlSdkAdapter.onNewIntent(intent);
        } else if (channelSdk instanceof AnzhiChannel) {
            AnzhiChannel.onNewIntent(intent);
        } else if (channelSdk instanceof SandglassAdapter) {
            SandglassAdapter.onNewIntent(intent);
        } else if (channelSdk instanceof AnGuoSdkAdapter) {
            AnGuoSdkAdapter.onNewIntent(intent);
        }
    }

    /**
     * The only lifecycle event sent through the ChannelSdk interface, so every adapter receives
     * it. channelSdk is kept afterwards, so calls made after destroy still reach the same adapter.
     */
    public void onDestroy(Activity activity) {
        if (channelSdk != null) {
            channelSdk.onDestroy(activity);
        }
    }
}
