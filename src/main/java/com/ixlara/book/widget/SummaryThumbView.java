/*
 * Lays out a like bar and a grid of user avatars inside a FrameLayout, positioning every child by
 * absolute margins on nine equal columns. setData is the entry point: it clears all children and
 * builds the bar, which also fixes cellSize from the given width. It then adds either a
 * placeholder text or the avatars. The bar takes the first two columns, a thin divider marks its
 * right edge, and avatars fill the rest, wrapping to full-width rows. Padding and the normal text
 * colour are read from resources at construction, following the night-mode flag at that moment.
 */
package com.ixlara.book.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.bean.SummaryThumbEntity;
import com.ixlara.corelibrary.http.HttpClient;
import com.ixlara.corelibrary.skin.widget.TextView;
import com.ixlara.corelibrary.widget.RadianImage;
import com.ixlara.tianjin.R;

import java.util.ArrayList;

public class SummaryThumbView extends FrameLayout {

	private final int columns = 9;
	private int cellSize = 0;
	private int padding = 0;
	private int normalColor;
	private final float textSize = 14;
	private int selectedColor;
	/**
	 * The listener is set through setOnUserClickListener; this class only stores it.
	 */
	SummaryThumbListener userClickListener;

	public SummaryThumbView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		loadDimensions();
	}

	public SummaryThumbView(Context context, AttributeSet attrs) {
		super(context, attrs);
		loadDimensions();
	}

	public SummaryThumbView(Context context) {
		super(context);
		loadDimensions();
	}

	/**
	 * Each avatar is a square of cellSize - padding centred in its cell, with image loading handed
	 * to HttpClient. Each avatar gets a UserClickListener bound to this view and its entity.
	 */
	private View createUserView(final SummaryThumbEntity entity) {
		LinearLayout view = new LinearLayout(getContext());
		view.setGravity(Gravity.CENTER);
		view.setOrientation(LinearLayout.HORIZONTAL);

		RadianImage userImage = new RadianImage(getContext());

		HttpClient.getInstance().loadImg(entity.getImage_url(), userImage);

		userImage.setOnClickListener(new UserClickListener(this, entity));

		view.addView(userImage, new LinearLayout.LayoutParams(cellSize - padding, cellSize - padding));
		return view;
	}

	private int offsetX = 0;
	private int offsetY = 0;

	private void loadDimensions() {
		removeAllViews();
		padding = (int) getResources().getDimension(R.dimen.dimen_6dp);
		normalColor = getResources().getColor(IMReadApplication.isNightMode ? R.color.font_tip_color_dark : R.color.font_tip_color);
		selectedColor = getResources().getColor(R.color.auto_reader_selected_color);
	}

	private LinearLayout goodLayout;
	private ImageView goodIcon;
	private TextView countView;

	private void setupGoodBar(int widthPixels) {
		// Integer division drops the remainder: a width of 1080 gives 120, and a width of 1085
		// also gives 120, with 5 px unused. padding must already be set, which the constructors
		// do.
		cellSize = widthPixels / columns;
		goodLayout = new LinearLayout(getContext());
		goodLayout.setOrientation(LinearLayout.HORIZONTAL);
		// The bar spans two cells minus padding, so the divider placed at that x sits on its right
		// edge.
		goodLayout.setLayoutParams(new LayoutParams(cellSize * 2 - padding, cellSize));
		goodLayout.setGravity(Gravity.CENTER);
		int resId = IMReadApplication.isNightMode ? R.drawable.ic_hand_good_dark : R.drawable.ic_hand_good;
		Drawable drawable = VectorDrawableCompat.create(getResources(), resId, null);
		goodIcon = new ImageView(getContext());
		goodIcon.setImageDrawable(drawable);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(padding * 3, padding * 3);
		lp.gravity = Gravity.CENTER;
		goodLayout.addView(goodIcon, lp);
		lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.setMargins(padding, 0, 0, 0);
		countView = new TextView(getContext());
		countView.setTextColor(normalColor);
		countView.setTextSize(textSize);
		goodLayout.addView(countView, lp);
		addView(goodLayout);

		TextView divider = new TextView(getContext());
		divider.setBackgroundColor(getResources().getColor(IMReadApplication.isNightMode ? R.color.base_dark_line_divider : R.color.base_light_line_divider));
		// Width is padding/6, and a height of cellSize - padding with a top margin of padding/2
		// centres it vertically. With padding 18 and cellSize 120, the divider is 3 px wide and
		// 102 px tall, starting at y 9.
		LayoutParams fp = new LayoutParams(padding / 6, cellSize - padding);
		fp.setMargins(cellSize * 2 - padding, padding / 2, 0, 0);
		addView(divider, fp);
	}

	private int greatCount = 0;
	int greatState = 0;

	private void setGreat(int state) {
		// This has an effect only after setData has built the bar. State 1 adds one to the count
		// and shows the selected icon and colour; any other state subtracts one and restores the
		// default icon and normal colour.
		if (goodLayout != null) {
			greatState = state;
			if (greatState == 1) {
				Drawable drawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_hand_good_selected, null);
				goodIcon.setImageDrawable(drawable);
				greatCount++;
				countView.setText("" + greatCount);
				countView.setTextColor(selectedColor);
			} else {
				greatCount--;
				int resId = IMReadApplication.isNightMode ? R.drawable.ic_hand_good_dark : R.drawable.ic_hand_good;
				Drawable drawable = VectorDrawableCompat.create(getResources(), resId, null);
				goodIcon.setImageDrawable(drawable);
				countView.setText("" + greatCount);
				countView.setTextColor(normalColor);
			}

		}
	}

	private void setThumbUsers(ArrayList<SummaryThumbEntity> thumb_users) {
		// The offsets are reset on each call, and the first row starts after the two-cell bar.
		// With cellSize 120, the first row takes 7 avatars at x 240 to 960. Then 1080 + 120 >
		// 1080, so the next row starts at 0 and holds 9, with y advancing by 120 + padding.
		if (greatCount != 0) {
			offsetX = cellSize * 2;
			offsetY = 0;
			// thumb_users must be non-null when the count is non-zero. The number of avatars
			// follows the list size, not the count.
			for (SummaryThumbEntity user : thumb_users) {
				LayoutParams lp = new LayoutParams(cellSize, cellSize);
				lp.setMargins(offsetX, offsetY, 0, 0);
				addView(createUserView(user), lp);
				offsetX += cellSize;
				if (offsetX + cellSize > cellSize * columns) {
					offsetX = 0;
					offsetY += cellSize + padding;
				}
			}
		}
	}

	public void setData(int screenWidth, int great_count, int great_state, ArrayList<SummaryThumbEntity> thumb_users) {
		// Clearing first makes repeated calls rebuild the view instead of stacking children.
		// setupGoodBar must come before anything that uses cellSize, countView or goodIcon.
		removeAllViews();
		setupGoodBar(screenWidth);
		this.greatCount = great_count;
		this.greatState = great_state;

		if (greatCount == 0) {
			countView.setText("0");
			TextView tv = new TextView(getContext());
			tv.setTextColor(normalColor);
			tv.setTextSize(textSize);
			tv.setText("暂无");
			tv.setGravity(Gravity.CENTER);
			LayoutParams lp = new LayoutParams(cellSize, cellSize);
			// The placeholder is one cell wide on the top row, starting three paddings past the
			// bar.
			lp.setMargins(cellSize * 2 + padding * 3, 0, 0, 0);
			addView(tv, lp);
		} else {
			countView.setText("" + greatCount);
			setThumbUsers(thumb_users);
		}
		// Only state 1 changes the look; any other value keeps the icon and colour chosen in
		// setupGoodBar.
		if (great_state == 1) {
			Drawable drawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_hand_good_selected, null);
			goodIcon.setImageDrawable(drawable);
			countView.setTextColor(selectedColor);
		}
		// The click listener is attached again on each call, because the bar is rebuilt each time.
		goodLayout.setOnClickListener(new ThumbClickListener(this));
	}

	public void setOnUserClickListener(SummaryThumbListener listener) {
		this.userClickListener = listener;
	}

}
