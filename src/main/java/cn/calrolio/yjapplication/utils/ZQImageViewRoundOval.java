/*
 * Draws an ImageView clipped to the largest circle centered in the view, so a non-square view
 * shows a circle whose diameter is its shorter side.
 */
package cn.calrolio.yjapplication.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像
 */
public class ZQImageViewRoundOval extends ImageView {
    /**
     * Reused on every draw and reset first, so onDraw allocates no new path.
     */
    private Path path = new Path();

    public ZQImageViewRoundOval(Context context) {
        super(context);
    }

    public ZQImageViewRoundOval(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //裁成圆形再画图
        path.reset();
        path.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
