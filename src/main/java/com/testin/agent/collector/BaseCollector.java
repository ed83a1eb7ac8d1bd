package com.testin.agent.collector;

import android.content.Context;

import com.testin.agent.base.AgentLog;
import com.testin.agent.base.TestinGVariables;
import com.testin.agent.info.DeviceInfoCollector;
import com.testin.agent.info.ThreadInfoCollector;
import com.testin.agent.model.CrashData;
import com.testin.agent.util.AgentState;
import com.testin.agent.util.DeviceUtils;
import com.testin.agent.util.EnvInfo;

public class BaseCollector
{
	CollectorCache cache = null;
	Context context;

	protected BaseCollector(Context context)
	{
		this.finished = false;
		this.context = context;
		if (this.cache == null)
		{
			this.cache = new CollectorCache();
		}
	}

	/**
	 * Failures partway through are reported and the partly filled CrashData is still returned,
	 * never null.
	 */
	final CrashData buildData(int type, String crashToken, String extra)
	{
		long time = System.currentTimeMillis();

		CrashData crashInfo = new CrashData();
		try
		{
			DeviceInfoCollector devInfoCollector = TestinGVariables.getInstance().getDeviceInfoCollector();
			ThreadInfoCollector thInfoCollector = TestinGVariables.getInstance().getThreadInfoCollector();
			String string_type = String.valueOf(type);
			crashInfo.setType(string_type);

			// Timestamp is in whole seconds, so 1700000000123 ms becomes "1700000000".
			crashInfo.setTimestamp(String.valueOf(System.currentTimeMillis() / 1000L));

			string_type = String.valueOf(11);
			crashInfo.setCode(string_type);
			crashInfo.setSdkVersion("5.0");
			string_type = devInfoCollector.collect().toString();
			crashInfo.setDeviceInfo(string_type);
			string_type = DeviceUtils.getRuntimeInfo().toString();
			crashInfo.setRuntimeInfo(string_type);
			crashInfo.setCrashToken(crashToken);

			string_type = thInfoCollector.collect().toString();
			crashInfo.setThreadInfo(string_type);

			string_type = DeviceUtils.getContextInfo(this.context);
			crashInfo.setContextInfo(string_type);
			crashInfo.setExtra(extra);

			string_type = DeviceUtils.getContextExtra(this.context);
			crashInfo.setContextExtra(string_type);

			string_type = EnvInfo.collect().toString();
			crashInfo.setEnvInfo(string_type);

			crashInfo.setFlag(0);
			crashInfo.setStateCode(AgentState.getStateCode(this.context));

			// Elapsed collection time in milliseconds, measured from the start of this method.
			long mSecond = System.currentTimeMillis() - time;
			AgentLog.debug("CustomExceptionHandler", "数据采集耗时（毫秒）：" + mSecond);
		}
		catch (Exception e)
		{
			ErrorReporter.report(e);
		}

		return crashInfo;
	}

	/**
	 * Blocks the caller until the started CollectTask sets finished, polling every millisecond
	 * with no timeout.
	 */
	protected void a(int type, String crashToken, String extra)
	{
		new CollectTask(this, type, crashToken, extra).start();
		// wait until the collect task marks the work as finished
		while (true)
		{
			// finished is volatile, so this thread sees the write from the task thread.
			if (this.finished)
				return;
			try
			{
				Thread.sleep(1L);
			}
			catch (InterruptedException e)
			{
				// Interruption is reported and then waiting resumes, so an interrupt does not end
				// the wait.
				ErrorReporter.report(e);
			}
		}
	}

	volatile boolean finished = false;
}
