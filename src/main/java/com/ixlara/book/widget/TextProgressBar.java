/*
 * ProgressBar that draws an optional left and right text label over the bar, with the part of each
 * label lying over the filled span turned white. onDraw turns the stored percentage into a pixel
 * width. For each non-empty label, drawTextWithMask paints the text in the normal colour, then
 * paints it again into an offscreen bitmap where a white SRC_IN fill up to that width recolours
 * it. setProgress and setSecondaryProgress supply the percentage, while the text setters only
 * store strings and do not invalidate.
 */
package com.ixlara.book.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.ixlara.book.IMReadApplication;
import com.ixlara.tianjin.R;

public class TextProgressBar extends ProgressBar {
	
	/**
	 * Chosen once in init from the night-mode flag. It is the unmasked text colour and is restored
	 * after each masked draw.
	 */
	private int textColor;
	private final int textSize = (int)getResources().getDimension(R.dimen.base_font_normal_size);
	private final int textMargin = (int)getResources().getDimension(R.dimen.dimen_16dp);

	private PorterDuffXfermode xferMode;
	private String leftText,rightText;
	private Paint paint;
	/**进度条上的文字显示,矩形边框*/
	private Rect leftTextBounds,rightTextBounds;
	/**
	 * Last non-zero value from setProgress or setSecondaryProgress, read as a percentage of 100;
	 * zero once both are zero.
	 */
	private float progress;
	/**
	 * Filled width in pixels, recomputed at the start of every onDraw and used as the mask's right
	 * edge.
	 */
	private float progressWidth;
	
	public TextProgressBar(Context context) {
		super(context);
		init();
	}

	public TextProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public TextProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	
	/**
	 * Draws the label on the view canvas in textColor and again on the offscreen canvas. There
	 * SRC_IN repaints it white from x 0 to progressWidth, and compositing the bitmap over the view
	 * whitens only the filled part of the text. Resetting the xfermode and colour afterwards keeps
	 * the next label's first draw normal.
	 */
	private void drawTextWithMask(Canvas canvas,int paddingLeft,int baseLine,String text,Bitmap bitmap,Canvas mCanvas){
		
		paint.setColor(textColor);
		canvas.drawText(text,paddingLeft,baseLine,paint);
		mCanvas.drawText(text,paddingLeft,baseLine,paint);
		paint.setXfermode(xferMode);
		paint.setColor(0xFFFFFFFF);
		//带xfermode的画笔只需要关注绘制范围就可以了。
		mCanvas.drawRect(new RectF(0F, 0F, progressWidth, getHeight()),paint);
		canvas.drawBitmap(bitmap, 0, 0, null);
		paint.setXfermode(null);
		paint.setColor(textColor);
		
	}

	/**
	 * Runs from every constructor after the field initialisers, so textSize is already set when
	 * the paint uses it.
	 */
	public void init(){
		leftTextBounds = new Rect();
		rightTextBounds = new Rect();
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setAntiAlias(true);
		xferMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
		// Night mode is read only here, so an existing view keeps the colour it was created with.
		if(IMReadApplication.isNightMode){
			textColor = getResources().getColor(R.color.font_tip_color_dark);
		}else{
			textColor = Color.parseColor("#333333");
		}
		paint.setColor(textColor);
		paint.setTextSize(textSize);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setXfermode(null);
		paint.setTextAlign(Paint.Align.LEFT);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The stored value is divided by 100 whatever getMax returns. For example, width 400 at
		// progress 25 gives 100 pixels of white text.
		progressWidth = getWidth()*progress/100;
		if(!TextUtils.isEmpty(leftText)||!TextUtils.isEmpty(rightText)){
			
			// A new ARGB_8888 bitmap the size of the view is allocated on each draw and shared by
			// both labels.
			Bitmap bitmap = Bitmap.createBitmap(getWidth(),getHeight(),Bitmap.Config.ARGB_8888);
			Canvas mCanvas = new Canvas(bitmap);
			if(!TextUtils.isEmpty(leftText)){
				paint.getTextBounds(leftText,0,leftText.length(), leftTextBounds);
				// Subtracting the bounds' centreY, which is negative for glyphs above the
				// baseline, centres the text vertically.
				drawTextWithMask(canvas,textMargin,getHeight()/2-leftTextBounds.centerY(),leftText,bitmap,mCanvas);
			}
			if(!TextUtils.isEmpty(rightText)){
				paint.getTextBounds(rightText,0,rightText.length(), rightTextBounds);
				// Twice the bounds' centreX serves as the text width. For example, width 600,
				// centreX 40 and margin 32 put the right label at x 488.
				drawTextWithMask(canvas,getWidth()-rightTextBounds.centerX()*2-textMargin,getHeight()/2-rightTextBounds.centerY(),rightText,bitmap,mCanvas);
			}
		}
		
	}

	public void setLeftText(String leftText) {
		this.leftText = leftText;
	}
	
	@Override
	public synchronized void setProgress(int progress) {
		// Zero leaves the mask width unchanged while the secondary value still fills the bar.
		if(progress != 0 || getSecondaryProgress() == 0){
			this.progress = progress;
		}
		super.setProgress(progress);
	}
	
	public void setRightText(String rightText) {
		this.rightText = rightText;
	}
	
	@Override
	public synchronized void setSecondaryProgress(int secondaryProgress) {
		// Works like setProgress. A zero secondary value resets the mask width only when primary
		// progress is also zero, so progress 30 followed by secondary 0 keeps 30.
		if(secondaryProgress != 0 || getProgress() == 0){
			this.progress = secondaryProgress;
		}
		super.setSecondaryProgress(secondaryProgress);
	}
	
}
