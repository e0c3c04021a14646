package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.List;

public class ViewCollector {

    // The Activity whose context the view was created with, or null.
    public static Activity findActivity(View view) {
        Context context = view != null ? view.getContext() : null;
        // Unwraps wrapper contexts until an Activity is found. An Application context ends in
        // null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    // A target is an instance of the type, at one of the depths (counted from its window's root)
    // and of one of the packages; an empty or missing list allows any.
    public static boolean isTargetView(View view, Class type, Object unused, List<Integer> depths, List<String> packages) {
        return matches(view, type, depthOf(view), depths, packages);
    }

    private static int depthOf(View view) {
        int depth = 0;
        // Only View ancestors are counted. The window root's parent is not a View, so the root is
        // at depth 0.
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            depth++;
        }
        return depth;
    }

    // Adds the targets under root to out; root itself only when includeRoot is set. Without deep,
    // the search does not go on below a target.
    public static <E extends View> void collect(View root, Class<E> type, boolean includeRoot, boolean deep, List<Integer> depths, List<String> packages, List<E> out) {
        if (root != null) {
            // Starts from root's own depth so the depth filter agrees with isTargetView.
            collect(root, type, includeRoot, deep, depths, packages, out, depthOf(root));
        }
    }

    public static <E extends View> void collect(Activity activity, Class<E> type, boolean deep, List<Integer> depths, List<String> packages, List<E> out) {
        if (activity != null && activity.getWindow() != null) {
            // The decor view is the window root, hence depth 0.
            collect(activity.getWindow().getDecorView(), type, true, deep, depths, packages, out, 0);
        }
    }

    private static <E extends View> void collect(View view, Class<E> type, boolean include, boolean deep, List<Integer> depths, List<String> packages, List<E> out, int depth) {
        if (view == null) {
            return;
        }
        if (include && matches(view, type, depth, depths, packages)) {
            out.add(type.cast(view));
            // Without deep, a match ends its branch, so targets nested inside it are skipped.
            if (!deep) {
                return;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children are always checked; include governs only the starting view.
                collect(group.getChildAt(i), type, true, deep, depths, packages, out, depth + 1);
            }
        }
    }

    private static boolean matches(View view, Class type, int depth, List<Integer> depths, List<String> packages) {
        if (type == null || !type.isInstance(view)) {
            return false;
        }
        // For example, depths [2] matches only grandchildren of the window root.
        if (depths != null && !depths.isEmpty() && !depths.contains(depth)) {
            return false;
        }
        if (packages == null || packages.isEmpty()) {
            return true;
        }
        String name = view.getClass().getName();
        for (String pkg : packages) {
            // A prefix match on the view's own class name, not on the type asked for.
            if (pkg != null && name.startsWith(pkg)) {
                return true;
            }
        }
        return false;
    }
}
