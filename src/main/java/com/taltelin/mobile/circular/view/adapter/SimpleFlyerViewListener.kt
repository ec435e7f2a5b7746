package com.taltelin.mobile.circular.view.adapter

import com.flipp.flyerkit.FlyerView

/**
 * A simplified FlyerView.FlyerViewListener that implements all of the methods in FlyerViewListener so
 * you can write code to handle only the events you want to handle.
 */
interface SimpleFlyerViewListener : FlyerView.FlyerViewListener {
    // Called when the flyer has started loading
    override fun onFlyerLoading(flyer: FlyerView) { }
    // Called when the flyer has successfully finished loading
    override fun onFlyerLoaded(flyer: FlyerView) { }
    // Called if we encounter an error while initializing the flyer view
    override fun onFlyerLoadError(flyer: FlyerView?, error: java.lang.Exception?) { }
    /**
     * Tap, press and scroll callbacks default to no-ops. Only onSingleTap and onDoubleTap declare
     * a non-null flyer; onLongPress and onScroll accept null.
     */
    override fun onSingleTap(flyer: FlyerView, annotation: FlyerView.TapAnnotation?, x: Int, y: Int) { }
    override fun onDoubleTap(flyer: FlyerView, annotation: FlyerView.TapAnnotation?, x: Int, y: Int) { }
    override fun onLongPress(flyer: FlyerView?, annotation: FlyerView.TapAnnotation?, x: Int, y: Int) { }
    override fun onScroll(flyer: FlyerView?) { }
}
