/*
 * Checks both LCException ids from end to end. A screen that loads with no backend running must
 * show a toast ending in NET_ERROR, and a PNG fetched as JSON must fail with DATA_ERROR.
 */
package com.elvora.maiba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.elvora.maiba.backend.Backend;
import com.elvora.maiba.lc.exception.LCException;
import com.elvora.maiba.service.KKservice;
import com.elvora.maiba.ui.LocalRoomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ErrorPathsTest {

	@Test
	public void aRequestToABackendThatIsDownIsNotifiedWithItsErrorId() throws Exception {
		// Backend.start is not called here, so the connection fails and MaibaBaseActivity shows
		// "网络错误: 1".
		Screens.start(LocalRoomActivity.class, "uid", "9");
		Screens.until(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("网络错误: " + LCException.NET_ERROR, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void anUnreadableReplyIsADataError() throws Exception {
		Backend.start();
		try {
			new KKservice().getServerDataByGet(BackendJobsTest.FILES + "u9.png", null);
			fail("a picture was read as JSON");
		} catch (LCException e) {
			assertEquals(LCException.DATA_ERROR, e.getErrId());
		} finally {
			// Stopping in finally makes sure the backend does not outlive a failed assertion.
			Backend.stop();
		}
	}

}
