/*
 * Extracts a plugin file from the app's assets into a target folder, skipping the copy when an
 * existing copy already matches the MD5 listed for it in an assets list file, and hands out one
 * shared loader instance. Subclasses supply getSdk and call copyAssetPlugin before loading the
 * extracted file. fileMd5 and toHex produce the lowercase hex digest that copyAssetPlugin checks
 * against the list entry, and closeQuietly releases streams on each exit path.
 */
package cn.uc.gamesdk.loader2;

import android.app.Application;
import android.content.res.AssetManager;

import cn.uc.gamesdk.ISdk;
import cn.uc.gamesdk.logger.LogRecorderHolder;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Properties;

public abstract class BaseLoader {


	private static final String TAG = BaseLoader.class.getSimpleName();

	/** sdk的名字 */
	protected static final String sdkName = "ucsdk";
	/** sdk的父目录 */
	protected static final String rootDirName = "ucgamesdk";
	/** 存放动态库的父路径 */
	protected static final String libPath = rootDirName + File.separator + "lib";
	/** 存放动态库描述文件的名字 */
	private static final String listFileName = "list";

	private static final boolean debugEnabled = false;

	protected BaseLoader() {
	}
	
    public abstract ISdk getSdk(final Application application);
	
	/**
	 * 对外保持外部类静态内部类持有单例.(Initialization on Demand Holder idiom)
	 * @return 唯一的BaseLoader对象
	 */
	public static final BaseLoader getInstance() {
		return InstanceHolder.INSTANCE;
	}
	
	/** 单例的BaseLoader */
	private static final class InstanceHolder {
		/**
		 * Created on the first getInstance call, so every caller shares one SdkDelegateLoader and
		 * whatever SDK it has cached.
		 */
		public static final BaseLoader INSTANCE = new SdkDelegateLoader();
	}
	
	/**
	 * Streams the file in 1024-byte chunks through an MD5 digest; a missing path, a directory or
	 * any read failure yields null, which copyAssetPlugin treats as a mismatch.
	 */
	private final String fileMd5(File file) {
		if (!file.isFile()) {
			return null;
		}
		MessageDigest digest = null;
		FileInputStream in = null;
		byte buffer[] = new byte[1024];
		int len = 0;
		try {
			digest = MessageDigest.getInstance("MD5");
			in = new FileInputStream(file);
			while ((len = in.read(buffer, 0, 1024)) != -1) {
				digest.update(buffer, 0, len);
			}

			byte[] bs = digest.digest();
			return toHex(bs);
		} catch (Exception e) {
			// 读取失败时返回null
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
		return null;
	}

	private final String toHex(byte[] md) {
		char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
				'a', 'b', 'c', 'd', 'e', 'f' };
		int j = md.length;
		char str[] = new char[j * 2];
		int k = 0;
		for (int i = 0; i < j; i++) {
			byte byte0 = md[i];
			// Shifting with >>> and masking gives the high nibble even for negative bytes, e.g.
			// 0xA3 (-93) becomes 'a' then '3'.
			str[k++] = hexDigits[(byte0 >>> 4) & 0x0f];
			str[k++] = hexDigits[byte0 & 0x0f];
		}
		return new String(str);
	}
	
	/**
	 * 安全的关闭流
	 * @param closeable
	 */
	private final void closeQuietly(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 释放assets中的插件.
	 * 如果解压失败,返回false.
	 * apk中需要有一个./assets/ucgamesdk/lib/list文件.内容形如{filename} = {md5}
	 * @param amgr AssetManager
	 * @param assetFilePath 资源在apk中的路径.如"./assets/lib/test.so"
	 * @param targetFolderPath 释放到的文件夹位置
	 * @param fileName 文件名,如"test.so"
	 * @return true,未释放,则释放;或者不需要释放. false,释放失败.
	 */
	protected final boolean copyAssetPlugin(AssetManager amgr,
			String assetFilePath, String targetFolderPath, String fileName) {
		InputStream in = null;
		/* 读list文件 */
		Properties p = new Properties();
		String listPath = libPath + File.separator + listFileName;
		try {
			// The list is read as Java properties, so each line maps a file name to its expected
			// digest; an unreadable list aborts with false.
			try {
				in = amgr.open(listPath);
				p.load(in);
			} catch (IOException e) {
				String info = "list文件读取失败";
				LogRecorderHolder.getLogRecorder().e(TAG, "release", info,
						e, 2);
				return false;
			}
		} finally {
			closeQuietly(in);
		}
		String md5 = p.getProperty(fileName);
		if (md5 == null || "".equals(md5)) {
			return false;
		}

		String apkFilePath = targetFolderPath + File.separator + fileName;
		File apkFile = new File(apkFilePath);

		/* 验证md5,如果md5没有问题,则不需要重新释放 */
		if (apkFile.exists()) {
			// The comparison is case-sensitive against toHex's lowercase output, so list entries
			// must be lowercase; a stale copy is deleted before it is extracted again.
			if (md5.equals(fileMd5(apkFile))) {
				return true;
			} else {
				apkFile.delete();
			}
		}

		File dir = new File(targetFolderPath);
		if (!dir.exists()) {
			dir.mkdirs();
		}

		/* 释放文件 */
		String assetActualPath = libPath + File.separator + fileName;
		FileOutputStream out = null;
		try {
			in = amgr.open(assetActualPath);
			out = new FileOutputStream(apkFilePath, false);
			byte buffer[] = new byte[1024];
			int count = 0;
			while ((count = in.read(buffer)) > 0) {
				out.write(buffer, 0, count);
			}
		} catch (IOException e) {
			String info = "释放assets插件失败";
			LogRecorderHolder.getLogRecorder().e(TAG, "release", info, e,
					2);
			// A failed copy may leave a truncated file, which the MD5 check on the next call
			// detects and deletes.
			return false;
		} finally {
			closeQuietly(out);
			closeQuietly(in);
		}
		return true;
	}
}
