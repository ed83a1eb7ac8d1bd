/*
 * Gates the game launch on two background jobs that start together. One asks an update server for
 * the latest version code and download URL, and the other collects phone info through
 * ZnlSdkManger. Both worker threads report only by posting message codes to one Handler, which
 * updates the status views and launches the game through the stored CallBack once isCheckUpdate
 * and isGetPhoneInfo are both set. When the server version is higher than the installed
 * versionCode, the Handler starts a download thread that streams the APK to external storage and
 * then hands the file to the system installer. init must run before startCheck, since it binds the
 * views and reads the ids that the query uses.
 */
package com.raldanex.znlGame;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;

import org.apache.http.util.ByteArrayBuffer;
import org.cocos2dx.lua.GameApplication;
import org.json.JSONObject;

public class UpdateManager {

	private static UpdateManager _instance = null;
	private SparseArray<SparseArray<String>> platformInfos;
	private SparseIntArray platformVersion;
	/* 下载保存路径 */
	private String mSavePath;
	/* 记录进度条数量 */
	private int progress;
	/* 是否取消更新 */
	private boolean cancelUpdate=false;

	private Context mContext;
	private String apkName = "";
	private String updateUrl = "";
	private int serverVersion;
	private int curChaneId = 0;
	private int curPlatformId = 0;
	//更新文件大小
	private int apkSize = 0;
	//当前大小
	private int curDowningSize = 0;
	/**
	 * Base URL of the version service; init replaces it when the manifest meta-data supplies one.
	 */
	private String urlHead = "http://203.0.113.10/gcol/";

	private boolean isGetPhoneInfo = false;
	/**
	 * Set only when the server answered and no update is needed, so while an update is pending the
	 * game is never launched.
	 */
	private boolean isCheckUpdate = false;
	/**
	 * True unless the packageInfo string resource equals "2"; it adds test=1 to the version query.
	 */
	private boolean isTest = false;
	private boolean isVersion = false;
	private boolean isLoading = false;
	
	//重试次数
	private int curTryGetServerCount = 0;          //当前第几次重试
	/**
	 * getServerInfo retries itself by recursion while the shared counter is below this limit, so a
	 * server that is down gets at most 51 attempts before GET_SERVER_VERSION_FAIL.
	 */
	private int maxTryGetServerCount = 50;         //最大重试次数
	private boolean isGetServerVerionSucc = false; //是否联网获取版本信息成功

	private CallBack mCallback;
	private TextView stateTextView;
	private ProgressBar loadProgressBar;
	private JSONObject phoneInfoJson;
	
	/* 下载中 */
	private static final int DOWNLOAD = 1;
	/* 下载结束 */
	private static final int DOWNLOAD_FINISH = 2;
	/* 下载出错 */
	private static final int DOWNLOAD_ERROR = 3;
	private static final int GET_PHONE_INFO_FINISH = 4;
	private static final int LANUCH_GAME = 5;
	private static final int SHOW_DOWNLOADDIALOG= 6;	
	private static final int GET_VERSION_CODE= 7;
	private static final int GET_PHONE_INFO= 8;
	private static final int GET_SERVER_VERSION_ERROR= 9;
	private static final int GET_SERVER_VERSION_FAIL= 10;
	
