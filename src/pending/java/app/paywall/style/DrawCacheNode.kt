/*
 * Caches the result of a draw-building callback on a UI node and replays it on every draw until
 * something invalidates it. The first draw after invalidation runs the builder while observing
 * state reads. Attach, reset, measure, layout changes, detach from layout and changes to observed
 * reads all clear the cache through invalidateDrawCache. The shared cacheHolder carries the
 * parameters to the builder and the DrawResult back.
 */
package app.paywall.style

import drawing.CacheBuildLambda
import geometry.SizeConversions
import node.ContentScope
import node.DrawNode
import node.NodeOps
import node.NodeUtils
import node.ObserverNode
import nodes.Exceptions
import nodes.NodeHandle
import ui.ModifierNode
import unit.Density
import unit.LayoutDirection

public class DrawCacheNode : ModifierNode, ObserverNode, DrawCacheParams, DrawNode {
    @JvmField
    var drawn = false
    @JvmField
    var cache: OneArgCallback? = null
    @JvmField
    val cacheHolder: CacheHolder
    @JvmField
    var onBuildDrawCache: (CacheHolder) -> DrawResult

    public constructor(cacheHolder: CacheHolder, onBuildDrawCache: (CacheHolder) -> DrawResult) : super() {
        this.cacheHolder = cacheHolder
        this.onBuildDrawCache = onBuildDrawCache
        // Registers this node as the holder's parameter source, so the builder can reach this
        // node's density, layout direction and size through the holder.
        this.cacheHolder.cacheParams = this
        NodeHandle(this, 4)
    }

    override fun onDetach() {
        this.cache?.release()
    }

    override fun onReset() {
        invalidateDrawCache()
    }

    override fun onAttach() {
        invalidateDrawCache()
    }

    /**
     * Releases any cache, clears the built flag and the stored result, then requests a redraw so
     * the next draw rebuilds.
     */
    fun invalidateDrawCache() {
        this.cache?.release()
        this.drawn = false
        this.cacheHolder.drawResult = null
        NodeOps.invalidateDraw(this)
    }

    override fun onMeasure() {
        invalidateDrawCache()
    }

    override fun getDensity(): Density = NodeUtils.requireLayoutNode(this).density

    override fun draw(contentScope: ContentScope) {
        if (!this.drawn) {
            this.cacheHolder.drawResult = null
            NodeOps.observeReads(this, CacheBuildLambda(16, this, this.cacheHolder))
            // The build callback must leave a DrawResult in the holder; if it does not, drawing
            // throws instead of drawing nothing.
            if (this.cacheHolder.drawResult == null)
                throw Exceptions.illegalState("DrawResult not defined, did you forget to call onDraw?")
            this.drawn = true
        }

        this.cacheHolder.drawResult!!.block.invoke(contentScope)
    }

    override fun onLayoutChanged() {
        invalidateDrawCache()
    }

    override fun onObservedReadsChanged() {
        invalidateDrawCache()
    }

    override fun getLayoutDirection(): LayoutDirection = NodeUtils.requireLayoutNode(this).layoutDirection

    override fun getSize(): Long = SizeConversions.toSize(NodeUtils.requireCoordinator(this, 128).measuredSize)

    override fun onDetachFromLayout() {
        invalidateDrawCache()
    }
}
