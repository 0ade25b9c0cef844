/*
 * Draws an animated success mark in a square view whose canvas is rotated 45 degrees: a white disc
 * with a shadow, a stroked ring that sweeps in over successive redraws, and then two rounded bars
 * that form a tick. onMeasure derives every size from the measured width, so drawing depends on a
 * measure pass having run first. Each draw advances progress by 4 and invalidates again while the
 * ring grows. At exactly 100, onAnimationFinish clears the bar lengths and starts TickAnimation,
 * passing on any listener registered through setAnimationListener.
 */
package com.ixlara.book.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

import com.ixlara.tianjin.R;

public class SuccessTickView extends View {
	private Paint fillPaint;
	private Paint circlePaint;

	private float viewWidth;

	private float circleRadius;
	private Animation.AnimationListener animationListener;

	/**
	 * The value -1 means the density has not been read yet. This field must stay declared above
	 * the fields whose initializers call dip2px.
	 */
	private float density = -1;
	private float cornerRadius = dip2px(2);
	private float strokeWidth = 20f;

	private Paint strokePaint;
	private float center;
	private int progress;

	@SuppressLint("NewApi")
	private void initPaints() {
		// A software layer is used so that the shadow layer set on circlePaint in onMeasure is
		// drawn on the circle shape.
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);

		// 勾的画笔
		fillPaint = new Paint();
		fillPaint.setColor(getResources().getColor(R.color.base_dark_blue));
		fillPaint.setAntiAlias(true);

		// 圆圈的画笔
		strokePaint = new Paint();
		strokePaint.setColor(getResources().getColor(R.color.base_dark_blue));
		strokePaint.setStyle(Style.STROKE);
		strokePaint.setAntiAlias(true);

		circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		circlePaint.setColor(0xffffffff);// 白色
		circlePaint.setAntiAlias(true);

