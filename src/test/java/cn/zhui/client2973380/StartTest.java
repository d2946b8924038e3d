package cn.zhui.client2973380;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void homeShowsTheBackendsGroups() throws Exception {
		Host host = Host.start();
		host.waitFor(() -> host.texts().contains("News"));
		String texts = host.texts();
		assertTrue(texts, texts.contains("About us"));
		assertTrue(texts, texts.contains("More"));
	}
}
