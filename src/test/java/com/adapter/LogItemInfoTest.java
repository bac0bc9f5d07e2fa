/*
 * Checks that each LogItemInfo.LogType sets the item's title, icon and background resources, and
 * that the content text wraps the app name in wording that belongs to that type.
 */
package com.adapter;

import static org.junit.Assert.assertEquals;

import com.solsalio.R;

import org.junit.Test;

public class LogItemInfoTest {

	/**
	 * The content is set to the bare app name after the type, so getLogContent is expected to
	 * return the type's full sentence built around Reader.
	 */
	private static void assertType(LogItemInfo.LogType type, String title, int icon, int background, String content) {
		LogItemInfo item = new LogItemInfo();
		item.setLogTitle(type);
		item.setLogContent("Reader");
		assertEquals(title, item.getLogTitle());
		assertEquals(icon, item.getIconResId());
		assertEquals(background, item.getContentBgResId());
		assertEquals(content, item.getLogContent());
	}

	@Test
	public void eachTypeHasItsTitleIconsAndWording() {
		assertType(LogItemInfo.LogType.StealTraffic, "偷跑流量", R.drawable.green_icon, R.drawable.green_bg, "阻止了Reader偷跑流量");
		assertType(LogItemInfo.LogType.Adblock, "广告屏蔽", R.drawable.adblock_icon, R.drawable.adblock_bg, "跳过了Reader的广告");
		assertType(LogItemInfo.LogType.SilentInstall, "恶意安装", R.drawable.silent_install_icon, R.drawable.silent_install_bg,
				"阻止了Reader的恶意安装");
	}
}
