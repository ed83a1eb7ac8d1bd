/*
 * Assembles a CrashData record from device, runtime, thread, context and environment sources, and
 * lets a subclass run collection on a separate CollectTask thread while the caller blocks. The
 * constructor clears the shared volatile finished flag and collectAndWait polls it, so the wait
 * ends only once something sets the flag to true.
 */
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
	 * Any exception part-way through is reported, and the partly filled record is still returned,
	 * so the fields after the failing step stay unset.
	 */
	final CrashData buildData(int type, String crashToken, String extra)
	{
		long time = System.currentTimeMillis();

		CrashData crashInfo = new CrashData();
		try
		{
			DeviceInfoCollector devInfoCollector = TestinGVariables.getInstance().getDeviceInfoCollector();
			ThreadInfoCollector thInfoCollector = TestinGVariables.getInstance().getThreadInfoCollector();
			crashInfo.setType(String.valueOf(type));

			// The timestamp is in whole seconds, for example 12345 ms becomes 12.
			crashInfo.setTimestamp(String.valueOf(System.currentTimeMillis() / 1000L));

			crashInfo.setCode(String.valueOf(11));
			crashInfo.setSdkVersion("5.0");
			crashInfo.setDeviceInfo(devInfoCollector.collect().toString());
			crashInfo.setRuntimeInfo(DeviceUtils.getRuntimeInfo().toString());
			crashInfo.setCrashToken(crashToken);

			crashInfo.setThreadInfo(thInfoCollector.collect().toString());

			crashInfo.setContextInfo(DeviceUtils.getContextInfo(this.context));
			crashInfo.setExtra(extra);

			crashInfo.setContextExtra(DeviceUtils.getContextExtra(this.context));

			crashInfo.setEnvInfo(EnvInfo.collect().toString());

			crashInfo.setFlag(0);
			crashInfo.setStateCode(AgentState.getStateCode(this.context));

			// Elapsed time is measured from the start of the method and is used only for the debug
			// log.
			long mSecond = System.currentTimeMillis() - time;
			AgentLog.debug("CustomExceptionHandler", "数据采集耗时（毫秒）：" + mSecond);
		}
		catch (Exception e)
		{
			ErrorReporter.report(e);
		}

		return crashInfo;
	}

	protected void collectAndWait(int type, String crashToken, String extra)
	{
		// Starts the task first, then blocks this thread until the flag is set.
		new CollectTask(this, type, crashToken, extra).start();
		// wait until the collect task marks the work as finished
		while (true)
		{
			// finished is volatile, so this thread sees the write from the task thread.
			if (this.finished)
				return;
			try
			{
				// Polls every millisecond with no timeout, and an interrupt is only reported
				// before the loop continues.
				Thread.sleep(1L);
			}
			catch (InterruptedException e)
			{
				ErrorReporter.report(e);
			}
		}
	}

	volatile boolean finished = false;
}
