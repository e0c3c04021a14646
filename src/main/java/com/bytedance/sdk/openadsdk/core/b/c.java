package com.bytedance.sdk.openadsdk.core.b;

import android.graphics.Point;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.core.o;
import com.bytedance.sdk.openadsdk.core.settings.k;

/**
 * 点击事件监听器
 */
public abstract class c implements View.OnClickListener, View.OnTouchListener {
    //手指按下时相对于屏幕的位置
    protected float t = -1, u = -1;
    //手指移动或抬起时相对于屏幕的位置
    protected float v = -1, w = -1;
    //按下,抬起 所有时间
    protected long x = -1, y = -1;
    //触摸工具类型
    protected int z = -1;
    //设备id
    protected int A = -1024;
    //触摸源
    protected int B = -1;
    //当前point点击是否有效
    protected boolean D = true;
    //手指触摸记录
    public SparseArray<a> F = new SparseArray<>();
    /** 最小手指移动距离，用来区分是否是滑动 */
    protected static int C = 8;
    //按下时相对于屏幕的整数位置
    private int downRawX = 0;
    private int downRawY = 0;
    //上一次移动时相对于控件的位置
    private static float lastX = 0;
    /**
     * These move trackers are static, so every listener shares them. ACTION_DOWN resets them, so
     * the running distance only adds up within one gesture.
     */
    private static float lastY = 0;
    //累计移动距离
    private static float movedX = 0;
    private static float movedY = 0;
    //按下时间
    private static long downTime = 0;

    static {
        // C is replaced once, at class load, and only when o.a() is non-null; otherwise it stays
        // at 8.
        if (o.a() != null) {
            C = o.b();
        }
    }

    @Override
    public void onClick(View view) {
        if (!k.a()){
            return;
        }
        // Positions are whatever the last touch left. v and w stay -1 if no move or up was seen
        // since construction.
        a(view, t, u, v, w, F, D);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Device, tool type and source are refreshed on every event, so they describe the latest
        // event, not only the press.
        A = event.getDeviceId();
        z = event.getToolType(0);
        B = event.getSource();
        int action = -1;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                downRawX = (int) event.getRawX();
                downRawY = (int) event.getRawY();
                t = event.getRawX(); //相对于屏幕
                u = event.getRawY(); //相对于屏幕
                x = System.currentTimeMillis();
                z = event.getToolType(0);
                A = event.getDeviceId();
                B = event.getSource();
                downTime = System.currentTimeMillis();
                lastX = event.getX();
                lastY = event.getY();
                movedX = 0;
                movedY = 0;
                D = true;
                action = 0;
                E = view;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                movedX = movedX + Math.abs(event.getX() - lastX);
                movedY = movedY + Math.abs(event.getY() - lastY);
                lastX = event.getX();
                lastY = event.getY();
                // Within 200 ms of the press, a move is always recorded as 2. After that, it
                // becomes 1 only if the summed distance on either axis exceeds C. For example,
                // with C = 8, 250 ms and 10 px summed on x gives 1.
                if (System.currentTimeMillis() - downTime > 200) {
                    if (movedX <= C
                        && movedY <= C) {
                        action = 2;
                    } else {
                        action = 1;
                    }
                } else {
                    action = 2;
                }
                v = event.getRawX(); //相对于屏幕
                w = event.getRawY(); //相对于屏幕
                // Once the raw position drifts C or more on either axis from the integer press
                // point, the click is marked invalid. Only the next ACTION_DOWN sets it back to
                // true.
                if (Math.abs(v - downRawX) >= C ||
                        Math.abs(w - downRawY) >= C) {
                    D = false;
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                v = event.getRawX(); //相对于屏幕
                w = event.getRawY(); //相对于屏幕
                y = System.currentTimeMillis();
                if (Math.abs(v - downRawX) >= C ||
                        Math.abs(w - downRawY) >= C) {
                    D = false;
                }
                action = 3;

                Point point = new Point((int) v, (int) w);
                // Returning true consumes the ACTION_UP, so the view's own handling and onClick do
                // not run. No record is stored for this event either.
                if (view != null && !b.c(view)) {
                    View parent = (View) view.getParent();
                    if (hitsClickTarget(parent, point)) {
                        return true;
                    }
                }

                break;
            }
            case MotionEvent.ACTION_CANCEL:
                action = 4;
                break;
        }
        // Records are keyed by masked action, so each action type keeps only its latest entry.
        // Every move overwrites the previous one, and unhandled actions are stored with action -1.
        F.put(event.getActionMasked(), new a(action, event.getSize(), event.getPressure(), System.currentTimeMillis()));

        return false;
    }

    /**
     * This is a depth-first search. It returns true at the first child for which b.c is true and
     * the point is inside it; otherwise it keeps checking later siblings. Bounds are inclusive on
     * all edges.
     */
    private boolean hitsClickTarget(View currentView, Point touchPoint) {
        if (currentView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) currentView;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childView = viewGroup.getChildAt(i);
                if (b.c(childView)) {
                    int[] viewLocation = new int[2];
                    childView.getLocationOnScreen(viewLocation);
                    // Visibility is checked on the parent group, not on the child.
                    boolean isInside = currentView.isShown() &&
                            touchPoint.x >= viewLocation[0] &&
                            touchPoint.x <= viewLocation[0] + childView.getWidth() &&
                            touchPoint.y >= viewLocation[1] &&
                            touchPoint.y <= viewLocation[1] + childView.getHeight();
                    // Whether the touch point is within the bounds of this child view.
                    if (isInside) {
                        return true;
                    }
                } else {
                    if (hitsClickTarget(childView, touchPoint)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** 最后按下的view */
    protected View E;

    /*
     * @param view 点击的view
     * @param x 相对于屏幕的按下位置
     * @param y 相对于屏幕的按下位置
     * @param x1 相对于屏幕的抬起位置
     * @param y1 相对于屏幕的抬起位置
     * @param records 按动作类型保存的触摸记录
     * @param isClickValid 本次点击是否有效，点击位置偏移不到C
     * */
    protected abstract void a(View view, float x, float y, float x1, float y1, SparseArray<a> records, boolean isClickValid);

    /**
     * @param action 代表手指动作
     * 0为按下(ACTION_DOWN),3为抬起(ACTION_UP),4为取消(ACTION_CANCEL)
     * 当action = 1为滑动(按下超过200ms且移动超过C),action = 2为其余的移动(ACTION_MOVE)
     * @param size 手指于屏幕交界的一块椭圆形的面积 见{@link MotionEvent#getSize() }
     * @param pressure 手指在屏幕上的压力大小 见{@link MotionEvent#getPressure() }
     * @param timestamp 时间记录
     */
    public static class a {
        public int a = -1;
        public double b = -1, c = -1;
        public long d = -1;

        public a(int action, double size, double pressure, long timestamp) {
            this.a = action;
            this.b = size;
            this.c = pressure;
            this.d = timestamp;
        }
    }

    public boolean g() {
        return D;
    }
}
