package com.solsalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;

import java.lang.reflect.Method;

/** The menu icon toggles the sliding menu, whose fragment opens the settings and about screens. */
public class MenuTest extends AppTestBase {

	@Test
	public void menuIconTogglesTheMenuAndItsButtonsOpenSettingsAndAbout() throws Exception {
		MainActivity main = mainController().get();
		// Runs anything posted during setup before the menu is read.
		idle(0);
		// MainActivity.menu is static. Child 1 is the content, which shifts right while the menu
		// is open.
		View content = MainActivity.menu.getChildAt(1);
		View icon = main.findViewById(R.id.newMenu);

		icon.performClick();
		assertTrue(content.getTranslationX() > 0);
		// the menu and the content draw through the canvas transformers: fully open scales the icon by 1.2
		Method dispatchDraw = ViewGroup.class.getDeclaredMethod("dispatchDraw", Canvas.class);
		dispatchDraw.setAccessible(true);
		dispatchDraw.invoke(MainActivity.menu, new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888)));
		assertEquals(1.2f, icon.getScaleX(), 0.001f);

		main.findViewById(R.id.setting_newMenu).performClick();
		assertEquals(SetActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		main.findViewById(R.id.aboutus_newMenu).performClick();
		assertEquals(NewAboutUsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		// A second click closes the menu, and the content returns to 0.
		icon.performClick();
		assertEquals(0f, content.getTranslationX(), 0f);
	}
}
