package com.normeno.killall;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class KillAll extends Application {
	@Override
	public void onCreate() 
	{
		super.onCreate(); 
		
		ActivityManager actManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
		ArrayList<Integer> Pid2KillList = new ArrayList<Integer>(); //creates a PID list
		
		// Creates a list of ALL Running Processes.
		List<ActivityManager.RunningAppProcessInfo> procList = actManager.getRunningAppProcesses();
		// The list may be null; then nothing is killed and no toast appears, but the process still
		// exits.
		if(procList != null){
			int iMax=procList.size();
			for (int i = 0; i < iMax; i++) {
			ActivityManager.RunningAppProcessInfo currProcess = procList.get(i);

			String pName = currProcess.processName;			
			Pid2KillList.add(currProcess.pid);
			Log.d("TAG", pName);
			// the first entry in the list is left running
			if (i>0) for (String pkg : currProcess.pkgList) actManager.killBackgroundProcesses(pkg);
					}
		   // Shown once after the loop, even if only one entry existed.
		   Toast.makeText(this.getApplicationContext(),"kill phone", Toast.LENGTH_LONG).show();
					}
	    actManager.getMemoryInfo(outInfo);
		
	  // Ends this process once the toast has had its time on screen.
	  new Handler(getMainLooper()).postDelayed(() -> System.exit(0), 3500);
	
	}
}
