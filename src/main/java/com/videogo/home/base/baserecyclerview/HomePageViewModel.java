/*
 * Base observable item model. type and columns pass this object to the given factory, so the
 * factory decides both from the concrete model. key defaults to an empty string. The left, top,
 * right, bottom and margin values are plain fields, and their setters raise no binding change.
 */
package com.videogo.home.base.baserecyclerview;

import androidx.databinding.BaseObservable;

public class HomePageViewModel extends BaseObservable implements ItemViewType {

    /**
     * Double dispatch: the factory receives the concrete model and picks its view type from it.
     */
    @Override
    public int type(ItemViewTypeFactory itemViewTypeFactory) {
        return itemViewTypeFactory.type(this);
    }

    @Override
    public int columns(ItemViewTypeFactory itemViewTypeFactory) {
        return itemViewTypeFactory.columns(this);
    }

    @Override
    public String key() {
        return "";
    }

    public int getLeft() {
        return left;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getRight() {
        return right;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public int getBottom() {
        return bottom;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }

    public void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }
    public void setRightMargin(int rightMargin){
        this.rightMargin = rightMargin;

    }

    public int getLeftMargin() {
        return leftMargin;
    }

    public int getRightMargin() {
        return rightMargin;
    }

    public int left;
    public int top;
    public int right;
    public int bottom;

    public int leftMargin;
    public int rightMargin;
}
