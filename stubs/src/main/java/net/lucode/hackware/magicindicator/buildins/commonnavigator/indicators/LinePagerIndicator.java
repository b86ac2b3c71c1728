/* Stands in for MagicIndicator's LinePagerIndicator (net.lucode.hackware.magicindicator, not in the registry). */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.Arrays;
import java.util.List;

/**
 * A line under the selected title: MODE_MATCH_EDGE spans the title, MODE_WRAP_CONTENT its text,
 * MODE_EXACTLY a fixed lineWidth centred under it.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private int mode;
    private float lineWidth;
    private float lineHeight;
    private float roundRadius;
    private List<Integer> colors;
    private int position;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LinePagerIndicator(Context context) {
        super(context);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public float getRoundRadius() {
        return roundRadius;
    }

    public int getMode() {
        return mode;
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        ViewGroup titles = getParent() instanceof ViewGroup && ((ViewGroup) getParent()).getChildCount() > 0
                && ((ViewGroup) getParent()).getChildAt(0) instanceof ViewGroup
                ? (ViewGroup) ((ViewGroup) getParent()).getChildAt(0) : null;
        if (titles == null || position >= titles.getChildCount()) {
            return;
        }
        View title = titles.getChildAt(position);
        float left = title.getLeft();
        float right = title.getRight();
        // MODE_WRAP_CONTENT falls through to the full title width here, just as MODE_MATCH_EDGE
        // does, unlike the library, which narrows the line to the title's text.
        if (mode == MODE_EXACTLY) {
            float centre = (left + right) / 2f;
            left = centre - lineWidth / 2f;
            right = centre + lineWidth / 2f;
        }
        // Only the first colour is ever used, unlike the library, which picks a colour by position
        // and blends between colours while scrolling.
        Integer color = colors == null || colors.isEmpty() ? null : colors.get(0);
        paint.setColor(color == null ? 0xFF000000 : color);
        canvas.drawRoundRect(new RectF(left, getHeight() - lineHeight, right, getHeight()), roundRadius, roundRadius, paint);
    }
}
