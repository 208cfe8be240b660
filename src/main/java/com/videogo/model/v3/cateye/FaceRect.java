package com.videogo.model.v3.cateye;

import org.parceler.Parcel;

/**
 * A detected face as a rectangle within a picture, in fractions of the picture's width and
 * height: (x, y) is the top-left corner, so x = 0.25 starts a quarter of the way across.
 */
@Parcel(Parcel.Serialization.FIELD)
public class FaceRect {

    /**
     * Parceler copies these public fields directly, in the order FaceRect$$Parcelable writes them.
     */
    public double x;
    public double y;
    public double width;
    public double height;

    public double getX() {
        return x;
    }

    public void setX(double x) {
        this.x = x;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }
}
