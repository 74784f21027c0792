/*
 * A full-size fade whose colour and strength are set from code. setStartColor resolves a colour
 * resource to an ARGB value, setAlpha stores a level, and onDraw builds the gradient from both.
 */
package selvibex.myphoto.vmplayer.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

/**
 * Paints a vertical gradient from the start colour at the top to transparent at the bottom.
 */
public class CustomLinearGradient extends View {
    private final Paint paint = new Paint();
    private int startColor;
    private int alpha = 255;

    public CustomLinearGradient(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStartColor(@ColorRes int colorRes) {
        startColor = ContextCompat.getColor(getContext(), colorRes);
    }

    // 0 to 255
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The shader is rebuilt on every draw, so it spans the current height. Neither setter
        // redraws the view, so a new value shows at the next onDraw.
        paint.setShader(new LinearGradient(0, 0, 0, getHeight(), startColor, Color.TRANSPARENT, Shader.TileMode.CLAMP));
        // Paint alpha scales the whole gradient; 128 draws the start colour at about half
        // strength.
        paint.setAlpha(alpha);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }
}
