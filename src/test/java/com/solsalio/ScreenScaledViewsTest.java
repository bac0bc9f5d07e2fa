package com.solsalio;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.quavenor.Helper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The BL views scale their exact sizes and margins, given for a 720x1280 screen, to this one.
 * A RelativeLayout measures its children's widths twice, and clamps sizes to its own, so there
 * only heights that fit are scaled once.
 */
public class ScreenScaledViewsTest extends AppTestBase {

	/**
	 * designHeight is in 720x1280 design pixels. getdpbypx gives the size expected on this screen.
	 */
	private static void assertHeight(Activity activity, int id, int designHeight) {
		assertEquals(Helper.getdpbypx(designHeight, activity), activity.findViewById(id).getMeasuredHeight());
	}

	@Test
	public void blViewsScaleTheirExactSizesAndMargins() {
		MainActivity main = mainController().get();
		Activity splash = setup(welcome.class);
		Activity log = setup(InterceptLogActivity.class);
		idle(200);

		assertHeight(main, R.id.main_button, 100);
		assertEquals(Helper.getdpbypx(40, main),
				((ViewGroup.MarginLayoutParams) main.findViewById(R.id.main_button).getLayoutParams()).topMargin);
		assertHeight(main, R.id.imgv_center, 400);
		assertHeight(splash, R.id.splash, 1280);
		assertEquals(Helper.getdpbypx(720, splash), splash.findViewById(R.id.splash).getMeasuredWidth());
		assertHeadHeight(log);
	}

	@Test
	public void aLinearLayoutScalesByAFractionalDensity() {
		// hdpi's density is 1.5, so sizes do not map to whole pixels and rounding in the scaling
		// is exercised.
		RuntimeEnvironment.setQualifiers("hdpi");
		Activity log = setup(InterceptLogActivity.class);
		idle(200);
		assertHeadHeight(log);
	}

	private static void assertHeadHeight(Activity log) {
		View head = log.findViewById(R.id.log_head_ll);
		float density = log.getResources().getDisplayMetrics().density;
		// The layout height in px divided by density gives back the design size, which is then
		// scaled as the views do. For example, 150 px at 1.5 gives 100.
		assertEquals(Helper.getdpbypx(head.getLayoutParams().height / density, log), head.getMeasuredHeight());
	}
}
