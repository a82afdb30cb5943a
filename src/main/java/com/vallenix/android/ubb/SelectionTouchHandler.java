/*
 * Drives dragging of the two handles of a text selection in a UbbView from touch events. On a down
 * touch it tests whether the point lies near the start or the end handle of range. On moves it
 * maps the point to a text index and moves the dragged edge, swapping which edge is dragged when
 * the two cross. An up touch clears the selection. The caller passes the view, its UbbLayout for
 * geometry lookups and an optional parent, and uses the boolean result to know whether the event
 * was consumed.
 */
package com.vallenix.android.ubb;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.util.ArrayList;

import unnamed.StringUtils;
import unnamed.TextRange;
import unnamed.UbbLayout;

public final class SelectionTouchHandler {

    private static final int DRAG_NONE = 0;
    private static final int DRAG_START = 1;
    private static final int DRAG_END = 2;
    /**
     * Which handle is being dragged, one of the DRAG_ constants; it is reset to DRAG_NONE on
     * cancel and on up.
     */
    public int dragState = DRAG_NONE;
    /**
     * Selected span with an exclusive end, since the last character is looked up at end - 1; both
     * values are -1 when nothing is selected.
     */
    public TextRange range = new TextRange(-1, -1);
    /**
     * Down and move events do nothing unless this is true; an up event sets it back to false.
     */
    public boolean selecting;
    public boolean handled;

    /**
     * Returns true only while a handle is grabbed or being dragged, so the view can claim the
     * gesture; every other event returns false.
     */
    public final boolean onTouchEvent(MotionEvent event, UbbView ubbView, UbbLayout renderRoot, ViewGroup parentView) {
        int result = DRAG_NONE;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                int downX = (int) event.getX();
                int downY = (int) event.getY();
                if (selecting) {
                    // The touch point is moved into content coordinates by subtracting the view
                    // padding, which is the space getRects and getIndexAt work in.
                    int paddingLeft = (int) (downX - ubbView.getPaddingLeft());
                    int paddingTop = (int) (downY - ubbView.getPaddingTop());
                    // These are the bounds of the first selected character and of the last one; if
                    // either is missing, no handle can be hit.
                    ArrayList<Rect> boundsStartList = renderRoot.getRects(range.start, range.start + 1);
                    ArrayList<Rect> boundsEndList = renderRoot.getRects(range.end - 1, range.end);
                    if (StringUtils.isEmptyList(boundsStartList) || StringUtils.isEmptyList(boundsEndList)) {
                        dragState = DRAG_NONE;
                        break;
                    }
                    // Only the first rect of each list is used.
                    Rect startBounds = StringUtils.isNotEmptyList(boundsStartList) ? boundsStartList.get(0) : null;
                    Rect endBounds = StringUtils.isNotEmptyList(boundsEndList) ? boundsEndList.get(0) : null;
                    if (startBounds == null || endBounds == null) {
                        dragState = DRAG_NONE;
                        break;
                    }

                    // Hit area around the start handle, which sits on the left edge of the first character
                    Rect startTouchBounds = new Rect(startBounds);
                    startTouchBounds.top -= UbbView.MEDIUM_SIZE;
                    startTouchBounds.bottom += UbbView.MEDIUM_SIZE;
                    startTouchBounds.right = startBounds.left + UbbView.LARGE_SIZE;
                    startTouchBounds.left = startBounds.left - UbbView.LARGE_SIZE;
                    int spX = startBounds.left;
                    // Anchor for the distance check: the left edge of the first character, at its
                    // vertical middle.
                    int spY = (startBounds.bottom + startBounds.top) / 2;
                    boolean touchStart = startTouchBounds.contains(paddingLeft, paddingTop);

                    // Hit area around the end handle, which sits on the right edge of the last character
                    Rect endTouchBounds = new Rect(endBounds);
                    endTouchBounds.top -= UbbView.MEDIUM_SIZE;
                    endTouchBounds.bottom += UbbView.MEDIUM_SIZE;
                    endTouchBounds.left = endBounds.right - UbbView.LARGE_SIZE;
                    endTouchBounds.right = endBounds.right + UbbView.LARGE_SIZE;
                    int epX = endBounds.right;
                    int epY = (endBounds.bottom + endBounds.top) / 2;
                    boolean touchEnd = endTouchBounds.contains(paddingLeft, paddingTop);

                    // Example: if both boxes contain the point with ds 12 and de 20, the start
                    // handle wins; equal distances also go to start.
                    if (touchStart || touchEnd) {
                        if (!touchStart) {
                            result = DRAG_END;
                        } else if (!touchEnd) {
                            result = DRAG_START;
                        } else {
                            // Both hit areas overlap: pick the nearer handle
                            double ds = Math.sqrt((paddingLeft - spX) * (paddingLeft - spX) + (paddingTop - spY) * (paddingTop - spY));
                            double de = Math.sqrt((paddingLeft - epX) * (paddingLeft - epX) + (paddingTop - epY) * (paddingTop - epY));
                            if (ds <= de) {
                                result = DRAG_START;
                            } else {
                                result = DRAG_END;
                            }
                        }
                    }
                    // A miss leaves DRAG_NONE and falls through to return false, so the touch can
                    // be handled elsewhere.
                    dragState = result;
                    if (dragState != DRAG_NONE) {
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (selecting) {
                    int moveIndex = renderRoot.getIndexAt(
                            (int) (event.getX() - ubbView.getPaddingLeft()),
                            (int) (event.getY() - ubbView.getPaddingTop()));

                    // A value of -1 means the point maps to no index, so the range stays as it is
                    // but the drag still counts as handled.
                    if (moveIndex != -1) {
                        if (dragState == DRAG_START) {
                            // Example: dragging the start of 5..9 to 12 gives 9..12 and continues
                            // as an end drag, so start never passes end.
                            if (moveIndex > range.end) {
                                range.start = range.end;
                                range.end = moveIndex;
                                dragState = DRAG_END;
                            } else if (moveIndex < range.end) {
                                range.start = moveIndex;
                            } else {
                                // An index equal to end would leave an empty span, so start stops
                                // one before end to keep one character selected.
                                range.start = range.end - 1;
                            }
                        } else if (dragState == DRAG_END) {
                            // Example: dragging the end of 5..9 to 3 gives 3..5 and continues as a
                            // start drag.
                            if (moveIndex < range.start) {
                                range.end = range.start;
                                range.start = moveIndex;
                                dragState = DRAG_START;
                            } else if (moveIndex > range.start) {
                                range.end = moveIndex;
                            } else {
                                // Keeps at least one character selected, as for the start handle.
                                range.end = range.start + 1;
                            }
                        }
                    }
                    if (dragState != DRAG_NONE) {
                        if (parentView != null) {
                            // Stops the parent, such as a scrolling container, from taking over
                            // the gesture while a handle moves.
                            parentView.requestDisallowInterceptTouchEvent(true);
                        }
                        // Redraws the selection with the new range.
                        ubbView.postInvalidate();
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // Cancel only stops the drag and keeps both the selection and the selecting flag.
                dragState = DRAG_NONE;
                break;
            case MotionEvent.ACTION_UP:
                // Lifting the finger ends selection mode entirely and empties the range.
                dragState = DRAG_NONE;
                selecting = false;
                range.start = -1;
                range.end = -1;
                break;
        }
        return false;
    }
}
