/*
 * Decides whether text measurement is done ahead of time on a background executor and, if so,
 * schedules a remembered TextPrefetchTask from inside composition. The executor comes from the
 * defaultDispatcher composition local. Without an executor, or when the text or device does not
 * qualify, only an empty group is emitted. To qualify, the device needs API 28 or higher and at
 * least four processors, and the text must be 8 to 999 characters long. The processor check is
 * cached after its first run.
 */
package app.ui2

import android.os.Build
import fonts.FontResolverHolder
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import lazygrid.DefaultProvider
import locals.CompositionLocals
import metrics.Density
import metrics.ScreenSizeClass
import runtime.ColorScheme
import runtime.Composer
import runtime.ComposerImpl
import runtime.ComposerSentinel
import textlayout.AnnotatedText
import textlayout.LazyItems

public object ThreadingUtils {
    @JvmField
    public val defaultDispatcher: ColorScheme = ColorScheme(DefaultProvider(9))

    /**
     * Stays null until isParallelEligible first passes its length and API checks; after that it
     * holds the result of the four-processor test.
     */
    @JvmField
    public var hasManyCores: Boolean? = null

    /**
     * Hands text measurement to the executor provided through [defaultDispatcher]
     * when one is present and the text qualifies.
     */
    public fun scheduleOnExecutor(
        text: AnnotatedText,
        items: LazyItems,
        fontResolver: FontResolverHolder,
        list: List<*>,
        composer: Composer,
        i: Int
    ) {
        val composerImpl = composer as ComposerImpl
        val executor = composerImpl.consume(defaultDispatcher) as Executor?
        if (executor != null && isParallelEligible(text.text.length)) {
            composerImpl.startGroup(-518708178)
            val sizeClass = composerImpl.consume(CompositionLocals.LocalScreenSizeClass) as ScreenSizeClass
            val density = composerImpl.consume(CompositionLocals.LocalDensity) as Density
            val itemsBits = i and 0x70 xor 0x30
            val alwaysChanged = true
            try {
                val changed = ((itemsBits > 32 && composerImpl.changed(items)) || (i and 0x30) == 32) or
                    composerImpl.changedInt(sizeClass.ordinal) or
                    composerImpl.changedInstance(list) or
                    (if (((i and 0xe xor 6) <= 4 || !composerImpl.changed(text)) && (i and 6) != 4) false else alwaysChanged) or
                    composerImpl.changed(density) or
                    composerImpl.changedInstance(fontResolver)
                var task = composerImpl.rememberedValue()
                // A new task is built when any input changed or nothing has been remembered yet.
                // Otherwise the remembered task is reused.
                if (changed || task === ComposerSentinel.EMPTY) {
                    task = TextPrefetchTask(items, sizeClass, list, text, density, fontResolver, 0)
                    composerImpl.updateRememberedValue(task)
                }
                // The task is handed to the executor on every pass through this branch, not only
                // when it is newly built.
                executor.execute(task as Runnable)
            } catch (e: RejectedExecutionException) {
                // the executor refused the task; measurement is skipped
            }
            composerImpl.endGroup(false)
            return
        }
        // A different group key from the executor branch, so each path opens and closes its own
        // group.
        composerImpl.startGroup(-517807721)
        composerImpl.endGroup(false)
    }

    public fun isParallelEligible(i: Int): Boolean {
        if (Build.VERSION.SDK_INT < 28 || i < 8 || i >= 1000) return false

        if (hasManyCores == null) {
            hasManyCores = run2@ Runtime.getRuntime().availableProcessors().let { p -> return@let p >= 4 }
        }

        val v = hasManyCores

        if (v!!)
            return true

        return false

    }
}
