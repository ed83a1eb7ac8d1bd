/*
 * Keeps one shared LogRecorder in static state. initLogger builds it for a file named "sdk_" plus
 * the given suffix under a fixed tag, and getLogRecorder returns null until that call.
 */
package cn.uc.gamesdk.logger;

import android.content.Context;

import cn.uc.gamesdk.log.LogRecorder;

public class LogRecorderHolder {

	private static LogRecorder logRecorder;
	private static String logFileName;
	private static final String LOG_TAG = "ucgamesdk";

	public static final LogRecorder getLogRecorder() {
		return logRecorder;
	}

	public static final void initLogger(Context ctx, String uLog) {
		logFileName = String.format("sdk_%s", uLog);
		logRecorder = LogRecorder.createInstance(ctx, logFileName, LOG_TAG);
	}

}
