/*
 * Appends formatted log lines to per-category text files and echoes the raw message to logcat.
 * Each public logging call builds one line of content, then writeLog picks a directory from the
 * category and storage state, and a file name from the category, a date stamp and the instance
 * tag. It then appends the line, prefixed with a timestamp except for ANAL. Status calls also
 * gather device details into a map that is kept on the instance and reused by later calls.
 * Instances come only from createInstance, and their context, version and tag never change.
 */
package cn.uc.gamesdk.log;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import cn.uc.gamesdk.log.consts.LogCatagory;
import cn.uc.gamesdk.log.consts.LogLocation;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;

public class LogRecorder {
    
    /**
     * Constant true, so every logging method also writes its message to logcat under TAG.
     */
    private static final boolean DEBUG = true;
    private static final String TAG = "LogRecord";
    
    /**
     * Supplies the internal files directory and the device identifiers; when it is null, internal
     * storage yields no root and nothing is written there.
     */
    private Context mCtx = null;
    private String mTag;
    /**
     * Version string passed into every formatted line and stored as "ver" in status records.
     */
    private String mVe;
    /**
     * Filled on the first status call and then reused; status and tm are overwritten in the same
     * map on each later call.
     */
    private Map<String, String> mDeviceData = null;

    private LogRecorder(Context ctx, String ve, String tag) {
        this.mCtx = ctx;
        this.mVe = ve;
        this.mTag = tag;
    }
    
    /**
     * Turns each newline into <br> and drops carriage returns, so one entry stays on one line
     * before getLogText adds the \r\n terminator; "a\r\nb" becomes "a<br>b".
     */
    private final String createContent(String class_name, String method_name, String message) {
        String content = LogUtils.logFormatter(class_name, method_name, message.replace("\n", "<br>").replace("\r", ""), mVe);
        return content;
    }
    
    /**
     * Each call makes a separate instance, so the cached device map is not shared between
     * instances.
     */
    public static final LogRecorder createInstance(Context ctx, String ve, String tag) {
        return new LogRecorder(ctx, ve, tag);
    }
    
    private String getLogFileName(LogCatagory logType, String logFrom) {
        String logFileDate;
        // ERROR, STAT and ANAL use a date pattern that also carries minutes, so their files split
        // more finely than the hour-level debug and warn files.
        if(logType == LogCatagory.ERROR||logType == LogCatagory.STAT||logType == LogCatagory.ANAL){
            logFileDate = LogUtils.getCurrentDateTimeString("yyyyMMddkkmm");
        }else{
            logFileDate = LogUtils.getCurrentDateTimeString("yyyyMMddkk");
        }
        String logType_string=null;
        switch(logType)
        {
            // INFO and DEBUG share the "debug" prefix and therefore write to the same files.
            case INFO:
            case DEBUG:
                logType_string="debug";
                break;
            case WARN:
                logType_string="warn";
                break;
            case ERROR:
                logType_string="error";
                break;
            case STAT:
                logType_string="stat";
                break;
            case ANAL:
                logType_string="anal";
                break;
            default:
            	logType_string="unknown";
                break;
        }
        // With tag "game", a WARN entry goes to "warn_<hour stamp>.game.log".
        return String.format("%s_%s.%s.%s",logType_string, logFileDate, logFrom, "log");
    }
    
    private String getLogText(String message, LogCatagory logType)
    {
        StringBuffer logTxt = new StringBuffer();
        //anal no time,,statdata has time
        if(logType != LogCatagory.ANAL){
            String ema = LogUtils.getCurrentDateTimeString("yyyy-MM-dd kk:mm:ss.fff");
            String date = ema + "`" ;
            logTxt.append(date);
        }
        String msg = message + "\r\n";
        logTxt.append(msg);
        return logTxt.toString();
    }
    
