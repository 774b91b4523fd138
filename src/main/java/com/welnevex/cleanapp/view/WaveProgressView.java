/*
 * A custom view that paints a filled region whose top edge is one wave. The region is sized from
 * progress each time onDraw runs, and setProgress stores the value and requests a redraw.
 */
package com.welnevex.cleanapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws water with a wave on top, filled to the progress (0 to 100).
 */
public class WaveProgressView extends View {
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int progress;

    public WaveProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wavePaint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
    }

    public int getProgress() {
        return progress;
    }

    /**
     * May be called from any thread.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        // level is the water line measured from the top: at height 200 and progress 25 it is 200 *
        // 75 / 100 = 150. Values outside 0 to 100 are not clamped.
        float level = height * (100 - progress) / 100f;
        float wave = height / 20f;
        path.reset();
        path.moveTo(0, level);
        // The first curve rises wave pixels above the line and the second dips as far below it,
        // which gives one full wave across the width.
        path.quadTo(width / 4, level - wave, width / 2, level);
        path.quadTo(width * 3 / 4, level + wave, width, level);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();
        canvas.drawPath(path, wavePaint);
    }
}
