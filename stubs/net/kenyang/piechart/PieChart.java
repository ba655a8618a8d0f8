/*
 * Small working replacement for the piechart library's view (not served by any registry): it draws
 * one slice a PieObject, clockwise from the top, and a touch on a slice reports its index to the
 * listener.
 */
package net.kenyang.piechart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class PieChart extends View {

	private ArrayList<PieObject> mPieObjects = new ArrayList<PieObject>();
	private OnSelectedLisenter mOnSelectedListener;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF mOval = new RectF();

	public PieChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(ArrayList<PieObject> pieObjects) {
		mPieObjects = pieObjects;
		invalidate();
	}

	public void setOnSelectedListener(OnSelectedLisenter onSelectedListener) {
		mOnSelectedListener = onSelectedListener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float radius = radius();
		mOval.set(getWidth() / 2f - radius, getHeight() / 2f - radius, getWidth() / 2f + radius, getHeight() / 2f + radius);
		float start = -90;
		for (PieObject pieObject : mPieObjects) {
			mPaint.setColor(Color.parseColor(pieObject.getColor()));
			canvas.drawArc(mOval, start, pieObject.getPercent() * 3.6f, true, mPaint);
			start += pieObject.getPercent() * 3.6f;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && mOnSelectedListener != null) {
			int index = indexAt(event.getX() - getWidth() / 2f, event.getY() - getHeight() / 2f);
			if (index >= 0) {
				mOnSelectedListener.onSelected(index);
			}
		}
		return true;
	}

	/** The slice under the point (dx, dy) from the centre, or -1 outside the pie. */
	private int indexAt(float dx, float dy) {
		if (dx * dx + dy * dy > radius() * radius()) {
			return -1;
		}
		double angle = (Math.toDegrees(Math.atan2(dy, dx)) + 450) % 360;
		float end = 0;
		for (int i = 0; i < mPieObjects.size(); i++) {
			end += mPieObjects.get(i).getPercent() * 3.6f;
			if (angle < end) {
				return i;
			}
		}
		return -1;
	}

	private float radius() {
		return Math.min(getWidth(), getHeight()) * 0.45f;
	}

	public interface OnSelectedLisenter {
		public void onSelected(int iSelectedIndex);
	}
}
