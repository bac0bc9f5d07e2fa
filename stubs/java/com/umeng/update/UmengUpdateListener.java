/* Stand-in for UMeng update, a service that can't be had here. */
package com.umeng.update;

public interface UmengUpdateListener {
	/** updateStatus: 0 newer version, 1 none, 2 no wifi, 3 time out */
	void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
