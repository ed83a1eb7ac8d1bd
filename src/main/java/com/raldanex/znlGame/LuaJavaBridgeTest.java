/*
 * Static helper methods that turn requests from game script code into Android work. Most of them
 * post a numbered Message to the running AppActivity's myHandler, sometimes carrying a URL or an
 * SDK data object, and leave the handling to that handler. Others start intents, parse JSON into
 * charge or role data, create or delete folders on external storage, or compute an MD5 hex string.
 * Nearly all of them depend on AppActivity.getInstance() returning the live activity. Results are
 * reported as booleans or strings instead of thrown exceptions where a try block surrounds the
 * work.
 */
package com.raldanex.znlGame;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.draritro.commonsdk.CommonSdkManger;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lua.AppActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class LuaJavaBridgeTest {

	// 关闭应用
	public static boolean exitApp() {
		// Message code 15 carries no payload; the handler decides what closing the app means, and
		// this method returns true as soon as the message is queued.
		AppActivity.getInstance().myHandler.sendEmptyMessage(15);
		return true;
	}

	// 在android调用系统提供给我们的请求去进行分享给好友
	public static boolean shardApp(final String msg) {
		try {
			final AppActivity activity = AppActivity.getInstance();
			// The share dialog is built inside runOnUiThread so it is created on the UI thread. An
			// exception thrown inside run() happens later on that thread and is not caught here.
			// The outer catch only covers getting the activity and posting the runnable.
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					AndroidShare share = new AndroidShare(activity,msg,"");
					share.show();
				}
			});
		} catch (Exception e) {
			return false;
		}
		return true;
	}

	// 跳转浏览器并加载传进来的URl
	public static boolean openURL(String url) {
		AppActivity context = AppActivity.getInstance();
		// This is an implicit VIEW intent, so the system picks an app for the URL. The exception
		// raised when no app can handle it is not caught and reaches the caller instead of a false
		// result.
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		context.startActivity(i);
		return true;
	}

	// 更新应用。
	public static boolean updateApp() {
		AppActivity context = AppActivity.getInstance();
		// An explicit intent for AppActivity itself, so the activity is simply started again; no
		// download or version check happens here.
		Intent intent = new Intent();
		intent.setClass(context, AppActivity.class);
		context.startActivity(intent);
		return true;
	}

	// 重新启动应用，暂无操作
	public static void restartApplication(final String paramString) {
	}

	// lua调用java测试代码
	public static int addTwoNumbers(int a, int b) {
		int sum = a + b;
		return sum;
	}

	// 记录一条崩溃日志，并重新启动主界面
	public static void onNativeCrashed() {
		try {
			// The exception is created and caught immediately, so that only its message is logged
			// under the tag "game" before AppActivity is started again.
			throw new RuntimeException(
					"crashed here (native trace should follow after the Java trace)");
		} catch (Exception ex) {
			String str = ex.getMessage();
			Log.e("game", str);

			AppActivity context = AppActivity.getInstance();
			Intent intent = new Intent();
			intent.setClass(context, AppActivity.class);
			context.startActivity(intent);

		}
	}

	// 读取输入流的全部内容，按行拼接
	private static String readAllOf(InputStream s) throws IOException {
		// Uses an 8096-char buffer. Every line gets a "\n" appended, so the result always ends
		// with a newline unless the stream is empty. Any original "\r\n" endings come back as
		// "\n".
		BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(s), 8096);
		StringBuilder log = new StringBuilder();
		String line;
		while ((line = bufferedReader.readLine()) != null) {
			log.append(line);
			log.append("\n");
		}
		return log.toString();
	}

	// 游戏加载完成
	public static boolean loadGameComplete() {
		AppActivity.getInstance().myHandler.sendEmptyMessage(12);
		return true;
	}

	// 获取手机类型，适配做准备
	public static String getPhoneInfo() {
		return AppActivity.getInstance().getSelfPhoneInfo();
	}

	/** 隐藏百度识别数字的框框 */
	public static boolean hideBaiduASRDigitalDialog() {
		boolean isSuccess = true;
		try {
			// The message codes sent from this class (4, 5, 6, 7, 10, 1, 2, 12, 13, 14, 15, 16)
			// each mean whatever myHandler does with them. The result is false only if getting the
			// activity or queuing the message throws.
			Message msg = new Message();
			msg.what = 16;
			AppActivity.getInstance().myHandler.sendMessage(msg);
		} catch (Exception e) {
			isSuccess = false;
		}
		return isSuccess;
	}

	/** 百度识别数字 */
	public static boolean showBaiduASRDigitalDialog() {
		boolean isSuccess = true;
		try {
			Message msg = new Message();
			msg.what = 14;
			AppActivity.getInstance().myHandler.sendMessage(msg);
		} catch (Exception e) {
			isSuccess = false;
		}
		return isSuccess;
	}

	/** 显示自己写的H5 WebView */
	public static boolean showWebHtmlView(String url) {
		boolean isSuccess = true;
		try {
			Message msg = new Message();
			msg.what = 13;
			// The URL travels as msg.obj, so the handler must cast it back to String.
			msg.obj = url;
			AppActivity.getInstance().myHandler.sendMessage(msg);
		} catch (Exception e) {
			isSuccess = false;
		}
		return isSuccess;
	}

	/** 调用SDK充值，传一个json字符串进来 */
	public static boolean showChargeView(String json) {
		boolean isSuccess = true;
		try {
			AppActivity activity = AppActivity.getInstance();
			// This inner catch swallows JSON errors: a missing key or a non-numeric rate or amount
			// prints a stack trace, sends nothing, and still returns true. Only exceptions outside
			// the parsing, such as a missing activity, reach the outer catch and give false.
			try {
				// 实例化json解析对象
				JSONObject jObject = new JSONObject(json);
				String productId = jObject.getString("productId");// 游戏产品ID
				String productName = jObject.getString("productName");// 游戏产品名字
				String callBackInfo = jObject.getString("callBackInfo");// sdk回调使用
				String callbackURL = jObject.getString("callbackURL");// 回调地址
				String roleId = jObject.getString("roleId"); // 角色ID
				String roleName = jObject.getString("roleName");// 角色名
				String serverId = jObject.getString("serverId");// 服务器id
				String serverName = jObject.getString("serverName");// 服务器名
				// JSONObject.getInt also accepts numeric strings, so "rate": "10" and "rate": 10
				// both parse.
				int rate = jObject.getInt("rate");
				int amount = jObject.getInt("amount");
				String lastMoney = jObject.getString("lastMoney");
				String vipLevel = jObject.getString("vipLevel");
				String sociaty = jObject.getString("sociaty");
				String roleLevel = jObject.getString("roleLevel");

				CommonSdkChargeInfo chargeInfo = new CommonSdkChargeInfo();
				chargeInfo.setAmount(amount);
				chargeInfo.setServerId(serverId);
				chargeInfo.setRoleId(roleId);
				chargeInfo.setRoleName(roleName);
				chargeInfo.setRate(rate);
				chargeInfo.setProductName(productName);
				chargeInfo.setServerName(serverName);
				chargeInfo.setCallBackInfo(callBackInfo);// sdk回调使用
				chargeInfo.setProductId(productId);
				chargeInfo.setCallbackURL(callbackURL); // 回调地址
				chargeInfo.setLastMoney(lastMoney);
				chargeInfo.setRoleLevel(roleLevel);
				chargeInfo.setSociaty(sociaty);
				chargeInfo.setVipLevel(vipLevel);
				// The description is filled with the product name, since the JSON has no separate
				// description field.
				chargeInfo.setDes(productName);

				Log.e("znl", json);

				Message msg = new Message();
				msg.what = 4;
				msg.obj = chargeInfo;

				Handler handler = activity.myHandler;
				handler.sendMessage(msg);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			isSuccess = false;
		}
		return isSuccess;
	}

	/** 显示sdk不带切换账号的登录界面 */
	public static boolean showLoginView() {
		boolean isSuccess = true;
		try {
			AppActivity activity = AppActivity.getInstance();
			Message msg = new Message();
			msg.what = 10;
			// Code 10 is queued before code 1. A handler processes messages sent at the same
			// moment in the order they were sent, so 10 is handled first. showReLogionView uses
			// the same order with code 2 instead of 1.
			activity.myHandler.sendMessage(msg);

			activity.myHandler.sendEmptyMessage(1);
		} catch (Exception e) {
			isSuccess = false;
		}
		return isSuccess;
	}

	/** 显示sdk带切换账号的登录界面 */
	public static boolean showReLogionView() {
		boolean isSuccess = true;
		try {
			AppActivity activity = AppActivity.getInstance();
			Message msg = new Message();
			msg.what = 10;
			activity.myHandler.sendMessage(msg);

			activity.myHandler.sendEmptyMessage(2);
		} catch (Exception e) {
			isSuccess = false;
		}
		return isSuccess;
	}

	/** sdk登出，暂无操作 */
	public static boolean sdkLogOut() {
		return true;
	}

	/** 获取sd卡的路径 */
	public static String getSDPath() {
		String flieName = "";
		try {
			File sdDir = null;
			String sdCardExist = Environment.getExternalStorageState();
			// When storage is not mounted, sdDir stays null. The toString call below then throws,
			// and the empty catch makes the method return "".
			if (sdCardExist.equals(Environment.MEDIA_MOUNTED)) {// 判断sd卡是否存在
				sdDir = Environment.getExternalStorageDirectory();// 获取根目录
			}
			int platformChanleId = CommonSdkManger.getInstance()
					.getPlatformChanleId(AppActivity.getContext());
			// For example, channel id 3 gives "<storage root>/kkk3". The result of isFolderExists
			// is ignored, so the path is returned even if the folder could not be made.
			flieName = sdDir.toString() + "/" + "kkk" + platformChanleId;

			isFolderExists(flieName);
		} catch (Exception e) {
		}
		return flieName;
	}

	/**
	 * 判断文件夹是否存在,如果不存在则判断是否创建成功
	 * 
	 * @param strFolder 文件夹路径
	 * @return 是否存在 true:存在 false:不存在
	 */
	public static boolean isFolderExists(String strFolder) {
		boolean flag = true;
		try {
			File file = new File(strFolder);
			// 判断文件夹是否存在,如果不存在则创建文件夹
			if (!file.exists()) {
				if (file.mkdir()) {
					flag = true;
				} else {
					flag = false;
				}
			}
		} catch (Exception e) {
			flag = false;
		}
		return flag;
	}

	/** 递归删除目录下的所有文件及子目录下所有文件 */
	public static void delete(File file) {
		// Files are removed at once. A directory's children are removed first, because File.delete
		// fails on a non-empty directory. listFiles returns null when the directory cannot be
		// read; that case just tries to delete the directory itself.
		if (file.isFile()) {
			file.delete();
			return;
		}

		if (file.isDirectory()) {
			File[] childFiles = file.listFiles();
			if (childFiles == null || childFiles.length == 0) {
				file.delete();
				return;
			}

			for (int i = 0; i < childFiles.length; i++) {
				delete(childFiles[i]);
			}
			file.delete();
		}
	}

	/** 删除文件夹 */
	public static boolean deleteFolder(String strFolder) {
		boolean flag = true;
		try {
			File file = new File(strFolder);
			// A path that does not exist counts as success. File.delete reports failure through
			// its return value, which delete ignores, so false comes only from an exception.
			if (file.exists()) {
				delete(file);
			}
		} catch (Exception e) {
			flag = false;
		}
		return flag;
	}

	/** SDK是否初始化完成 */
	public static boolean isInitSDKFinish() {
		return ZnlSdkManger.getInstance().isInitSDKFinish();
	}

	/** 发送扩展消息 初始化扩展信息 */
	public static boolean initSDKExtendData(String json) {
		boolean isSuccess = true;
		AppActivity activity = AppActivity.getInstance();

		// isSuccess is never set to false, so this method always returns true, even when parsing
		// fails and no message is sent. The two methods below behave the same way.
		try {
			// 实例化json解析对象
			JSONObject jObject = new JSONObject(json);
			String roleId = jObject.getString("roleId"); // 角色ID
			String roleName = jObject.getString("roleName");// 角色名
			String roleLevel = jObject.getString("roleLevel"); // 角色等级
			String serverId = jObject.getString("serverId");// 服务器id
			String serverName = jObject.getString("serverName");// 服务器名称
			String vipLevel = jObject.getString("vipLevel"); // vip等级
			String userMoney = jObject.getString("userMoney"); // 角色拥有货币
			int serverTime = jObject.getInt("serverTime"); // 所在服务器的时间

			// 扩展数据提交
			CommonSdkExtendData extendData = new CommonSdkExtendData();
			extendData.setRoleId(roleId);
			extendData.setRoleName(roleName);
			extendData.setRoleLevel(roleLevel);
			extendData.setServceId(serverId);
			extendData.setServceName(serverName);
			extendData.setVipLevel(vipLevel);
			extendData.setUserMoney(userMoney);
			// The integer server time becomes its decimal string, e.g. 1700 gives "1700"; this
			// method stores it as the role's creation time.
			String serverTimeStr = serverTime + "";
			extendData.setRoleCTime(serverTimeStr);

			Message msg = new Message();
			msg.what = 5;
			msg.obj = extendData;
			Handler handler = activity.myHandler;
			handler.sendMessage(msg);

		} catch (Exception e) {
		}
		return isSuccess;
	}

	/** 发送扩展消息 创建角色数据 */
	public static boolean sendSDKExtendDataRoleCreate(String json) {

		boolean isSuccess = true;
		AppActivity activity = AppActivity.getInstance();
		try {
			// 实例化json解析对象
			JSONObject jObject = new JSONObject(json);
			String roleId = jObject.getString("roleId"); // 角色ID
			String roleName = jObject.getString("roleName");// 角色名
			String roleLevel = jObject.getString("roleLevel"); // 角色等级
			String serverId = jObject.getString("serverId");// 服务器id
			String serverName = jObject.getString("serverName");// 服务器名称
			String vipLevel = jObject.getString("vipLevel"); // vip等级
			String userMoney = jObject.getString("userMoney"); // 角色拥有货币
			int serverTime = jObject.getInt("serverTime"); // 所在服务器的时间

			// 扩展数据提交
			CommonSdkExtendData extendData = new CommonSdkExtendData();
			extendData.setRoleId(roleId);
			extendData.setRoleName(roleName);
			extendData.setRoleLevel(roleLevel);
			extendData.setServceId(serverId);
			extendData.setServceName(serverName);
			extendData.setVipLevel(vipLevel);
			extendData.setUserMoney(userMoney);
			String serverTimeStr = serverTime + "";
			// Same payload as initSDKExtendData but sent with code 6, marking a newly created
			// role.
			extendData.setRoleCTime(serverTimeStr);

			Message msg = new Message();
			msg.what = 6;
			msg.obj = extendData;
			Handler handler = activity.myHandler;
			handler.sendMessage(msg);

		} catch (Exception e) {
		}
		return isSuccess;
	}

	/** 发送扩展消息 角色升级数据 */
	public static boolean sendSDKExtendDataRoleLevelUp(String json) {
		boolean isSuccess = true;
		AppActivity activity = AppActivity.getInstance();

		try {
			// 实例化json解析对象
			JSONObject jObject = new JSONObject(json);
			String roleId = jObject.getString("roleId"); // 角色ID
			String roleName = jObject.getString("roleName");// 角色名
			String roleLevel = jObject.getString("roleLevel"); // 角色等级
			String serverId = jObject.getString("serverId");// 服务器id
			String serverName = jObject.getString("serverName");// 服务器名称
			String vipLevel = jObject.getString("vipLevel"); // vip等级
			String userMoney = jObject.getString("userMoney"); // 角色拥有货币
			int serverTime = jObject.getInt("serverTime"); // 所在服务器的时间

			// 扩展数据提交
			CommonSdkExtendData extendData = new CommonSdkExtendData();
			extendData.setRoleId(roleId);
			extendData.setRoleName(roleName);
			extendData.setRoleLevel(roleLevel);
			extendData.setServceId(serverId);
			extendData.setServceName(serverName);
			extendData.setVipLevel(vipLevel);
			extendData.setUserMoney(userMoney);
			String serverTimeStr = serverTime + "";
			// Here the time is stored as the level-change time instead of the creation time, and
			// the message uses code 7.
			extendData.setRoleLevelMTime(serverTimeStr);
			Message msg = new Message();
			msg.what = 7;
			msg.obj = extendData;
			Handler handler = activity.myHandler;
			handler.sendMessage(msg);

		} catch (Exception e) {
		}
		return isSuccess;
	}

	/** 计算字符串的MD5，返回大写的16进制串 */
	public static String calcMD5(String str) {
		String MD5 = "";
		try {
			char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8',
					'9', 'A', 'B', 'C', 'D', 'E', 'F' };
			byte[] btInput = str.getBytes("utf-8");
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(btInput);
			byte[] md5Bytes = md.digest();
			int j = md5Bytes.length;
			char chars[] = new char[j * 2];
			int k = 0;
			for (byte byte0 : md5Bytes) {
				// byte0 is sign-extended to int before the shift, and & 0xf keeps only its high
				// nibble. For example, byte 0xAB (-85) gives 0xFFFFFFAB >>> 4 & 0xf = 0xA, so 'A',
				// and the next line gives 'B'. A 16-byte digest yields 32 characters.
				chars[k++] = hexDigits[byte0 >>> 4 & 0xf];
				chars[k++] = hexDigits[byte0 & 0xf];
			}
			MD5 = new String(chars);
		} catch (Exception e) {
			// Any failure returns "", including a null str, which throws on getBytes.
			return MD5;
		}
		return MD5;
	}

	/** 自定义事件记录，传入的参数使用#分隔，第一个参数为事件的ID，第二个为事件的类型，之后的以key-value进行分组 */
	public static boolean onEventTCAgent(String info) {
		boolean isSuccess = true;
		// For example, "buy#click#k1#v1#k2" splits into 5 parts. The loop runs only for i = 2
		// while i < 4, pairing k1 with v1; the unpaired k2 at the end is dropped. Fewer than 3
		// parts returns false without parsing.
		String[] strArray = info.split("#");
		if (strArray.length >= 3) {
			try {
				String obj = strArray[0];
				String activityName = strArray[1];
				Map<String, String> map = new HashMap<String, String>();
				int length = strArray.length;
				for (int i = 2; i < (length - 1); i = i + 2) {
					String key = strArray[i];
					String value = strArray[i + 1];
					map.put(key, value);
				}
				AppActivity.getInstance();
			} catch (Exception e) {
				isSuccess = false;
			}
		} else {
			isSuccess = false;
		}
		return isSuccess;
	}

}