    @SuppressLint("DefaultLocale")
	private String getLogsDir(LogCatagory logType, LogLocation storage){
        String logPath = null;
        String rootDir;
        // A null root, from an unwritable SD card or a missing context, leaves logPath null, and
        // writeLog then skips the entry.
        rootDir = getRootDir(mCtx, storage);
        if(null != rootDir){
            switch(logType){
                case INFO:
                case DEBUG:
                    logPath = String.format("%s/ucgamesdk/%d/logs/debuglog", rootDir,0);			
                    break;
                case WARN:
                    logPath = String.format("%s/ucgamesdk/%d/logs/warnlog", rootDir,0);	
                    break;
                case ERROR:
                	// Only ERROR and STAT can arrive here with INTERNAL storage, and for them the
                	// path is flat under the app files directory, such as <filesDir>/errlog. On
                	// the SD card it is <sdcard>/ucgamesdk/0/logs/errlog.
                	if(storage == LogLocation.SDCARD)
                		logPath = String.format("%s/ucgamesdk/%d/logs/errlog", rootDir,0);
                	else
                		logPath = String.format("%s/errlog", rootDir);
                    break;
                case STAT:
                	if(storage == LogLocation.SDCARD)
                		logPath = String.format("%s/ucgamesdk/%d/logs/statlog", rootDir,0);			
                	else
                		logPath = String.format("%s/statlog", rootDir);			
                    break;
                case ANAL:
                    logPath = String.format("%s/ucgamesdk/%s/logs/analog", rootDir,0);			
                    break;
                default:
                    break;
            }
        }
        return logPath;
    }
    
    /**
     * Every category except ERROR and STAT always targets the SD card. Those two fall back to
     * internal storage only when the card is not mounted.
     */
    private String getLogsDirByType(LogCatagory logType){
        LogLocation storage = LogLocation.SDCARD;
        //if error or stat ,check sdcard first
        if (logType == LogCatagory.ERROR || logType == LogCatagory.STAT) {
            if(!LogUtils.isSDCardMounted())
                storage = LogLocation.INTERNAL;
        }
        return getLogsDir(logType, storage);
    }
    
    
    private String getRootDir(Context ctx, LogLocation storage){
        String rootDir = null;
        
        switch(storage){
            case SDCARD:
                File sdCard = Environment.getExternalStorageDirectory();
                // The card must exist and be writable. A mounted but read-only card gives null,
                // and the entry is dropped rather than redirected.
                if(null != sdCard && sdCard.canWrite())
                    rootDir = sdCard.getAbsolutePath();
                break;
            case INTERNAL:
                if(ctx != null)
                    rootDir = ctx.getFilesDir().getPath();
                break;
        }
        return rootDir;
    }
    
	/**
	 * 记录状态数据
	 * @param status 状态值
	 */
    public void logStatus(int status) {
    	logStatusWithExtras(status, null);
    }
    
	/**
	 * 记录状态数据
	 * @param status 状态值
	 * @param costInNS 耗时记录纳秒
	 */
    public void logStatusWithCost(int status, long costInNS) {
    	// A cost of 1500 ns is recorded as cost=1500ns in the extras map.
    	Map<String, String> execParam = new HashMap<String, String>();
		execParam.put("cost", String.valueOf(costInNS) + "ns");
		logStatusWithExtras(status, execParam);
    }
    
    /**
     * 记录状态数据
     * @param status 状态值
     * @param execParam 执行参数map
     */
    public void logStatusWithExtras(int status, Map<String, String> execParam) {
        // The device fields are read only once per instance, so any later change to them is not
        // picked up.
        if(null == mDeviceData) {
        	mDeviceData = new HashMap<String, String>();
			mDeviceData.put("imei", DeviceUtil.getIMEI(mCtx));
			mDeviceData.put("mac", DeviceUtil.getMAC(mCtx));
			mDeviceData.put("imsi", DeviceUtil.getIMSI(mCtx));
			mDeviceData.put("os", "API Level-" + android.os.Build.VERSION.SDK);
			mDeviceData.put("device", Build.MANUFACTURER + " " + Build.MODEL + "-" + Build.VERSION.RELEASE);
			mDeviceData.put("androidId", DeviceUtil.getAndroidID(mCtx));
			mDeviceData.put("installId", DeviceUtil.getInstallID(mCtx));
			mDeviceData.put("ver", mVe);
        }
        mDeviceData.put("status",String.valueOf(status));
        mDeviceData.put("tm", LogUtils.getCurrentDateTimeString("yyyy-MM-dd kk:mm:ss.fff"));
        
        // The device map and the optional extras are formatted together into one line, which is
        // written to the ANAL files; those use the SD card only.
        String content = LogUtils.logFormatter(mDeviceData,execParam);
        if(DEBUG)
            Log.i(TAG, content);
        writeLog(content, LogCatagory.ANAL, mTag);
    }
    
