package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's map view (SDK 2.x), which is not served here; no map tiles are
 * fetched. It holds its overlays, centre and zoom, draws a plain grid with the overlays on it
 * (markers as their placeholder drawables), lays each child bound to a point out above the
 * markers at that point, hands a tap to its overlays (top one first), pans on a drag, and with
 * the built-in zoom controls on draws "+" and "-" that zoom in and out.
 */
public class MapView extends ViewGroup {
	private static final int CONTROL = 64;
	GeoPoint center = new GeoPoint(0, 0);
	int zoom = 12;
	boolean clickable = true;
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private final MapController controller = new MapController(this);
	private final Projection projection = new Projection(this);
	private boolean zoomControls;
	private float downX, downY;

	public MapView(Context context) {
		super(context);
		setWillNotDraw(false);
		setBackgroundColor(0xFFEEF2E6);
	}

	public MapController getController() {
		return controller;
	}

	public Projection getProjection() {
		return projection;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public void refresh() {
		requestLayout();
		invalidate();
	}

	public void setBuiltInZoomControls(boolean on) {
		zoomControls = on;
		invalidate();
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void destroy() {
		overlays.clear();
		removeAllViews();
	}

	public void onSaveInstanceState(Bundle state) {
		state.putInt("map_latitude", center.getLatitudeE6());
		state.putInt("map_longitude", center.getLongitudeE6());
		state.putInt("map_zoom", zoom);
	}

	public void onRestoreInstanceState(Bundle state) {
		if (!state.containsKey("map_zoom"))
			return;
		center = new GeoPoint(state.getInt("map_latitude"), state.getInt("map_longitude"));
		zoom = state.getInt("map_zoom");
		refresh();
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		measureChildren(widthSpec, heightSpec);
		setMeasuredDimension(MeasureSpec.getSize(widthSpec), MeasureSpec.getSize(heightSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			GeoPoint point = child.getLayoutParams() instanceof LayoutParams ? ((LayoutParams) child.getLayoutParams()).point : null;
			Point at = point == null ? new Point(child.getMeasuredWidth() / 2, child.getMeasuredHeight())
					: projection.toPixels(point, null);
			if (point != null)
				for (Overlay overlay : overlays)
					at.y -= overlay.height();
			child.layout(at.x - child.getMeasuredWidth() / 2, at.y - child.getMeasuredHeight(),
					at.x + (child.getMeasuredWidth() + 1) / 2, at.y);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(0xFFD5DCC8);
		for (int x = getWidth() / 2 % 80; x < getWidth(); x += 80)
			canvas.drawLine(x, 0, x, getHeight(), paint);
		for (int y = getHeight() / 2 % 80; y < getHeight(); y += 80)
			canvas.drawLine(0, y, getWidth(), y, paint);
		for (Overlay overlay : new ArrayList<Overlay>(overlays))
			overlay.draw(canvas, this);
		if (zoomControls) {
			paint.setColor(0xFF424242);
			paint.setTextSize(CONTROL * 0.75f);
			canvas.drawText("+", getWidth() - CONTROL, getHeight() - CONTROL * 1.25f, paint);
			canvas.drawText("-", getWidth() - CONTROL, getHeight() - CONTROL * 0.25f, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
			downY = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			float dx = event.getX() - downX, dy = event.getY() - downY;
			if (Math.abs(dx) > 16 || Math.abs(dy) > 16) {
				controller.setCenter(projection.fromPixels((int) (getWidth() / 2 - dx), (int) (getHeight() / 2 - dy)));
			} else if (zoomControls && downX > getWidth() - CONTROL * 1.5f && downY > getHeight() - CONTROL * 2) {
				controller.setZoom(zoom + (downY < getHeight() - CONTROL ? 1 : -1));
			} else if (clickable) {
				GeoPoint point = projection.fromPixels((int) downX, (int) downY);
				for (int i = overlays.size() - 1; i >= 0; i--)
					if (overlays.get(i).onTap(point, this))
						break;
			}
		}
		return true;
	}

	/**
	 * A child's place: point (null for the top left corner); alignment is not looked at.
	 */
	public static class LayoutParams extends ViewGroup.LayoutParams {
		final GeoPoint point;

		public LayoutParams(int width, int height, GeoPoint point, int alignment) {
			super(width, height);
			this.point = point;
		}
	}
}
