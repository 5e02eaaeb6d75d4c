/*
 * Reads shadow styling attributes from a view's XML attribute set and writes them into a
 * ShadowStyleTarget. The static method obtains the Rho styleable array and reads each value,
 * falling back to a default where one is missing. It passes every value to the target, then
 * recycles the array.
 */
package app.ui.style;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import app.ext.NumberExtKt;
import wg.R;

/**
 * 阴影相关属性读取工具类。
 */
public class StyleAttributeReader {

    /**
     * 从 AttributeSet 读取阴影相关属性并写入目标。
     * 若未提供属性则不做任何修改。
     *
     * @param context 上下文
     * @param attrs   属性集合
     * @param target  阴影属性写入目标
     */
    public static void applyStyleAttributes(Context context, AttributeSet attrs, ShadowStyleTarget target) {
        if (attrs == null) {
            return;
        }

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Rho);

        int shadowShape = a.getInt(R.styleable.Rho_shadow_shape, 0);
        int shadowShadowShape = a.getInt(R.styleable.Rho_shadow_shadowShape, 0);
        int shadowFillColor = a.getColor(R.styleable.Rho_shadow_fillColor, Color.parseColor("#6C6D72"));
        int shadowStrokeColor = a.getColor(R.styleable.Rho_shadow_strokeColor, Color.parseColor("#8C18171C"));
        int shadowStroke = a.getInt(R.styleable.Rho_shadow_stroke, 0);
        // The default radius is 8 dp converted to pixels, and the shape size set below is twice
        // the radius, so the default gives a 16 dp by 16 dp shape.
        float shadowShapeRadius = a.getDimension(R.styleable.Rho_shadow_shapeRadius, NumberExtKt.dpToPx(8f));

        target.setFillColor(shadowFillColor);
        target.setStrokeColor(shadowStrokeColor);
        target.setStroke(shadowStroke);
        target.setShadowShape(shadowShadowShape);
        target.setShape(shadowShape);
        // 半径换算为宽高尺寸
        target.setShapeSize(shadowShapeRadius * 2, shadowShapeRadius * 2);

        // Returns the TypedArray to the system, so it must not be read after this call.
        a.recycle();
    }
}
