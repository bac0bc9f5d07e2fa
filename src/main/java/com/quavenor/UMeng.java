/*
 * Installs three callbacks on the static UmengUpdateAgent: one turns an update-check result into a
 * dialog or toast on MainActivity.mainActivity, one logs which dialog button was pressed, and one
 * logs the download outcome and, on success, kills processes listed in a pid file. The page
 * argument matters only to the button callback, where "A" and "B" pick different analytics events.
 * Each setter must run before the check or download it should handle.
 */
package com.quavenor;

import android.widget.Toast;

import cn.trinea.android.common.util.FileUtils;
import cn.trinea.android.common.util.ShellUtils;

import com.solsalio.MainActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengDialogButtonListener;
import com.umeng.update.UmengDownloadListener;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

public class UMeng {
	
	public void setUpdateCallBack(final String page)
	{
		// With the automatic popup off, the dialog appears only through the showUpdateDialog call
		// in the listener below.
		UmengUpdateAgent.setUpdateAutoPopup(false);   //关闭自动弹出更新对话框
		UmengUpdateAgent.setUpdateListener(new UmengUpdateListener()
        {
            @Override
            public void onUpdateReturned(int updateStatus,UpdateResponse updateInfo) 
            {
                // A status outside 0 to 3 matches no case and shows nothing.
                switch (updateStatus) 
                {
                case 0: // has update
                	UmengUpdateAgent.showUpdateDialog(MainActivity.mainActivity, updateInfo);
                    break;
                case 1: // has no update
                    Toast.makeText(MainActivity.mainActivity, "当前是最新版本", Toast.LENGTH_LONG).show();
                    break;
                case 2: // none wifi
                	Toast.makeText(MainActivity.mainActivity, "NoneWifi", Toast.LENGTH_LONG).show();
                    break;
                case 3: // time out
                	Toast.makeText(MainActivity.mainActivity, "检查更新失败，请检查网络连接", Toast.LENGTH_LONG).show();
                    break;
                }
            }
        });
	}
	
	public void setUpdateDlgBtnCallBack(final String page)
	{
		UmengUpdateAgent.setDialogListener(new UmengDialogButtonListener()
		{
			@Override
			public void onClick(int status)
			{
				switch (status)
				{
				case 5: // 立即更新
					
					// Calling equals on the literal means a null page logs nothing instead of
					// throwing; any page other than "A" or "B" also logs nothing.
					if ("A".equals(page))
					{
						MobclickAgent.onEvent(MainActivity.mainActivity,OpDef.autoUpdatePageClickUpdateImm);
					}
					else if ("B".equals(page))
					{
						MobclickAgent.onEvent(MainActivity.mainActivity,OpDef.manualUpdatePageClickUpdateImm);
					}
					
					break;
				case 6: // 稍后更新
					
					if ("A".equals(page))
					{ 
						MobclickAgent.onEvent(MainActivity.mainActivity,OpDef.autoUpdatePageClickLaterBtn);
					}
					else if ("B".equals(page))
					{
						MobclickAgent.onEvent(MainActivity.mainActivity,OpDef.manualUpdatePageClickLaterBtn);
					}
					
					break;
				}
			}
		});
	}
	
	public void setDownloadCallBack(final String page) {
		UmengUpdateAgent.setDownloadListener(new UmengDownloadListener() {

			@Override
			public void OnDownloadStart() {
			}

			@Override
			public void OnDownloadUpdate(int progress) {
			}

			@Override
			public void OnDownloadEnd(int result, String file) {
				switch (result) {
				// Only 0 and 1 are handled; any other result logs no event.
				case 0:
					MobclickAgent.onEvent(MainActivity.mainActivity,OpDef.updateAppFailed);
					break;
				case 1:
					MobclickAgent.onEvent(MainActivity.mainActivity,OpDef.updateAppSuc);
					String datapathString = Helper.m_strDataPath;
                    // Runs as root and opens up permissions on every file under custom in the data
                    // path before the pid file is read.
                    ShellUtils.execCommand("chmod 777 " + datapathString+"/custom/*", true, true);
                    // A null result from readFile skips the kill step and leaves the file in
                    // place.
                    StringBuilder buf = FileUtils.readFile(datapathString+ "/custom/pid.txt", "UTF-8");
                    if (buf != null) {
                        String strPid = buf.toString().trim();
                        if (!strPid.isEmpty()) {
                            // The pattern admits only digit groups separated by whitespace, so "12
                            // 345" passes while "12;rm" does not, and only a pure pid list reaches
                            // the root kill command.
                            if (strPid.matches("[0-9]+(\\s+[0-9]+)*")) {
                                // Whitespace runs collapse to single spaces, so "12\n 345" becomes
                                // "kill -s 9 12 345".
                                ShellUtils.execCommand("kill -s 9 " + strPid.replaceAll("\\s+", " "), true, true);
                            }
                            // The file is deleted whether or not the pattern accepted its content.
                            FileUtils.deleteFile(datapathString+"/custom/pid.txt");
                        }
                    }
					break;

				default:
					break;
				}
			}
		});
	}
}
