/*
 * Style and text settings for a row with left and right text: public fields hold the defaults, and
 * fluent setters each assign fields and return this for chaining.
 */
package cn.dradetec.user.model2.a_set_of_recycler_view.beans;

import android.graphics.Color;
import android.view.Gravity;

/**
 * 左右两侧,通用样式文字
 */
public class LRTextBean {

    /**
     * 背景颜色
     */
    public int backgroundColor = Color.TRANSPARENT;
    /**
     * 左侧内边距
     */
    public int paddingLeft = 0;
    /**
     * 右侧内边距
     */
    public int paddingRight = 0;
    /**
     * 上方内边距
     */
    public int paddingTop = 0;
    /**
     * 下方内边距
     */
    public int paddingBottom = 0;
    /**
     * 左侧颜色
     */
    public int leftColor = Color.parseColor("#FF141F34");
    /**
     * 右侧颜色
     */
    public int rightColor = Color.parseColor("#FF141F34");
    /**
     * 左侧字号
     */
    public int leftSize = 12;
    /**
     * 右侧字号
     */
    public int rightSize = 12;
    /**
     * 左侧粗体
     */
    public boolean leftBold = false;
    /**
     * 右侧粗体
     */
    public boolean rightBold = false;
    /**
     * 左侧对齐
     */
    public int leftGravity = Gravity.LEFT;
    /**
     * 右侧对齐
     */
    public int rightGravity = Gravity.RIGHT;
    /**
     * 左侧文本
     */
    public String leftText = "";
    /**
     * 右侧文本
     */
    public String rightText = "";

    /**
     * Replaces the default transparent background.
     */
    public LRTextBean backgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    /**
     * Sets both sides at once, so call order matters: textColor(a).leftColor(b) leaves left b and
     * right a, while the reverse order gives a to both.
     */
    public LRTextBean textColor(int textColor) {
        this.leftColor = textColor;
        this.rightColor = textColor;
        return this;
    }

    /**
     * Changes only the left color, leaving the right at its default or earlier value.
     */
    public LRTextBean leftColor(int leftColor) {
        this.leftColor = leftColor;
        return this;
    }

    public LRTextBean rightColor(int rightColor) {
        this.rightColor = rightColor;
        return this;
    }

    /**
     * Follows the same both-sides rule as textColor: textSize(14).rightSize(16) gives left 14,
     * right 16.
     */
    public LRTextBean textSize(int textSize) {
        this.leftSize = textSize;
        this.rightSize = textSize;
        return this;
    }

    public LRTextBean leftSize(int leftSize) {
        this.leftSize = leftSize;
        return this;
    }

    public LRTextBean rightSize(int rightSize) {
        this.rightSize = rightSize;
        return this;
    }

    public LRTextBean paddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
        return this;
    }

    public LRTextBean paddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
        return this;
    }

    public LRTextBean paddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
        return this;
    }

    public LRTextBean paddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
        return this;
    }

    /**
     * Overwrites left and right padding together; a later paddingLeft call still changes just the
     * left.
     */
    public LRTextBean paddingHorizontal(int padding) {
        this.paddingLeft = padding;
        this.paddingRight = padding;
        return this;
    }

    /**
     * Vertical counterpart: sets top and bottom to the same value.
     */
    public LRTextBean paddingVertical(int padding) {
        this.paddingTop = padding;
        this.paddingBottom = padding;
        return this;
    }

    /**
     * Gravity flags default to Gravity.LEFT and Gravity.RIGHT; this overrides only the left one.
     */
    public LRTextBean leftGravity(int leftGravity) {
        this.leftGravity = leftGravity;
        return this;
    }

    public LRTextBean rightGravity(int rightGravity) {
        this.rightGravity = rightGravity;
        return this;
    }

    /**
     * Bold flags default to false on both sides.
     */
    public LRTextBean leftBold(boolean leftBold) {
        this.leftBold = leftBold;
        return this;
    }

    public LRTextBean rightBold(boolean rightBold) {
        this.rightBold = rightBold;
        return this;
    }

    /**
     * Stores the string as given; the default is empty, and null is not rejected here.
     */
    public LRTextBean leftText(String leftText) {
        this.leftText = leftText;
        return this;
    }

    public LRTextBean rightText(String rightText) {
        this.rightText = rightText;
        return this;
    }

}
