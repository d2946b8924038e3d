package cn.zhui.client2973380;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;

/**
 * The start (see README): the backend stand-in, then main under Robolectric; prints each
 * screen's texts and draws it under target/screens, tapping the labels given in -Dlabels
 * ("News,Back") in turn.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		// the device's media decoder: Robolectric has none, so every media file plays a minute here
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		Host host = Host.start();
		host.settle();
		show(host, 0, "start");
		String[] labels = System.getProperty("labels", "").split(",");
		for (int i = 0; i < labels.length; i++) {
			if (labels[i].trim().isEmpty())
				continue;
			host.tap(labels[i].trim());
			show(host, i + 1, labels[i].trim());
		}
	}

	private static void show(Host host, int step, String label) throws Exception {
		File file = new File("target/screens/" + step + ".png");
		host.shot(file);
		System.out.println("=== " + step + " " + label + " (" + host.top().getClass().getSimpleName() + ", " + file + ")\n"
				+ host.texts());
	}
}