		// 默认不反向
		reverse = false;
	}

	public SuccessTickView(Context context) {
		super(context);
		initPaints();
	}

	public SuccessTickView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints();
	}

	// 勾的X坐标
	float tickX;

	// 剪切的左边的宽度
	float leftTickLength;
	// 剪切的右边的高度
	float rightTickLength;

	boolean reverse;

	private void onAnimationFinish() {
		leftTickLength = 0;
		rightTickLength = 0;
		invalidate();
		// The bar lengths are reset to 0 and repainted before TickAnimation is scheduled, so the
		// tick bars are empty when it begins.
		Animation anim = new TickAnimation(this);
		anim.setDuration(750);
		anim.setStartOffset(100);
		this.startAnimation(anim);
		// 设置动画监听
		if (animationListener != null) {
			anim.setAnimationListener(animationListener);
		}
	}

	public float dip2px(float dipValue) {
		// 缓存屏幕密度
		if (density == -1) {
			density = getResources().getDisplayMetrics().density;
		}
		// The 0.5 is added without truncating, so the result stays fractional: 2dp at density 3
		// gives 6.5.
		return (dipValue * density + 0.5f);
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		int cwidth = getWidth();
		int cheight = getHeight();

		// 翻转45度
		canvas.rotate(45, cwidth / 2, cheight / 2);

		canvas.drawCircle(center, center, circleRadius, circlePaint);
		// Progress starts at 0, both on the first draw and after startAnim, and steps by 4. It
		// therefore hits exactly 100 on the 25th frame and triggers onAnimationFinish once; later
		// frames stay above 100 and take the else branch.
		progress += 4;

		final RectF oval = new RectF();
		// 圆弧区域向内缩进40像素
		oval.left = (center - circleRadius) + 40;
		oval.top = (center - circleRadius) + 40;
		oval.right = (center + circleRadius) - 40;
		oval.bottom = (center + circleRadius) - 40;

		// 画这个圆圈至progress之时
		if (progress <= 100) {
			// A negative sweep draws counterclockwise from 160 degrees, and the integer maths
			// truncates: progress 4 gives -1440/100 = -14 degrees, and progress 50 gives -180.
			canvas.drawArc(oval, 160, progress * -360 / 100, false, strokePaint);
			invalidate();
			if (progress == 100) {
				onAnimationFinish();
			}
		} else {
			// 画第一个圆圈
			canvas.drawArc(oval, 0, 360, false, strokePaint);

			// Worked example for a view 300 px wide: strokeWidth is 12, circleRadius 126,
			// longLength 126 and shortLength 63, so diameterX is 250 and diameterY is 214. The
			// left bar's right edge is (250+63)/2+12-1 = 167.5, its top 170 and its bottom 182.
			// The right bar spans x 156.5 to 168.5 with its bottom at 181, so the two bars meet at
			// one corner.
			int diameterX = (int) (cwidth / 1.2);
			int diameterY = (int) (cheight / 1.4);

			// 确定钩的的左上角X坐标
			tickX = (diameterX + shortLength) / 2 + strokeWidth - 1;

			RectF leftRect = new RectF();
			// When reversed, the left bar is anchored at x 0 and grows rightwards. Otherwise its
			// right edge is fixed and leftTickLength extends it leftwards.
			if (reverse) {
				leftRect.left = 0;
				leftRect.right = leftRect.left + leftTickLength;
				leftRect.top = (diameterY + longLength) / 2;
				leftRect.bottom = leftRect.top + strokeWidth;
			} else {
				leftRect.right = (diameterX + shortLength) / 2 + strokeWidth - 1;
				leftRect.left = leftRect.right - leftTickLength;
				leftRect.top = (diameterY + longLength) / 2;
				leftRect.bottom = leftRect.top + strokeWidth;
			}

			canvas.drawRoundRect(leftRect, cornerRadius, cornerRadius, fillPaint);

			RectF rightRect = new RectF();
			rightRect.bottom = (diameterY + longLength) / 2 + strokeWidth - 1;
			rightRect.left = (diameterX + shortLength) / 2;
			rightRect.right = rightRect.left + strokeWidth;
			rightRect.top = rightRect.bottom - rightTickLength;

			canvas.drawRoundRect(rightRect, cornerRadius, cornerRadius, fillPaint);
		}
	}

	private float shadowOffset = 10;

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final int defaultDimension = 0;
		// getDefaultSize returns 0 for an UNSPECIFIED spec and the spec size otherwise. Only the
		// width feeds the geometry, and the final super call measures the view as a size-by-size
		// square.
		int width = getDefaultSize(defaultDimension, widthMeasureSpec);
		int height = getDefaultSize(defaultDimension, heightMeasureSpec);
		setMeasuredDimension(width, height);

		int size = getMeasuredWidth();

		viewWidth = size;

		strokeWidth = viewWidth / 25;

		fillPaint.setStrokeWidth(strokeWidth);// 勾号的钢笔的笔宽
		strokePaint.setStrokeWidth(strokeWidth);// 空心圆的钢笔的笔宽
		circlePaint.setStrokeWidth(strokeWidth);// 白色圆圈的钢笔的笔宽

		// Two stroke widths are left between the disc and the edge: a 300 px view gives 150 - 24 =
		// 126.
		circleRadius = (viewWidth / 2 - strokeWidth * 2);// 白色圆的半径

		center = viewWidth / 2;// 圆心x,y

		longLength = circleRadius;// 勾的长边

		shortLength = longLength / 2;// 勾的短边

		spacing = longLength + dip2px(6.7f);// 勾的总长度

		leftTickLength = shortLength;
		rightTickLength = longLength;

		// 白色圆圈的阴影
		circlePaint.setShadowLayer(strokeWidth, shadowOffset, shadowOffset, Color.GRAY);

		super.onMeasure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
	}

	float shortLength = dip2px(15);// 勾的短边
	float longLength = dip2px(25);// 勾的长边
	float gap = dip2px(4);
	float spacing = longLength + dip2px(8);// 勾的总长度

	public void setAnimationListener(Animation.AnimationListener listener) {
		this.animationListener = listener;
	}

	public void startAnim() {
		// Restarting only resets the ring sweep; the tick lengths stay as they are until progress
		// reaches 100 again.
		progress = 0;
		invalidate();
	}

}
