/*
 * Draws a NightImageView into an off-screen bitmap under native graphics, so real pixels can be
 * read. It checks two things: the dark skin paints a partly black layer over the image, and
 * setMeasure makes the view size itself from the image's aspect ratio. The skin is global
 * SkinManager state, so the first test reads the light result before it switches to dark.
 */
package com.ixlara.corelibrary.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.ixlara.corelibrary.skin.SkinStyle;
import com.ixlara.corelibrary.skin.manager.SkinManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NightImageViewTest {

    /**
     * Lays out a 20×20 view holding a white image and returns the centre pixel, so any overlay
     * shows up as a change in that one colour.
     */
    private static int centrePixel() {
        NightImageView view = new NightImageView(RuntimeEnvironment.getApplication());
        view.setImageDrawable(new ColorDrawable(Color.WHITE));
        view.measure(View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 20, 20);
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(10, 10);
    }

    @Test
    public void darkSkinDrawsTheHalfBlackVeilAndLightSkinDoesNot() {
        assertEquals(Color.WHITE, centrePixel());

        SkinManager.setSkinStyle(RuntimeEnvironment.getApplication(), SkinStyle.Dark, null);
        int dimmed = centrePixel();

        // Half black over white gives an opaque grey. Red drops to about 255 × 127/255 ≈ 127–128,
        // hence the tolerance of 1. Alpha stays 255, and because the result is grey, red equals
        // blue.
        assertEquals(255, Color.alpha(dimmed));
        assertEquals(128, Color.red(dimmed), 1);
        assertEquals(Color.red(dimmed), Color.blue(dimmed));
    }

    @Test
    public void setMeasureKeepsTheImageAspectRatio() {
        NightImageView view = new NightImageView(RuntimeEnvironment.getApplication());
        view.setImageDrawable(new BitmapDrawable(view.getResources(),
                Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888)));
        int width = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY);
        view.measure(width, height);
        // Without setMeasure, the exact height spec wins and gives 50.
        assertEquals(50, view.getMeasuredHeight());

        view.setMeasure(true);
        // With setMeasure on, the 400×200 image's 2:1 ratio is applied to the 300 width: 300 / 2 =
        // 150. This overrides the exact 50 that was asked for.
        view.measure(width, height);

        assertEquals(300, view.getMeasuredWidth());
        assertEquals(150, view.getMeasuredHeight());
    }
}
