package cn.draritro.commonsdk.channel;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Message;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.util.DialogUtil;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.SignUtil;
import cn.draritro.commonsdk.util.ToastUtil;

import org.json.JSONObject;

class AccountVerifyTask extends AsyncTask {
    final SY07073Channel channel;

    public AccountVerifyTask(SY07073Channel sy07073Channel) {
        this.channel = sy07073Channel;
    }

    protected String doVerify(Void... voidArr) {
        String str;
        try {
            new Thread(new DelayedDismissTask(this)).start();
            String str2 = "http://sdk.07073sy.com/index.php/User/v4";
            String sign = SignUtil.sign("pid=" + SY07073Channel.getPid(this.channel) + "&token=" + SY07073Channel.getProductDesc(this.channel) + "&username=" + SY07073Channel.getProductName(this.channel) + SY07073Channel.getUserId(this.channel));
            str = ApiClient.getInstance(SY07073Channel.getActivity(this.channel)).verifyLogin(str2, SY07073Channel.getProductName(this.channel), SY07073Channel.getProductDesc(this.channel), SY07073Channel.getPid(this.channel) + "", sign);
        } catch (Exception e) {
            e.printStackTrace();
            str = null;
        }
        return str;
    }

    protected void onVerifyResult(String str) {
        super.onPostExecute(str);
        if (SY07073Channel.getDialog(this.channel) != null && SY07073Channel.getDialog(this.channel).isShowing()) {
            SY07073Channel.getDialog(this.channel).cancel();
        }
        Message message = new Message();
        message.obj = "err";
        if (str == null) {
            SY07073Channel.getHandler(this.channel).sendMessage(message);
            ToastUtil.show(SY07073Channel.getActivity(this.channel), "验证失败，请重新登陆");
            return;
        }
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.getInt("state") != 1) {
                LogUtil.log("账号验证结束：失败");
                SY07073Channel.getHandler(this.channel).sendMessage(message);
                return;
            }
            SY07073Channel.userId = jSONObject.getJSONObject("data").getInt("uid") + "";
            LogUtil.log("账号验证结束：成功");
            message.obj = "ok";
            SY07073Channel.getHandler(this.channel).sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show(SY07073Channel.getActivity(this.channel), "验证失败，请重新登陆");
        }
    }

    @Override
    protected Object doInBackground(Object[] objArr) {
        return doVerify((Void[]) objArr);
    }

    @Override
    protected void onPostExecute(Object obj) {
        onVerifyResult((String) obj);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        SY07073Channel target = this.channel;
        Dialog dialog = DialogUtil.showProgress(SY07073Channel.getActivity(this.channel), "账号验证", "正在请求服务器验证...", new VerifyCancelListener(this));
        target.dialog = dialog;
    }
}
