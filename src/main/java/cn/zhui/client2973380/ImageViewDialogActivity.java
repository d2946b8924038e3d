package cn.zhui.client2973380;

import android.app.Activity;
import android.os.Bundle;

import unnamed.ImageDialogClickListener;

/**
 * A small dialog for an image source ("SourceID"): a tap opens the pictures in the viewer.
 */
public class ImageViewDialogActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_view_dialog);
		findViewById(R.id.viewer_open).setOnClickListener(new ImageDialogClickListener(this));
	}

	public static String getSourceId(ImageViewDialogActivity activity) {
		return activity.getIntent().getStringExtra("SourceID");
	}
}