	/**
	 * Built without a Looper argument, so it binds to the thread that constructs UpdateManager;
	 * all view changes and the launch run there, while the worker threads only send codes.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {

			switch (msg.what) {
			// 正在下载
			case DOWNLOAD:
				isLoading = true;
				renderDownloadState();
				break;
			case DOWNLOAD_FINISH:
				// 安装文件
				installApk();
				break;
			case DOWNLOAD_ERROR:
				Toast.makeText(mContext,
						ZnlSdkManger.getInstance().getStringResourceId(mContext, "downloadError"),
						Toast.LENGTH_LONG).show();
				break;
			case GET_PHONE_INFO_FINISH:
				isGetPhoneInfo = true;
				GameApplication.getInstance().phoneInfoJson = phoneInfoJson;
				// 启动游戏
				mHandler.sendEmptyMessage(LANUCH_GAME);
				break;
			case LANUCH_GAME:
				if (isCheckUpdate == true&&isGetPhoneInfo==true) {
					// 启动游戏
					launchGame();
				}
				break;
			// No dialog is shown; showDownloadDialog starts the download thread at once.
			case SHOW_DOWNLOADDIALOG:
				showStateView();
				// 开始下载
				showDownloadDialog();
				break;
			case GET_VERSION_CODE:
				stateTextView.setText(ZnlSdkManger.getInstance().getStringResourceId(mContext, "getServerVersion"));
				break;
			case GET_PHONE_INFO:
				stateTextView.setText(ZnlSdkManger.getInstance().getStringResourceId(mContext, "getPhoneInfo"));
				break;
			case GET_SERVER_VERSION_ERROR:
				getServerVerionError();
				break;
			case GET_SERVER_VERSION_FAIL:
				getServerVersionFail();
				break;
			default:
				break;
			}
		};
	};

	/**
	 * Returns one shared instance, created on the first call.
	 */
	public static UpdateManager getInstance()
	{
		if(_instance==null)
		{
			_instance = new UpdateManager();
		}
		return _instance;
	}
	
	public interface CallBack {
		public void execute();
	}

	public UpdateManager() {
		
	}

