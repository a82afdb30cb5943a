/*
 * Animated sine wave whose height follows level and which redraws itself without stopping. Each
 * onDraw advances the phase, samples one sine value per screen pixel, joins the samples with
 * quadratic curves around the view's vertical center and calls invalidate to ask for the next
 * frame.
 */
package com.vallenix.android.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import unnamed.DisplayUtils;

public class SoundWave extends View {
    // 绘制波形的画笔
    public final Paint paint;

    // 正弦波片段的路径
    public final Path path;

    // 保存正弦波y坐标采样点的数组
    public final float[] samples;

    // 正弦波相位
    public float phase;
    // 相邻采样点之间的相位增量
    public final float frequency;

    // x轴相邻两个采样点在view上的距离
    public final float xStep;
    /**
     * minAmplitude is 5dp and amplitudeUnit is 35dp, each rounded to whole pixels by the int cast
     * before being stored as float.
     */
    public final float minAmplitude;
    public final float amplitudeUnit;


    // 是否限制最小振幅
    public final boolean clampMinimum;

    public float currentAmplitude;

    /**
     * Loudness set by the caller, clamped to 30 in onDraw.
     */
    public int level = 0;

    public int waveColor = Color.parseColor("#3C7CFC");
    public int strokeWidth = DisplayUtils.dpToPx(0.5f);

    public SoundWave(Context context, AttributeSet attrs) {
        super(context, attrs);

        minAmplitude = (int) (5 * getResources().getDisplayMetrics().density + 0.5f);
        amplitudeUnit = (int) (35 * getResources().getDisplayMetrics().density + 0.5f);
        // The sample count and the wave period follow the screen width, not the view width.
        int width = getResources().getDisplayMetrics().widthPixels;

        xStep = 1;
        phase = 0;
        clampMinimum = true;

        // 振幅初始化为最小振幅
        currentAmplitude = minAmplitude;

        // 屏幕宽度内显示1.5个周期
        frequency = (float) (Math.PI * 2) / ((float) width / 1.5f) * 1;

        // 采样点数
        int samplingPointNum = (int) (width / xStep);
        samples = new float[samplingPointNum];

        path = new Path();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(waveColor);
        // 只描边
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(strokeWidth);

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        phase += .2;

        // 根据level动态设定振幅，level最大取30
        if (level > 30) {
            level = 30;
        }
        // At density 2, level 15 gives 70/30*15 = 35px. Level 0, or any negative level, falls
        // below the 10px minimum and is clamped to it.
        this.currentAmplitude = (amplitudeUnit / 30.0f) * level;

        if (this.currentAmplitude < minAmplitude && clampMinimum) {
            this.currentAmplitude = minAmplitude;
        }

        // 计算采样点的y坐标
        float tempPhase = phase;
        for (int i = 0; i < samples.length; i++) {
            samples[i] = (float) Math.sin(tempPhase) * this.currentAmplitude;
            tempPhase += frequency;
        }

        // view的中点，也就是正弦波的均衡位置的y坐标值
        int center = getHeight() / 2;

        // 绘制正弦波起点
        path.moveTo(0, samples[0] + center);
        // 每两个采样点连成的线路近似成二阶贝塞尔曲线
        for (int i = 1; i < samples.length - 1; i += 2) {
            // Odd samples act as control points and the following even samples as end points, two
            // samples per curve.
            path.quadTo(xStep * i, samples[i] + center, xStep * (i + 1), samples[i + 1] + center);
        }

        // 绘制采样点连成的波形线
        canvas.drawPath(path, paint);
        // 清除路径
        path.reset();

        // 继续绘制
        invalidate();
    }

    /**
     * Updates the paint at once, so the next frame uses the new color.
     */
    public void setSoundWaveColor(int color) {
        this.waveColor = color;
        this.paint.setColor(this.waveColor);
    }

    public void setSoundWaveStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        this.paint.setStrokeWidth(strokeWidth);
    }

}
