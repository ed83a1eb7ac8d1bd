/*
 * Checks a channel login against the server in the background. onPreExecute shows a cancellable
 * progress dialog, doVerify signs pid, token and username and sends them to the verify URL, and
 * onVerifyResult closes the dialog, stores the returned uid and posts "ok" or "err" to the
 * channel's handler. The task reads productName, productDesc, pid and the static userId from the
 * channel, so callers set these before execute.
 */
package cn.draritro.commonsdk.channel;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Message;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.util.DialogUtil;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.commonsdk.util.SignUtil;
import cn.draritro.commonsdk.util.ToastUtil;

import org.json.JSONObject;

class AccountVerifyTask extends AsyncTask {
    final SY07073Channel channel;

    public AccountVerifyTask(SY07073Channel sy07073Channel) {
        this.channel = sy07073Channel;
    }

    /**
     * Runs on the AsyncTask worker thread, not the UI thread.
     */
    protected String doVerify(Void... params) {
        String result;
        try {
            new Thread(new DialogAutoCancelTask(this)).start();
            String verifyUrl = "http://sdk.07073sy.com/index.php/User/v4";
            // The verify URL is a setting; the literal above stands when it is absent.
            String setting = PhoneInfoUtil.getString(this.channel.activity, "3KWAN_07073VerifyUrl");
            if (!setting.isEmpty()) {
                verifyUrl = setting;
            }
            // The signed text joins pid, productDesc as token and productName as username, then
            // appends userId with no separator.
            String sign = SignUtil.sign("pid=" + this.channel.pid + "&token=" + this.channel.productDesc + "&username=" + this.channel.productName + SY07073Channel.userId);
            result = ApiClient.getInstance(this.channel.activity).verifyLogin(verifyUrl, this.channel.productName, this.channel.productDesc, this.channel.pid + "", sign);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Runs on the UI thread after doVerify, so it can safely close the dialog and show toasts.
     */
    protected void onVerifyResult(String result) {
        super.onPostExecute(result);
        if (this.channel.dialog != null && this.channel.dialog.isShowing()) {
            this.channel.dialog.cancel();
        }
        // The message starts as "err" and changes to "ok" only after the uid has been stored.
        Message message = new Message();
        message.obj = "err";
        if (result == null) {
            this.channel.handler.sendMessage(message);
            ToastUtil.show(this.channel.activity, "验证失败，请重新登陆");
            return;
        }
        try {
            JSONObject json = new JSONObject(result);
            // A state other than 1 sends "err" without a toast.
            if (json.getInt("state") != 1) {
                LogUtil.log("账号验证结束：失败");
                this.channel.handler.sendMessage(message);
                return;
            }
            // userId is stored before "ok" is sent, because LoginResultHandler reads it when it
            // reports success.
            SY07073Channel.userId = json.getJSONObject("data").getInt("uid") + "";
            LogUtil.log("账号验证结束：成功");
            message.obj = "ok";
            this.channel.handler.sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show(this.channel.activity, "验证失败，请重新登陆");
        }
    }

    /**
     * The raw AsyncTask signature only bridges to doVerify and onVerifyResult.
     */
    @Override
    protected Object doInBackground(Object[] params) {
        return doVerify((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onVerifyResult((String) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        SY07073Channel target = this.channel;
        // The dialog is stored on the channel so onVerifyResult can close it; cancelling it stops
        // this task through VerifyCancelListener.
        Dialog dialog = DialogUtil.showProgressDialog(this.channel.activity, "账号验证", "正在请求服务器验证...", new VerifyCancelListener(this));
        target.dialog = dialog;
    }
}
