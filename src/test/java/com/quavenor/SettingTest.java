/*
 * Checks that the Setting singleton notifies a registered listener only when the enabled value
 * actually changes, and stops after removeListener.
 */
package com.quavenor;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class SettingTest {

	@Test
	public void listenersHearOnlyChangesUntilRemoved() {
		Setting setting = Setting.getInstance();
		// Starting from false makes the first true a change. The repeated true adds nothing, and
		// the change after removal is not heard, so heard ends as true, false.
		setting.setEnabled(false);
		final List<Boolean> heard = new ArrayList<Boolean>();
		Setting.Listener listener = new Setting.Listener() {
			@Override
			public void updateEnabled(boolean enable) {
				heard.add(enable);
			}
		};
		setting.regiesterListener(listener);
		setting.setEnabled(true);
		setting.setEnabled(true);
		setting.setEnabled(false);
		setting.removeListener(listener);
		setting.setEnabled(true);
		assertEquals(List.of(true, false), heard);
	}
}