	/**
	 * Binds the progress bar, status text and animated image by resource name, hides the status
	 * views and reads the channel and platform ids from manifest meta-data.
	 */
	public void init(View view, Context tempContext)
	{
		this.mContext = tempContext;
		platformInfos = new SparseArray<SparseArray<String>>();
		platformVersion = new SparseIntArray();
		loadProgressBar = (ProgressBar) view.findViewById(ZnlSdkManger.getInstance().getIdResourceId(this.mContext, "progressBar1"));
		loadProgressBar.setProgress(0);
		stateTextView = (TextView) view.findViewById(ZnlSdkManger.getInstance().getIdResourceId(mContext, "textView1"));
		hideStateView();
		ImageView loadImage = (ImageView) view.findViewById(ZnlSdkManger.getInstance().getIdResourceId(mContext, "imageView1"));
		ZnlSdkManger.getInstance().showImageViewAnimation(loadImage,100);
		
		android.content.pm.PackageManager pm = mContext.getPackageManager();
		try {
			android.content.pm.ApplicationInfo appInfo;
			// If the manifest has no meta-data, appMetaData is null and the call below throws; the
			// catch then leaves both ids at 0 and urlHead at its default.
			appInfo = pm.getApplicationInfo(mContext.getPackageName(), android.content.pm.PackageManager.GET_META_DATA);
			android.os.Bundle appMetaData = appInfo.metaData;
			// ChannelID
			curChaneId = appMetaData.getInt("3KWAN_ChanleId");
			// PlatformID
			curPlatformId = appMetaData.getInt("3KWAN_Platform_ChanleId");
			// Update server
			urlHead = appMetaData.getString("3KWAN_GcolUrl", urlHead);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		String packageInfo = mContext.getString(ZnlSdkManger.getInstance().getStringResourceId(mContext, "packageInfo"));
		// "4" adds isVersion=1 to the query, and any value other than "2" also marks a test build
		// with both ids forced to 0, so "4" is a test build too.
		if(packageInfo.equals("4"))
		{
			isVersion = true;
		}
		if(!packageInfo.equals("2"))
		{
			isTest = true;
			curChaneId = 0;
			curPlatformId = 0;
		}else {
			isTest = false;
		}
	}
	
	/**
	 * The callback is stored before either thread starts, because either thread may finish last
	 * and trigger the launch.
	 */
	public void startCheck(CallBack callback)
	{
		mCallback = callback;
		checkUpdate();
		getPhoneInfo();
	}
	
	/**
	 * 获取手机信息
	 */
	private void getPhoneInfo() {
		new GetPhoneInfoThread().start();
	}

	/**
	 * 检测软件更新
	 */
	private void checkUpdate() {
		new CheckUpdateThread().start();
	}

	/**
	 * 开始下载安装包
	 */
	private void showDownloadDialog() {
		downloadApk();
	}
	
	private void hideStateView()
	{
		stateTextView.setVisibility(View.INVISIBLE);
		loadProgressBar.setVisibility(View.INVISIBLE);
	}
	
	private void showStateView()
	{
		stateTextView.setVisibility(View.VISIBLE);
		loadProgressBar.setVisibility(View.VISIBLE);
	}

	/**
	 * 启动下载线程
	 */
	private void downloadApk() {
		downloadApkThread = new DownloadApkThread();
		downloadApkThread.start();
	}
	private DownloadApkThread downloadApkThread;

	/**
	 * phoneInfoJson is assigned before GET_PHONE_INFO_FINISH is posted, and the Handler reads it
	 * only after that message arrives.
	 */
	private class GetPhoneInfoThread extends Thread
	{
		@Override
		public void run() {
			mHandler.sendEmptyMessage(GET_PHONE_INFO);
			phoneInfoJson = ZnlSdkManger.getInstance().getPhoneInfoJson(mContext);
			mHandler.sendEmptyMessage(GET_PHONE_INFO_FINISH);
		}
	}
	
	/**
	 * If the version could not be fetched or parsed, neither message is sent, so this path never
	 * triggers a launch.
	 */
	private class CheckUpdateThread extends Thread
	{
		@Override
		public void run()
		{
			boolean isUpdate = isUpdate(); //是否需要更新
			if(isGetServerVerionSucc == true){
				if (isUpdate == true) {
					// 开始下载
					mHandler.sendEmptyMessage(SHOW_DOWNLOADDIALOG);
				} else {
					isCheckUpdate = true;
					mHandler.sendEmptyMessage(LANUCH_GAME);
				}
			}
		}
	}

	/**
	 * Builds the query from the platform and channel ids plus the flags, e.g.
	 * plat_id=0&channel_id=0&test=1 for a test build. It reads the whole body byte by byte and
	 * decodes it as UTF-8. On any exception it retries by recursion and posts
	 * GET_SERVER_VERSION_ERROR each time; once the count is spent, it posts
	 * GET_SERVER_VERSION_FAIL and returns the empty string.
	 */
	private String getServerInfo() {
		InputStream is = null;
		String result = "";

		try {
			String urlServer = urlHead
					+ String.format("?service=ApkVersion.GetApkVersion&plat_id=%d&channel_id=%d",
							curPlatformId, curChaneId);
			if (isTest == true) {
				urlServer += "&test=1";
			}
			if (isVersion == true) {
				urlServer += "&isVersion=1";
			}
			Log.e("update", urlServer);
			URL urlGetApkPosition = new URL(urlServer);
			URLConnection urlconn = urlGetApkPosition.openConnection();
			// One-second connect and read limits keep each failed attempt short across the many
			// retries.
			urlconn.setConnectTimeout(1000);
			urlconn.setReadTimeout(1000);
			is = urlconn.getInputStream();
			BufferedInputStream bis = new BufferedInputStream(is);
			ByteArrayBuffer baf = new ByteArrayBuffer(100);
			int current = 0;
			// 一次性获取字节
			while ((current = bis.read()) != -1) {
				baf.append((byte) current);
			}
			result = new String(baf.toByteArray(), "UTF-8");
		} catch (Exception e) {
			if(curTryGetServerCount < maxTryGetServerCount)
			{
				curTryGetServerCount++;
				mHandler.sendEmptyMessage(GET_SERVER_VERSION_ERROR);
				result = getServerInfo();
			}else {
				mHandler.sendEmptyMessage(GET_SERVER_VERSION_FAIL);
			}
		}
		return result;
	}
	
	private void getServerVerionError()
	{
		
	}
	
	private void getServerVersionFail()
	{
		
	}
	
	
	/**
	 * Converts bytes to megabytes with two decimals; the ".00" pattern drops the leading zero, so
	 * 524288 gives ".50" and 3145728 gives "3.00".
	 */
	private String getMSize(int size)
	{
		double FileSize = size / 1024.0 / 1024.0 ;  
		DecimalFormat df = new DecimalFormat(".00");  
		return df.format(FileSize);
	}
	
	private void renderDownloadState()
	{
		// Redraws only when the percentage changed, since a DOWNLOAD message is posted for every
		// read of up to 1024 bytes.
		if (loadProgressBar.getProgress() != progress)
		{
			String loadingInfo = mContext.getString(ZnlSdkManger.getInstance().getStringResourceId(mContext, "downloading"));
			loadingInfo += getMSize(curDowningSize)+"/"+getMSize(apkSize)+"MB";
			stateTextView.setText(loadingInfo);
			loadProgressBar.setProgress(progress);
		}
		
	}

	/**
	 * Sets isGetServerVerionSucc as a side effect; after a failed request serverVersion is 0, so
	 * this returns false for any installed versionCode of 0 or more.
	 */
	private boolean isUpdate() {
		int versionCode = getVersionCode();
		mHandler.sendEmptyMessage(GET_VERSION_CODE);
		isGetServerVerionSucc = getServerVersion();
		if (serverVersion > versionCode) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Expects a JSON object with an int "version" and a string "url"; the empty string from a
	 * failed request fails parsing and resets serverVersion to 0. apkName is fixed whatever the
	 * reply holds.
	 */
	private boolean getServerVersion() {

		String versionInfo = getServerInfo();
		try {
			JSONObject retServerInfo = new JSONObject(versionInfo);
			apkName = "gcol.apk";
			serverVersion = retServerInfo.getInt("version");
			updateUrl = retServerInfo.getString("url");
			return true;
		} catch (Exception e) {
			serverVersion = 0;
			Log.e("update", "json error");

			return false;
		}
	}

	/**
	 * Returns 0 when the package lookup fails.
	 */
	private int getVersionCode() {
		int versionCode = 0;
		try {
			// 获取版本号
			String pkName = mContext.getPackageName();
			versionCode = mContext.getPackageManager().getPackageInfo(pkName,
					0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	/**
	 * 下载apk文件
	 */
	private class DownloadApkThread extends Thread {
		/**
		 * Saves into a download folder under external storage; when storage is not mounted, the
		 * thread ends without posting any message.
		 */
		public void run() {
			URL url;

			try {
				// 创建下载目录
				if (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
					String sdpath = Environment.getExternalStorageDirectory()
							+ "/";
					mSavePath = sdpath + "download";

					// 定义连接服务器
					url = new URL(updateUrl);
					// 创建连接
					HttpURLConnection conn = (HttpURLConnection) url
							.openConnection();
					conn.connect();
					// 获取文件大小
					int length = conn.getContentLength();
					// getContentLength returns -1 when the server sends no length, and the
					// percentage below then comes out negative.
					apkSize = length;
					// 创建输入流
					InputStream is = conn.getInputStream();

					File file = new File(mSavePath);
					// 判断文件目录是否存在
					if (!file.exists()) {
						file.mkdir();
					}
					File apkFile = new File(mSavePath, apkName);
					FileOutputStream fos = new FileOutputStream(apkFile);
					int count = 0;
					// 缓存
					byte buf[] = new byte[1024];
					// 写入到文件中
					do {

						int numread = is.read(buf);

						count += numread;

						// 计算进度条位置
						progress = (int) (((float) count / length) * 100);
						curDowningSize = count;
						// 更新进度
						mHandler.sendEmptyMessage(DOWNLOAD);
						// A read of -1 marks the end of the stream: installation is requested
						// through the Handler, and the loop exits to close both streams.
						if (numread <= 0) {
							// 下载完成
							mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
							break;
						}
						// 写入文件
						fos.write(buf, 0, numread);
					} while (!cancelUpdate);// 点击取消就停止下载.

					fos.close();

					is.close();

				}

			} catch (MalformedURLException e) {

				mHandler.sendEmptyMessage(DOWNLOAD_ERROR);
				Log.e("update", e.getMessage());
			} catch (IOException e) {

				mHandler.sendEmptyMessage(DOWNLOAD_ERROR);
				Log.e("update", e.getMessage());
			}
		}
	};

	/**
	 * 安装APK文件
	 */
	private void installApk() {
		File apkfile = new File(mSavePath, apkName);
		if (!apkfile.exists()) {
			return;
		}
		// 通过Intent安装APK文件
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setDataAndType(Uri.parse("file://" + apkfile.toString()),
				"application/vnd.android.package-archive");
		mContext.startActivity(i);
	}
	

	private void launchGame() {
		// Relies on startCheck having stored mCallback.
		mCallback.execute();
	}

}
