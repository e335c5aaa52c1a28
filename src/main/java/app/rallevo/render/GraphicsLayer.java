/*
 * Declares, without implementing, the calls a drawing layer answers: placement and outline,
 * transform, shadow and compositing properties as getter and setter pairs, and recording and
 * replaying its drawing. A DrawBlock is handed in through draw, and drawInto puts the layer's
 * drawing onto a compose-ui Canvas. Nothing in this interface holds state or fixes a call order.
 */
package app.rallevo.render;

import android.graphics.Matrix;
import android.graphics.Outline;

/**
 * A drawing layer of the compose-ui kind: its position, outline, transform, shadow and
 * compositing properties, and the drawing it records and replays.
 */
public interface GraphicsLayer {
    void remove();

    void discardDisplayList();

    /**
     * The size comes as one long value, while left and top are separate ints.
     */
    void setPosition(int left, int top, long size);

    void drawInto(androidx.compose.ui.graphics.Canvas canvas);

    void setOutline(Outline outline, long outlineSize);

    float getElevation();

    void setElevation(float elevation);

    long getSpotShadowColor();

    void setSpotShadowColor(long color);

    long getAmbientShadowColor();

    void setAmbientShadowColor(long color);

    float getCameraDistance();

    void setCameraDistance(float distance);

    Matrix getMatrix();

    int getRenderMode();

    int getBlendMode();

    void setBlendMode(int blendMode);

    float getRotationX();

    void setRotationX(float rotation);

    float getRotationY();

    void setRotationY(float rotation);

    float getRotationZ();

    void setRotationZ(float rotation);

    float getAlpha();

    void setAlpha(float alpha);

    float getTranslationX();

    void setTranslationX(float translation);

    float getTranslationY();

    void setTranslationY(float translation);

    float getScaleX();

    void setScaleX(float scale);

    float getScaleY();

    void setScaleY(float scale);

    void setPivot(long pivot);

    void setClipToOutline(boolean clip);

    /**
     * The parent is a compose-ui layer rather than this interface, and the density and layout
     * direction are passed alongside the DrawBlock.
     */
    void draw(androidx.compose.ui.unit.Density density, androidx.compose.ui.unit.LayoutDirection layoutDirection, DrawBlock drawBlock, androidx.compose.ui.graphics.layer.GraphicsLayer parentLayer);
}
