/*
 * Runs an Android launch screen that waits for a mobile or Wi-Fi connection, fetches a JSON
 * version manifest and compares it with the installed versionCode. If the server version is newer,
 * it downloads the APK and passes it to the system installer; otherwise it starts AppActivity.
 * CheckUpdateThread, GetPhoneInfoThread and DownloadApkThread do the blocking work and report back
 * through mHandler message codes, which update the status text and progress bar on the UI thread.
 * The game starts only when both isCheckUpdate and isGetPhoneInfo are true. Channel and
 * parent-platform IDs read from manifest metadata choose which version and download URL apply.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.raldanex.znlGame.ZnlSdkManger;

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
import org.json.JSONArray;
import org.json.JSONObject;

public class UpdateActivity extends Activity {
    private Context mContext;
    
	/**
	 * Message.what codes sent by the worker threads to mHandler; each value must stay distinct or
	 * the switch would run the wrong branch.
	 */
	private static final int DOWNLOAD = 1; // 正在下载
	private static final int DOWNLOAD_FINISH = 2; // 下载完成
	private static final int DOWNLOAD_ERROR = 3; // 下载错误
	private static final int GET_PHONE_INFO_FINISH = 4; // 获取手机信息结束
	private static final int LANUCH_GAME = 5; // 启动游戏
	private static final int SHOW_DOWNLOADDIALOG = 6; // 显示下载对话框
	private static final int GET_VERSION_CODE = 7; // 正在获取版本号
	private static final int GET_PHONE_INFO = 8; // 正在获取手机信息
	private static final int GET_SERVER_VERSION_ERROR = 9; // 获取服务器版本出错、有请求自己
	private static final int GET_SERVER_VERSION_FAIL = 10; // 获取服务器版本失败

	/**
	 * Percent from 0 to 100, written by DownloadApkThread and read by renderDownloadState on the
	 * UI thread.
	 */
	private int progress; // 下载进度
	private boolean cancelUpdate = false; // 是否取消更新
	private String apkName = "";
	private String mSavePath; // 文件保存路径
	private TextView stateTextView; // 状态TextView
	private ProgressBar loadProgressBar; // 进度
	private DownloadApkThread downloadApkThread; // 下载APK线程
	/**
	 * Both IDs come from application metadata; they are forced to 0 for packages whose packageInfo
	 * string is not "2", and 0 is also the fallback key when looking up download URLs.
	 */
	private int curChaneId = 0; // 当前游戏渠道商编号ID
	private int curPlatformId = 0; // 当前游戏母渠道商id
	private int curDowningSize = 0; // 当前下载的大小
	private int apkSize = 0; // apk 大小
	private String urlHead = "http://203.0.113.10/AdminCenter/api/apkVersion/"; // url头部
	/**
	 * Maps parent platform id to a map of channel id to download URL; getServerVersion fills it
	 * and DownloadApkThread reads it.
	 */
	private SparseArray<SparseArray<String>> platformInfos;
	private SparseIntArray platformVersion;
	/**
	 * Starts as the manifest's top-level version, is replaced by the matching platform's version,
	 * and is reset to 0 when parsing fails so that no update is detected.
	 */
	private int serverVersion;
	private boolean isGetPhoneInfo = false; //手机信息是否获取结束
	private JSONObject phoneInfoJson;
	private boolean isCheckUpdate = false; //是否检查过更新
	private boolean isTest = false; //是否是测试包，测试包不读取母渠道信息
	private boolean isLoading = false; //是否正在更新
	/**
	 * getServerInfo increments this on each failed request; with a limit of 3, at most four
	 * requests are made (the first plus three retries).
	 */
	private int curTryGetServerCount = 0;
	private int maxTryGetServerCount = 3;
	/**
	 * Written by isUpdate on the check thread before CheckUpdateThread reads it; false means
	 * neither the download nor the launch is triggered.
	 */
	private boolean isGetServerVerionSucc = false; //是否成功获取服务器版本信息
    private BroadcastReceiver connectionReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
        //保持屏幕常亮
        Window window = this.getWindow();
        // Keeps the screen awake so a long APK download is not interrupted by the display
        // sleeping.
        window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        overridePendingTransition(0, 0);
        //继续创建
		super.onCreate(savedInstanceState);
        // Registers with GameApplication, whose exit() is called when the user confirms leaving
        // from the back-key dialog.
        GameApplication.getInstance().addActivity(this);
		mContext = this;
		//初始化
		platformInfos = new SparseArray<SparseArray<String>>();
		platformVersion = new SparseIntArray();
		//获取资源
		int layoutResourceId = ZnlSdkManger.getInstance().getLayoutResourceId(mContext, "znl_update");
		View updateLayout = LayoutInflater.from(this).inflate(layoutResourceId, null);
		setContentView(updateLayout);
		
		//初始化界面元素
		int progressBarResourceId = ZnlSdkManger.getInstance().getIdResourceId(mContext, "progressBar1");
		loadProgressBar = (ProgressBar) updateLayout.findViewById(progressBarResourceId);
		loadProgressBar.setProgress(0);
		
		int stateTextViewResourceId = ZnlSdkManger.getInstance().getIdResourceId(mContext, "textView1");
		stateTextView= (TextView) updateLayout.findViewById(stateTextViewResourceId);
		// Stays hidden until SHOW_DOWNLOADDIALOG makes it visible, so a player with no pending
		// update never sees the bar.
		hideStateView();
		
		
		//更新界面
		int imageViewResourceId = ZnlSdkManger.getInstance().getIdResourceId(mContext, "imageView1");
		ImageView loadImgView = (ImageView)updateLayout.findViewById(imageViewResourceId);
		ZnlSdkManger.getInstance().showImageViewAnimation(loadImgView, 100);
	
		//获取母渠道ID
		PackageManager manager = getPackageManager();
		// Any failure here, including a null metaData bundle, is caught; the IDs then stay 0 and
		// urlHead keeps its default.
		try {
			String name = getPackageName();
			// 需要返回元数据，所以此处需要用参数GET_META_DATA标识获得Bundle
			ApplicationInfo applicationInfo = manager.getApplicationInfo(name, PackageManager.GET_META_DATA);	
			
			Bundle metaData = applicationInfo.metaData;
			curChaneId = metaData.getInt("3KWAN_ChanleId");
			this.curPlatformId = metaData.getInt("3KWAN_Platform_ChanleId");
			// The two-argument getString keeps the built-in URL when the metadata key is absent.
			urlHead = metaData.getString("3KWAN_UpdateUrl", urlHead);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		//判断是第三方还是第二渠道包，第二渠道测试不用读取母渠道包
		int resourceId = ZnlSdkManger.getInstance().getStringResourceId(mContext, "packageInfo");
		String packageStr = getString(resourceId);
		// Only the exact string "2" counts as a second-channel package; any other value selects
		// the test manifest and zero IDs.
		boolean packageFlag = packageStr.equals("2");
		if(!packageFlag){ //第三方包
			isTest = true;
			curChaneId = 0;
			this.curPlatformId = 0;
		}else{
			isTest = false;
		}
		
		// The system delivers the current connectivity state right after registration, so the
		// check starts immediately when the device is already online.
		connectionReceiver = new BroadcastReceiver() {
 
            @Override
            public void onReceive(Context context, Intent intent) {
                ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE); 
                NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE); 
                NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI); 
      
                if(info != null || wifiInfo != null ) { 
                    boolean is3g = info != null && info.isConnected();
                    boolean isWifi = wifiInfo != null && wifiInfo.isConnected();
                    
                    if(is3g || isWifi) {  
                        //只检查一次更新, 之后的网络变化不再重复检查
                        unregisterReceiver(this);
                        connectionReceiver = null;
                        // Both threads run concurrently; whichever finishes last causes the
                        // launch, because LANUCH_GAME needs both flags.
                        checkUpdate();
                        getPhoneInfo();
                    }  
                    else {  
                      
                        // With no connection the receiver stays registered, so a later connection
                        // still starts the check after the dialog is dismissed.
                        Log.i("TAG", "unconnect"); 
                      //显示错误提示框.
        				AlertDialog.Builder builder = new AlertDialog.Builder(UpdateActivity.this);
        				//获取标题资源ID
        				int titleResourceId = ZnlSdkManger.getInstance().getStringResourceId(mContext, "networkTitle");
        				//获取内容资源ID
        				int messageResourceId = ZnlSdkManger.getInstance().getStringResourceId(mContext, "networkError");
        				//获取是资源ID
        				int yesResourceId = ZnlSdkManger.getInstance().getStringResourceId(mContext, "yes");
        				builder.setTitle(titleResourceId);
        				builder.setMessage(messageResourceId);
        				builder.setPositiveButton(yesResourceId, null);
        				builder.show();
                        
                    }  
                }  
                else {  
                    Log.i("TAG", "unconnect"); 
                	//显示错误提示框.
    				AlertDialog.Builder builder = new AlertDialog.Builder(UpdateActivity.this);
    				//获取标题资源ID
    				int titleResourceId = ZnlSdkManger.getInstance().getStringResourceId(mContext, "networkTitle");
    				//获取内容资源ID
    				int messageResourceId = ZnlSdkManger.getInstance().getStringResourceId(mContext, "networkError");
    				//获取是资源ID
    				int yesResourceId = ZnlSdkManger.getInstance().getStringResourceId(mContext, "yes");
    				builder.setTitle(titleResourceId);
    				builder.setMessage(messageResourceId);
    				builder.setPositiveButton(yesResourceId, null);
    				builder.show();               
                }  
            }
 
        };
        IntentFilter filter = new IntentFilter();  
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);  
        registerReceiver(connectionReceiver,filter);
	}

	@Override
	protected void onDestroy() {
        // The field is null once a connection has been seen, because the receiver has already
        // unregistered itself.
        if(connectionReceiver != null){
            unregisterReceiver(connectionReceiver);
        }
		super.onDestroy();
		Log.e("update", "onDestroy");
	}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super.onKeyDown is skipped for the back key, so the activity does not close on its own;
        // only the dialog's Yes button exits the app.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            //获取标题资源ID
            int titleResourceId = ZnlSdkManger.getInstance().getStringResourceId(mContext, "systemTitle");
            builder.setTitle(titleResourceId);

            // isLoading becomes true on the first DOWNLOAD message, so the warning changes once a
            // download is in progress.
            if(isLoading){
                int resId = ZnlSdkManger.getInstance().getStringResourceId(mContext, "downloadExit");
                builder.setMessage(resId);
            }else{
                int resId = ZnlSdkManger.getInstance().getStringResourceId(mContext, "loadGameExit");
                builder.setMessage(resId);
            }
            
            //获取是资源ID
            int yesResourceId = ZnlSdkManger.getInstance().getStringResourceId(mContext, "yes");
            //设置是监听器
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
    			
    			@Override
    			public void onClick(DialogInterface dialog, int which) {
                    exitApp();
    			}
    		}; 
            builder.setPositiveButton(yesResourceId, listener);
            //获取否资源ID
            int noResourceId = ZnlSdkManger.getInstance().getStringResourceId(mContext, "no");
            builder.setNegativeButton(noResourceId, null);
            //显示
            builder.show();
      
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// The activity finishes whenever it is no longer visible, for example after AppActivity or
		// the installer starts, so returning never shows it again.
		finish();
	}

	private void exitApp() {
		GameApplication.getInstance().exit();
	}
    
	// 更新UI的消息
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case GET_SERVER_VERSION_ERROR:
				getServerVerionError();
				break;
			case GET_SERVER_VERSION_FAIL:
				getServerVersionFail();
				break;
			case GET_PHONE_INFO:
				// 正在获取手机信息
				int rId = ZnlSdkManger.getInstance().getStringResourceId(mContext,"getPhoneInfo");
				stateTextView.setText(rId);
				break;
			case GET_VERSION_CODE:
				// 正在获取服务器版本号
				int resourceId = ZnlSdkManger.getInstance().getStringResourceId(mContext,"getServerVersion");
				stateTextView.setText(resourceId);
				break;	
			case DOWNLOAD:
                isLoading = true;
				// 设置进度条
				renderDownloadState();
				break;
			case DOWNLOAD_FINISH:
				// 安装文件
				installApk();
				break;
			case DOWNLOAD_ERROR:
				int rid = ZnlSdkManger.getInstance().getStringResourceId(mContext,"downloadError");
				Toast.makeText(mContext, rid, Toast.LENGTH_LONG).show();
				stateTextView.setText(rid);
				break;
			case SHOW_DOWNLOADDIALOG:
				// 显示下载过程
				showStateView();
				showDownloadDialog();
				break;
			case LANUCH_GAME:
				// Example: if the update check finishes first, this message does nothing;
				// GET_PHONE_INFO_FINISH later sets isGetPhoneInfo and sends it again, and the game
				// then launches.
				if(isCheckUpdate){
    					if(isGetPhoneInfo){
						launchGame();
					}
				}
				break;
			case GET_PHONE_INFO_FINISH:
				// 获取手机信息结束
				isGetPhoneInfo = true;
				// The phone info is stored on GameApplication before the launch so that later
				// screens can read it there.
				GameApplication.getInstance().phoneInfoJson = phoneInfoJson;
				
				//发送启动游戏消息
				mHandler.sendEmptyMessage(LANUCH_GAME);
				break;
			default:
				break;
			}
		};
	};
	
	private void getPhoneInfo(){
		GetPhoneInfoThread theThread = new GetPhoneInfoThread();
		theThread.start();
	}

	private void checkUpdate() {

		CheckUpdateThread updateThread = new CheckUpdateThread();
		updateThread.start();
	}

	private void launchGame() {
		Intent intent = new Intent();
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		intent.setClass(UpdateActivity.this, AppActivity.class);
		startActivity(intent);
	}
	
	private void showStateView() {
		stateTextView.setVisibility(View.VISIBLE);
		loadProgressBar.setVisibility(View.VISIBLE);
	}
	
	private void hideStateView() {
		stateTextView.setVisibility(View.INVISIBLE);
		loadProgressBar.setVisibility(View.INVISIBLE);
	}

	private void renderDownloadState() {
		// 设置进度条
		if (loadProgressBar.getProgress() != progress) {
			int resId = ZnlSdkManger.getInstance().getStringResourceId(mContext,"downloading");
			String resStr = getString(resId);
			// Example: 5,242,880 of 10,485,760 bytes renders as "5.00/10.00MB" after the localized
			// prefix.
			resStr = resStr + getMSize(curDowningSize)+"/"+getMSize(apkSize)+"MB";
			stateTextView.setText(resStr);
			loadProgressBar.setProgress(progress);
		}
	}

	private void showDownloadDialog() {
		// 下载安装文件
		downloadApk();
	}

	private void downloadApk() {
		downloadApkThread = new DownloadApkThread();
		downloadApkThread.start();
	}

	private class DownloadApkThread extends Thread {
		@Override
		public void run() {
			try {
				// 判断SD卡是否存在，并且是否具有读写权限
				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					// 获得存储卡的路径
					String sdpath = Environment.getExternalStorageDirectory() + "/";
					mSavePath = sdpath + "download";
					// Uses the parent platform's channel map, falls back to platform 0 when that
					// platform is not listed, then uses the current channel's URL or channel 0's
					// URL.
					SparseArray<String> platformInfo = platformInfos.get(curPlatformId);
					if(platformInfo == null){
						platformInfo = platformInfos.get(0);
					}
					
					int chanleIndex = platformInfo.indexOfKey(curChaneId);
					URL url = null;
					if(chanleIndex > -1){
						url = new URL(platformInfo.get(curChaneId));
					}else{
						//没有匹配上，用滚服渠道商
						url = new URL(platformInfo.get(0));
					}
					
					// 创建连接
					HttpURLConnection conn = (HttpURLConnection) url.openConnection();
					conn.connect();
					// 获取文件大小
					apkSize = conn.getContentLength();
					// 创建输入流
					InputStream is = conn.getInputStream();

					File file = new File(mSavePath);
					// 判断文件目录是否存在
					if (!file.exists()) {
						file.mkdir();
					}
					File apkFile = new File(mSavePath, apkName);
					// apkName comes from the server manifest; comparing canonical paths rejects
					// names such as "../x.apk" that would resolve outside the download directory.
					if (!isInsideDir(file, apkFile)) {
						throw new IOException("invalid apk name: " + apkName);
					}
					FileOutputStream fos = new FileOutputStream(apkFile);
					int count = 0;
					// 缓存
					byte buf[] = new byte[1024];
					// 写入到文件中
					do {
						// read returns -1 at end of stream, which ends the loop by sending
						// DOWNLOAD_FINISH; the loop also stops when cancelUpdate becomes true.
						int numread = is.read(buf);
						count += numread;
						// 计算进度条位置
						progress = (int) (((float) count / apkSize) * 100);
						curDowningSize = count;
						// 更新进度
						mHandler.sendEmptyMessage(DOWNLOAD);
						if (numread <= 0) {
							// 下载完成
							mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
							break;
						}
						// 写入文件
						fos.write(buf, 0, numread);
					} while (!cancelUpdate);// 取消更新时停止下载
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
	 * The separator is appended so that a sibling such as "download2/x.apk" does not pass a prefix
	 * match against "download".
	 */
	private static boolean isInsideDir(File dir, File file) throws IOException {
		String base = dir.getCanonicalPath() + File.separator;
		return file.getCanonicalPath().startsWith(base);
	}

	private String getMSize(int size) {
		// Converts bytes to megabytes; the ".00" pattern prints no leading zero, so 524,288 bytes
		// formats as ".50".
		double sizeFloat = size / 1024d / 1024d;
		DecimalFormat df = new DecimalFormat( ".00" );
		return df.format(sizeFloat);
	}

	private void installApk() {
		// Rebuilds the same path as the downloader and checks containment again; it returns
		// silently if the file is outside the directory or missing.
		File apkfile = new File(mSavePath, apkName);
		try {
			if (!isInsideDir(new File(mSavePath), apkfile)) {
				return;
			}
		} catch (IOException e) {
			Log.e("update", e.getMessage());
			return;
		}
		if (!apkfile.exists()) {
			return;
		}
		// 通过Intent安装APK文件
		Intent i = new Intent(Intent.ACTION_VIEW);
		Uri uri = Uri.parse("file://" + apkfile.toString());
		i.setDataAndType(uri, "application/vnd.android.package-archive");
		startActivity(i);
	}

	private class CheckUpdateThread extends Thread {
		@Override
		public void run() {
			// isUpdate must run first because it sets isGetServerVerionSucc; when fetching or
			// parsing fails, no message is sent here, and the retry toasts or fail dialog are the
			// only feedback.
			boolean isUpdateFlag = isUpdate();
			boolean isGetServerVersionSucc = UpdateActivity.this.isGetServerVerionSucc;
			if (isGetServerVersionSucc) {
				if (isUpdateFlag) {
					mHandler.sendEmptyMessage(SHOW_DOWNLOADDIALOG);
				} else {
					isCheckUpdate = true;
					mHandler.sendEmptyMessage(LANUCH_GAME);
				}
			}
		}
	};

	private boolean isUpdate() {
		// Example: installed versionCode 12 against server version 13 returns true; equal or lower
		// returns false.
		int versionCode = getVersionCode();
		boolean isUpdateFlag = false;
		// 从服务器获取版本信息
		mHandler.sendEmptyMessage(GET_VERSION_CODE);
		
		boolean isGetServerVersionSucc = getServerVersion();
		UpdateActivity.this.isGetServerVerionSucc = isGetServerVersionSucc;
		// 版本判断
		if (serverVersion > versionCode) {
			isUpdateFlag = true;
		}
		return isUpdateFlag;
	}
	
	private void getServerVersionFail(){
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		//获取标题资源ID
		int titleResourceId = ZnlSdkManger.getInstance().getStringResourceId(mContext, "networkTitle");
		//获取内容资源ID
		int messageResourceId = ZnlSdkManger.getInstance().getStringResourceId(mContext, "getServerVersionError");
		//获取是资源ID
		int yesResourceId = ZnlSdkManger.getInstance().getStringResourceId(mContext, "yes");
		builder.setTitle(titleResourceId);
		builder.setMessage(messageResourceId);
		builder.setPositiveButton(yesResourceId, null);
		builder.show();		
	}
	

	private void getServerVerionError(){
		int resourceId = ZnlSdkManger.getInstance().getStringResourceId(mContext, "getServerVersionError");
        Toast.makeText(mContext, resourceId, 2).show();
	}

	private boolean getServerVersion() {

		// On a final network failure this is an empty string, so the JSONObject constructor throws
		// and the method returns false.
		String serverInfo = getServerInfo();
		boolean success = false;
		try {
			JSONObject obj = new JSONObject(serverInfo);
			// 最外围版本，如果母渠道商在platform里面没有id，作为版本使用
			serverVersion = obj.getInt("version");
			// 更新包名称
			apkName = obj.getString("name") + ".apk";

			// Expected shape: "platforms" is an object keyed by numeric platform IDs, each with
			// "version" and a "chanleIdInfos" array of {"id","url"} entries. A non-numeric key
			// throws and fails the whole parse.
			JSONObject platforms = obj.getJSONObject("platforms");
			JSONArray platfromNames = platforms.names();
			int platformCount = platfromNames.length();
			for (int i = 0; i < platformCount; i++) {
				int platformId = Integer.parseInt(platfromNames.getString(i));
				JSONObject platformJson = platforms.getJSONObject(platformId + "");
				int platformVersionInt = platformJson.getInt("version");
				platformVersion.put(platformId, platformVersionInt);
				if(platformId == curPlatformId){
					// A platform entry matching the current parent platform overrides the
					// top-level version, so each parent platform can be upgraded on its own.
					serverVersion = platformVersionInt;
				}
				JSONArray chanleIdInfos = platformJson.getJSONArray("chanleIdInfos");
				SparseArray<String> chanleIdUrls = new SparseArray<String>();
				int chanleCount = chanleIdInfos.length();
				for(int j = 0; j < chanleCount; j++){
					JSONObject chanleObject = chanleIdInfos.getJSONObject(j);
					int curChanleId = chanleObject.getInt("id");
					String curUrl = chanleObject.getString("url");
					chanleIdUrls.put(curChanleId, curUrl);
				}
				platformInfos.put(platformId, chanleIdUrls);
			}
			success = true;
		} catch (Exception ex) {
			serverVersion = 0;
			Log.e("update", ex.getMessage());
		
		}
		return success;
	}

	private String getServerInfo() {
		String result = "";
		try {
			String serverUrl = urlHead + "platform_chanle_update.json";
			// Test packages read a separate manifest file under the same URL head.
			if(isTest){ //如果是第三方包，直接读取测试
				serverUrl = urlHead + "platform_chanle_update_test.json";
			}
			URL url = new URL(serverUrl);
			URLConnection connection = url.openConnection();
			InputStream inputStream = connection.getInputStream();
			BufferedInputStream bis = new BufferedInputStream(inputStream);
			ByteArrayBuffer buf = new ByteArrayBuffer(100);
			int current = 0;
			// Reads byte by byte into a growable buffer and decodes it as UTF-8 only once the
			// whole body has been read, so multi-byte characters are not split.
			while ((current = bis.read()) != -1) {
				buf.append((byte) current);
			}

			byte[] datas = buf.toByteArray();
			result = new String(datas, "UTF-8");
		} catch (Exception e) {
			Log.e("update", e.getMessage());
			// Retries by calling itself; each retry first posts GET_SERVER_VERSION_ERROR, which
			// shows a toast, and the counter is shared across calls, so the recursion stops after
			// three retries.
			if(curTryGetServerCount < maxTryGetServerCount){
				curTryGetServerCount++;
				//重试
				mHandler.sendEmptyMessage(GET_SERVER_VERSION_ERROR);	
				result = getServerInfo();
			}else{
				//取服务器信息失败
				mHandler.sendEmptyMessage(GET_SERVER_VERSION_FAIL);
			}
		}
		return result;
	}

	/**
	 * Returns 0 when the package lookup fails, so any positive server version is treated as newer.
	 */
	private int getVersionCode() {
		int versionCode = 0;
		try {
			// 获得包名
			String pkName = this.getPackageName();
			// 获得packagemanager的实例
			PackageManager packageManager = this.getPackageManager();
			// getPackageName()是你当前类的包名，0代表是获取版本信息
			PackageInfo packInfo = packageManager.getPackageInfo(pkName, 0);
			versionCode = packInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	private class GetPhoneInfoThread extends Thread{
        @Override
		public void run() {
			mHandler.sendEmptyMessage(GET_PHONE_INFO);
			// phoneInfoJson is assigned before GET_PHONE_INFO_FINISH is sent, so the handler sees
			// the value when it copies it to GameApplication.
			phoneInfoJson = (JSONObject)ZnlSdkManger.getInstance().getPhoneInfoJson(UpdateActivity.this);
			mHandler.sendEmptyMessage(GET_PHONE_INFO_FINISH);
		}	
	}
}
