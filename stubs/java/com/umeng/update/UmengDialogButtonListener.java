/* Stand-in for UMeng update, a service that can't be had here. */
package com.umeng.update;

public interface UmengDialogButtonListener {
	/** status: 5 update now, 6 later */
	void onClick(int status);
}