	/**
     * 记录调试信息
     * @param class_name  log产生的class名
     * @param method_name log产生的method名
     * @param message Log信息
     */
    public void d(String class_name,String method_name,String message) {
        String content = createContent(class_name, method_name, message);
        // Logcat gets the raw message, while the file gets the formatted content with class,
        // method and version.
        if(DEBUG)
            Log.d(TAG,message);
        writeLog(content, LogCatagory.DEBUG, mTag);
    }
    
	/**
     * 记录错误信息
     * @param class_name  log产生的class名
     * @param method_name log产生的method名
     * @param message Log信息
     * @param e 错误对象
     * @param error_level 错误级别
     */
    public void e(String class_name,String method_name,String message,Exception e,int error_level) {
        if(DEBUG)
            Log.e(TAG,message);
        if(e != null)
            e.printStackTrace();
        // The message and the optional exception are combined before the newline cleanup, so a
        // multi-line stack trace still lands as a single line.
        String _msg_ = LogUtils.join(message, e);
        // Passes fixed fields ("0" and three empty strings) around the error level, unlike the
        // shorter format used by d, i and w.
        String content = LogUtils.logFormatter(class_name, method_name, "0", String.valueOf(error_level), "","","", _msg_.replace("\n", "<br>").replace("\r", ""), mVe);
        writeLog(content, LogCatagory.ERROR, mTag);
    }

	/**
     * 记录提示信息
     * @param class_name  log产生的class名
     * @param method_name log产生的method名
     * @param message Log信息
     */
    public void i(String class_name, String method_name,String message) {
        String content = createContent(class_name, method_name, message);
        if(DEBUG)
            Log.i(TAG,message);
        writeLog(content, LogCatagory.INFO, mTag);
    }
    
	/**
     * 记录警告信息
     * @param class_name  log产生的class名
     * @param method_name log产生的method名
     * @param message Log信息
     * @param e 错误对象
     */
    public void w(String class_name, String method_name,String message,Exception e) {
        if(DEBUG)
            Log.w(TAG,message);
        if(e != null)
            e.printStackTrace();
        String _msg = LogUtils.join(message, e);
        String content = createContent(class_name, method_name, _msg);
        writeLog(content,LogCatagory.WARN, mTag);
    }
    
    /**
     * 把日志内容追加写入对应类型的日志文件
     * @param message 日志内容
     * @param logType LogCatagory中定义的类型
     * @param logFrom 日志来源，用于日志文件名
     */
    public void writeLog(String message, LogCatagory logType, String logFrom){
        // A null directory means no writable root is available, and the entry is silently skipped.
        String saveFileDir = getLogsDirByType(logType);
        
        if(saveFileDir == null)
            return ;
        File saveFile = new File(saveFileDir);
        if (!saveFile.exists())
        {
            // The result of mkdirs is not checked; if the directory still doesn't exist, opening
            // the file fails and that failure is swallowed below.
            saveFile.mkdirs();
        }
        RandomAccessFile raf = null;
        String saveFileName = getLogFileName(logType, logFrom);
        try{
            // Mode "rw" creates the file if it is missing, and seeking to its length makes each
            // write an append.
            raf = new RandomAccessFile(saveFileDir + File.separator + saveFileName, "rw");
            long fileLength = raf.length();
            raf.seek(fileLength);
            String logTxt = getLogText(message, logType);
            // getBytes uses the platform default charset.
            raf.write(logTxt.getBytes());
        }catch(Exception e){
        } finally{
            try{
                if (raf != null)
                {
                    // Closing happens in finally, so the handle is released even if the write
                    // fails. Errors from closing are dropped like write errors, and writeLog never
                    // reports a failure to its caller.
                    raf.close();
                }
            } catch (Exception e1) {

            }

        }
    }
}
