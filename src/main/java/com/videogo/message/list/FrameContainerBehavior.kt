/*
 * Places a FrameLayout child of a CoordinatorLayout directly below the first AppBarLayout it
 * depends on. Each override first runs the scrolling-view behavior from the superclass and returns
 * its result. Then, for a FrameLayout child with an AppBarLayout dependency, it measures the child
 * or lays it out again. Other children keep whatever the superclass gave them.
 */
package com.videogo.message.list

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

class FrameContainerBehavior : AppBarLayout.ScrollingViewBehavior {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * A linear scan that returns the first AppBarLayout in the list, or null when there is none. A
     * null result makes every caller skip its own adjustment.
     */
    fun findFirstDependency(views: List<View>): AppBarLayout? {
        val dependencySize = views.size
        for (i in 0 until dependencySize) {
            val dependency = views[i]
            if (dependency is AppBarLayout) {
                return dependency
            }
        }
        return null
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        val shouldHandled = super.onDependentViewChanged(parent, child, dependency)
        val dependencies = parent.getDependencies(child)
        val appBarLayout = findFirstDependency(dependencies)
        if (child is FrameLayout && appBarLayout != null) {
            // While the app bar moves, the child spans from the bar's bottom edge to the parent's
            // bottom. For a bar bottom of 300 in a 1920-pixel parent, the child gets 1620 pixels.
            child.layout(
                appBarLayout.left,
                appBarLayout.bottom,
                appBarLayout.getRight(),
                parent.height
            )
            child.requestLayout()
        }
        return shouldHandled
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
        val shouldHandled = super.onLayoutChild(parent, child, layoutDirection)
        val dependencies = parent.getDependencies(child)
        val appBarLayout = findFirstDependency(dependencies)
        if (child is FrameLayout && appBarLayout != null) {
            // Unlike onDependentViewChanged, the bottom edge here comes from the measured height
            // set in onMeasureChild.
            child.layout(
                appBarLayout.left,
                appBarLayout.bottom,
                appBarLayout.getRight(),
                appBarLayout.bottom + child.getMeasuredHeight()
            )
            child.requestLayout()
        }
        return shouldHandled
    }

    override fun onMeasureChild(
        parent: CoordinatorLayout,
        child: View,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int
    ): Boolean {
        val shouldHandled = super.onMeasureChild(
            parent,
            child,
            parentWidthMeasureSpec,
            widthUsed,
            parentHeightMeasureSpec,
            heightUsed
        )
        val dependencies = parent.getDependencies(child)
        val appBarLayout = findFirstDependency(dependencies)
        if (child is FrameLayout && appBarLayout != null) {
            // Despite its name, this holds the size part of the parent's height spec. Take a 1920
            // spec, heightUsed 0, and an app bar measured at 300 with top 0: the child is forced
            // to exactly 1620. A top of -100 raises that to 1720.
            val mHeightUsed = View.MeasureSpec.getSize(parentHeightMeasureSpec)

            // Parent height minus the used height and the AppBarLayout's height and top
            child.measure(
                parentWidthMeasureSpec, View.MeasureSpec.makeMeasureSpec(
                    mHeightUsed - heightUsed - appBarLayout.measuredHeight - appBarLayout.top,
                    View.MeasureSpec.EXACTLY
                )
            )
        }
        return shouldHandled
    }

}
