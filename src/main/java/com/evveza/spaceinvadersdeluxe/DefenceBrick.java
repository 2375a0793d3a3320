/*
 * Models one small rectangle of a defensive shelter, placed from its row, column and shelter index
 * in proportion to the screen size, and tracks whether it is still visible.
 */
package com.evveza.spaceinvadersdeluxe;

import android.graphics.RectF;

public class DefenceBrick {
    private RectF rect;
    private boolean isVisible;
    /**
     * A brick is screenX/90 wide and screenY/40 tall, with one pixel of padding on each side. On a
     * 1080x1920 screen, shelter 1, row 0, column 0 spans left 361, right 371, top 1441 and bottom
     * 1487. The shelter shift of 120 is added three times there, so each later shelter moves 240
     * pixels right.
     */
    public DefenceBrick(int row, int column, int shelterNumber, int screenX, int screenY){
        int width = screenX / 90;
        int height = screenY / 40;
        isVisible = true;
        int brickPadding = 1;
        int shelterPadding = screenX / 9;
        // shelters sit above the bottom quarter of the screen
        int stairStep = screenY - screenY / 8 * 2;
        int offset = shelterPadding * shelterNumber;
        rect = new RectF(column * width +brickPadding +
                (shelterPadding * shelterNumber)+shelterPadding+offset
                , row * height + brickPadding+stairStep
                , column * width + width - brickPadding
                + (shelterPadding * shelterNumber)+shelterPadding+offset
                , row * height + height - brickPadding+stairStep);
    }
    public RectF getRect(){
        return this.rect;
    }
    public void setInvisible(){
        isVisible = false;
    }
    public boolean getVisibility(){
        return isVisible;
    }
}
