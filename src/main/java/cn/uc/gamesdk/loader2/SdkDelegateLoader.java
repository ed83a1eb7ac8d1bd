/*
 * Extracts the plugin apk from assets into the app's data directory, loads it with a
 * DexClassLoader, and wraps a locally created GameSdk in a dynamic proxy whose handler comes from
 * the plugin. getSdk caches the proxy after a successful load. A failed load returns null, which
 * is not cached, so the next call retries.
 */
package cn.uc.gamesdk.loader2;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;

import cn.uc.gamesdk.GameSdk;
import cn.uc.gamesdk.ISdk;
import cn.uc.gamesdk.logger.LogRecorderHolder;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public class SdkDelegateLoader extends BaseLoader {

	private static final String TAG = SdkDelegateLoader.class.getSimpleName();

	private static final String delegateClassName = "cn.uc.gamesdk.GameSdkDelegate";

	private ISdk sdk;
	
	protected SdkDelegateLoader() {
		sdk = null;
	}
	
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	private final ISdk loadDelegate(final Application application) {

		// 从assets中释放
		String fileName = sdkName + ".apk";
		String apk = libPath + File.separator + fileName;
		// getFilesDir().getParent() is the app's data root, so the apk ends up under
		// ucgamesdk/lib/ucsdk.apk there.
		String apkFolder = application.getFilesDir().getParent()
				+ File.separator + libPath;
		String apkFile = apkFolder + File.separator + fileName;
		
		ISdk sdk = null;

		AssetManager assetManager = application.getAssets();
		boolean ret = copyAssetPlugin(assetManager, apk, apkFolder, fileName);

		if (ret) {
			// 创建需要的目录
			String optimizedDirectory = application.getCacheDir()
					+ File.separator + rootDirName + File.separator + "odex";
			File file = new File(optimizedDirectory);
			if (!file.exists()) {
				file.mkdirs();
			}

			File classesFile = new File(apkFile);
			if (classesFile.exists()) {
				
				LogRecorderHolder.getLogRecorder().logStatus(100);
				
				// 创建ClassLoader
				String librarySearchPath = application.getFilesDir().getParent() + File.separator + "lib";
				// Optimized dex goes to the cache directory and native libraries are looked up in
				// the app's own lib folder. The app class loader is the parent, so classes the app
				// already has resolve from it first.
				DexClassLoader dexClassLoader = new DexClassLoader(apkFile,
						optimizedDirectory, librarySearchPath,
						application.getClassLoader());

				// 实例化类
				try {

					// 创建SDK
					Class<?> classDelegate = dexClassLoader.loadClass(delegateClassName);
					
					Constructor<?> constructor = classDelegate.getConstructor(Object.class, Context.class);
					GameSdk realSdk = new GameSdk();
					
					// The plugin class needs a public (Object, Context) constructor and must
					// implement InvocationHandler; it receives the real GameSdk and the
					// application.
					InvocationHandler handler = (InvocationHandler) constructor.newInstance(realSdk, application);
					
					Class<?>[] classes = realSdk.getClass().getInterfaces();
					
					// The proxy implements only the interfaces GameSdk itself declares, so the
					// cast to ISdk fails unless ISdk is among them. That failure, like any other
					// here, is caught and leaves sdk null.
					Object proxy = Proxy.newProxyInstance(dexClassLoader, classes, handler);
					
					sdk = (ISdk) proxy;
					
					LogRecorderHolder.getLogRecorder().logStatus(101);
				} catch (Exception e) {
					LogRecorderHolder.getLogRecorder().e(TAG, "loadJava", "创建委派失败", e, 2);
					
					LogRecorderHolder.getLogRecorder().logStatus(102);
				}
			}
		}
		return sdk;
	}
	
	@Override
	public ISdk getSdk(Application application) {
		if (null == sdk) {
			sdk = loadDelegate(application);
		}
		return sdk;
	}
	
}
