/*
 * Starts the channel SDK in onCreate, forwards each lifecycle event and activity result to
 * CommonSdkManger, and turns SDK work requested by message code into CommonSdkManger calls. The
 * activity passes itself as the SDK callback, so each xxxOnFinish method receives a result and
 * passes it to the Lua global function of the same name as JSON. The static instance lets other
 * code reach the activity and its myHandler.
 */
package org.cocos2dx.lua;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.draritro.commonsdk.CommonSdkManger;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;

import com.raldanex.znlGame.ZnlSdkManger;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The game activity: runs the engine, takes the Lua scripts' requests from LuaJavaBridgeTest
 * through myHandler and hands the channel layer's results back to Lua.
 */
public class AppActivity extends Cocos2dxActivity implements CommonSdkCallBack {
    /**
     * Set in onCreate and replaced by each new activity; null before the first one is created.
     */
    private static AppActivity instance;

    /**
     * Built once by showSpeechPopup and then reused; message 16 hides it.
     */
    private Dialog speechDialog;

    public static AppActivity getInstance() {
        return instance;
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * callers on other threads post here to reach the UI thread.
     */
    public Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            CommonSdkManger sdk = CommonSdkManger.getInstance();
            // Codes without a case, such as 3 or 8, are ignored; for codes 4 to 7 and 13 the
            // sender must put the matching type in msg.obj, or the cast throws.
            switch (msg.what) {
                // Each login request gets a fresh, empty login info.
                case 1:
                    sdk.showLoginView(AppActivity.this, new CommonSdkLoginInfo());
                    break;
                case 2:
                    sdk.showReLogionView(AppActivity.this, new CommonSdkLoginInfo());
                    break;
                case 4:
                    sdk.showChargeView(AppActivity.this, (CommonSdkChargeInfo) msg.obj);
                    break;
                case 5:
                    sdk.sendExtendData(AppActivity.this, (CommonSdkExtendData) msg.obj);
                    break;
                case 6:
                    sdk.sendExtendDataRoleCreate(AppActivity.this, (CommonSdkExtendData) msg.obj);
                    break;
                case 7:
                    sdk.sendExtendDataRoleLevelUp(AppActivity.this, (CommonSdkExtendData) msg.obj);
                    break;
                case 12:
                    sdk.setFlowView(AppActivity.this, true);
                    break;
                case 13:
                    new HtmlDialog(AppActivity.this, (String) msg.obj).show();
                    break;
                case 14:
                    showSpeechPopup();
                    break;
                // When the channel's exit returns false, the game's own confirmation dialog is
                // shown instead.
                case 15:
                    if (!sdk.exit(AppActivity.this)) {
                        showExitDialog();
                    }
                    break;
                case 16:
                    // The popup may never have been built, hence the null check.
                    if (speechDialog != null) {
                        speechDialog.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored before SDK init, so getInstance already returns this activity while init runs.
        instance = this;
        GameApplication.getInstance().addActivity(this);

        CommonSdkInitInfo initInfo = new CommonSdkInitInfo();
        initInfo.setLandScape(true);
        // This activity is both the host and the callback, so initOnFinish receives the result.
        CommonSdkManger.getInstance().initCommonSdk(this, initInfo, this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        CommonSdkManger.getInstance().onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        CommonSdkManger.getInstance().onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        CommonSdkManger.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        // In pause, stop and destroy the SDK hears the event before the framework does; in start,
        // restart and resume it hears it after.
        CommonSdkManger.getInstance().onPause(this);
        super.onPause();
    }

    @Override
    protected void onStop() {
        CommonSdkManger.getInstance().onStop(this);
        super.onStop();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        CommonSdkManger.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CommonSdkManger.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        CommonSdkManger.getInstance().onDestroy(this);
        super.onDestroy();
    }

    /** The phone info collected at launch, as JSON text, with the current push channel id. */
    public String getSelfPhoneInfo() {
        // Prefers the JSON cached at launch and asks ZnlSdkManger only when that is null; returns
        // "" when both are null.
        JSONObject info = GameApplication.getInstance().phoneInfoJson;
        if (info == null) {
            info = ZnlSdkManger.getInstance().getPhoneInfoJson(this);
        }
        if (info == null) {
            return "";
        }
        try {
            // put replaces any earlier pushChannelId; when info is the cached object, the key
            // stays on it for later calls.
            info.put("pushChannelId", ZnlSdkManger.getInstance().getPushChannelId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info.toString();
    }

    private void showSpeechPopup() {
        // The layout is found by resource name, on the first call only.
        if (speechDialog == null) {
            speechDialog = new Dialog(this);
            speechDialog.setContentView(ZnlSdkManger.getInstance().getLayoutResourceId(this, "bd_asr_popup_speech"));
        }
        speechDialog.show();
    }

    private void showExitDialog() {
        ZnlSdkManger res = ZnlSdkManger.getInstance();
        // All texts are resource ids looked up by name; Yes exits through GameApplication, and No
        // only closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle(res.getStringResourceId(this, "systemTitle"))
                .setMessage(res.getStringResourceId(this, "loadGameExit"))
                .setPositiveButton(res.getStringResourceId(this, "yes"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        GameApplication.getInstance().exit();
                    }
                })
                .setNegativeButton(res.getStringResourceId(this, "no"), null)
                .show();
    }

    /** Calls the Lua global function of that name with {"code":..,"msg":..}. */
    private void toLua(String function, String msg, int code) {
        // For example, toLua("chargeOnFinish", "paid", 0) calls Lua's chargeOnFinish with the text
        // {"code":0,"msg":"paid"}; a null msg leaves the msg key out, since org.json's put removes
        // a key whose value is null.
        JSONObject result = new JSONObject();
        try {
            result.put("code", code);
            result.put("msg", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(function, result.toString());
    }

    @Override
    public void initOnFinish(String msg, int code) {
        // Only code 0 marks the SDK as initialised; every code is still passed to Lua.
        if (code == 0) {
            ZnlSdkManger.getInstance().setInitSDKFinish(true);
        }
        toLua("initOnFinish", msg, code);
    }

    @Override
    public void loginOnFinish(String json, int code) {
        toLua("loginOnFinish", json, code);
    }

    @Override
    public void chargeOnFinish(String json, int code) {
        toLua("chargeOnFinish", json, code);
    }

    @Override
    public void exitViewOnFinish(String msg, int code) {
        toLua("exitViewOnFinish", msg, code);
        // Lua hears the result before GameApplication.exit runs on code 0.
        if (code == 0) {
            GameApplication.getInstance().exit();
        }
    }

    @Override
    public void ReloginOnFinish(String msg, int code) {
        toLua("ReloginOnFinish", msg, code);
    }

    @Override
    public void logoutOnFinish(String msg, int code) {
        toLua("logoutOnFinish", msg, code);
    }
}
