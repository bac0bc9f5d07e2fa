/* Stand-in for UMeng update, a service that can't be had here. */
package com.umeng.update;

public interface UmengDownloadListener {
	void OnDownloadStart();

	void OnDownloadUpdate(int progress);

	/** result: 0 failed, 1 succeeded */
	void OnDownloadEnd(int result, String file);
}
