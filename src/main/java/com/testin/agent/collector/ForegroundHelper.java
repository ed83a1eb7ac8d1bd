/*
 * Keeps one shared ForegroundCollector and checks whether the app's own process has foreground
 * importance, storing that state through AgentState.
 */
package com.testin.agent.collector;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;

import com.testin.agent.util.AgentState;

import java.util.List;

public class ForegroundHelper
{
	private static ForegroundCollector collector = null;
	
	public static boolean init(Context context)
	{
		return startCollector(context);
	}

	public static boolean startCollector(Context context)
	{
		// The collector is created on the first call and reused afterwards.
		if (collector == null)
		{
			collector = new ForegroundCollector();
		}

		// Collection runs only while AgentState reports that nothing has been collected yet.
		if (!AgentState.hasCollected(context))
		{
			collector.collect(context);
		}
		return true;
	}

	public static boolean updateForegroundState(Context context)
	{
		boolean isForeground = isForeground(context);
		AgentState.setForeground(context, isForeground);
		// The result is stored in AgentState, and this method always returns false.
		return false;
	}

	public static boolean isForeground(Context context)
	{
		boolean result = false;
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		String packageName = context.getPackageName();
		List<RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
		// A null process list leaves the result false.
		if (runningAppProcesses != null)
		{
			for (RunningAppProcessInfo app : runningAppProcesses) {
				// A match needs both a process name equal to the package name and foreground
				// importance, and the first match ends the scan.
				if (app.processName.equals(packageName) && 
						app.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
					result = true;
					break;
				}
			}
		}
		return result;
	}
}
