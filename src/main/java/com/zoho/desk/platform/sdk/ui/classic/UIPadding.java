package com.zoho.desk.platform.sdk.ui.classic;

/**
 * Represents padding values for a UI element.
 *
 */
public final class UIPadding {

    /**
     * padding applied to the start of the element.
     */
    public int start;
    /**
     * padding applied to the top of the element.
     */
    public int top;
    /**
     * padding applied to the end of the element.
     */
    public int end;
    /**
     * padding applied to the bottom of the element.
     */
    public int bottom;


    public UIPadding(int start, int top, int end, int bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    /**
     * Each set bit in flag forces one side to zero: 1 start, 2 top, 4 end, 8 bottom. For example,
     * flag 5 zeroes start and end.
     */
    public UIPadding(int start, int top, int end,int bottom, int flag) {
        this((flag & 1) != 0 ? 0 : start, (flag & 2) != 0 ? 0 : top, (flag & 4) != 0 ? 0 : end, (flag & 8) != 0 ? 0 : bottom);
    }

    public UIPadding() {
        // Flag 15 sets all four bits, so every side is zero.
        this(0,0,0,0, 15);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof UIPadding)) {
            obj = null;
        }
        // Input that is not a UIPadding becomes null, so the comparison returns false instead of
        // throwing.
        UIPadding zPlatformUIPadding = (UIPadding) obj;
        return zPlatformUIPadding != null && this.start == zPlatformUIPadding.start && this.end == zPlatformUIPadding.end && this.top == zPlatformUIPadding.top && this.bottom == zPlatformUIPadding.bottom;
    }

    @Override
    public int hashCode() {
        return ((this.start * 31 + this.top) * 31 + this.end) * 31 + this.bottom;
    }

    @Override
    public String toString() {
        StringBuilder sb = com.zoho.desk.platform.sdk.SdkStringBuilders.newStringBuilder("ZPlatformUIPadding(start = ");
        sb.append(this.start);
        sb.append(", top = ");
        sb.append(this.top);
        sb.append(", end = ");
        sb.append(this.end);
        sb.append(", bottom = ");
        sb.append(this.bottom);
        sb.append(')');
        return sb.toString();
    }
}
