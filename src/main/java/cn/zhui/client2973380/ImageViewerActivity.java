package cn.zhui.client2973380;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.GridView;

import java.util.ArrayList;

import unnamed.ApiHelper;
import unnamed.ImageAdapter;
import unnamed.ImageSourceInfo;
import unnamed.ImageViewerChromeClient;
import unnamed.ImageViewerCloseListener;
import unnamed.ImageViewerController;
import unnamed.ImageViewerFocusTouchListener;
import unnamed.ImageViewerRefreshListener;
import unnamed.ImageViewerTouchListener;
import unnamed.ImageViewerWebViewClient;
import unnamed.UrlBuilder;

/**
 * The image viewer, started with the picture's "SourceID": the source's pictures from the backend
 * one below the other in a web view (its progress in the window's title), a bar to close and
 * refresh over them, and the source's action cells (home, load more) below.
 */
public class ImageViewerActivity extends Activity {
	/** the close and refresh bar: hides on a touch, loads the source again on refresh */
	public ImageViewerController controller;
	public WebView webView;
	/** the pages of the source shown so far */
	public int page;
	private StringBuilder pictures = new StringBuilder();
	private ArrayList actions = new ArrayList();
	private ImageAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.image_viewer);
		setProgressBarVisibility(true);
		webView = (WebView) findViewById(R.id.viewer_web);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.setWebViewClient(new ImageViewerWebViewClient(this));
		webView.setWebChromeClient(new ImageViewerChromeClient(this));
		webView.setOnTouchListener(new ImageViewerFocusTouchListener(this));
		controller = new ImageViewerController(this, findViewById(R.id.viewer_controls));
		findViewById(R.id.viewer_close).setOnClickListener(new ImageViewerCloseListener(this));
		findViewById(R.id.viewer_refresh).setOnClickListener(new ImageViewerRefreshListener(this));
		adapter = new ImageAdapter(this, this, actions);
		GridView grid = (GridView) findViewById(R.id.viewer_actions);
		grid.setAdapter(adapter);
		grid.setOnTouchListener(new ImageViewerTouchListener(this));
		controller.refresh();
	}

	public static String getSourceId(ImageViewerActivity activity) {
		return activity.getIntent().getStringExtra("SourceID");
	}

	/**
	 * A page of the source loaded: its pictures below those shown (page 1 in their place), its
	 * actions in the cells.
	 */
	public static void showPage(ImageViewerActivity activity, ImageSourceInfo info) {
		if (info.currentPage == 1)
			activity.pictures.setLength(0);
		activity.page = info.currentPage;
		activity.setTitle(info.title);
		for (int i = 0; i < info.images.size(); i++)
			activity.pictures.append("<p><img width=\"100%\" src=\"")
					.append(ApiHelper.buildImageUrl(activity, (String) info.images.get(i), 0, 0)).append("\"></p>");
		activity.webView.loadDataWithBaseURL(UrlBuilder.getBaseUrl(activity, "/"), "<html><body style=\"margin:0\">" + activity.pictures
				+ "</body></html>", "text/html", "utf-8", null);
		activity.actions.clear();
		activity.actions.addAll(info.actions);
		activity.adapter.notifyDataSetChanged();
	}
}
