package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.platform.app.InstrumentationRegistry
import com.google.gson.Gson
import com.statsig.androidsdk.Statsig
import java.io.File
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock

/**
 * Drives a started activity the way a person would: reads the texts on screen (Compose semantics
 * and plain views), taps a text or content description, types into a field, presses its keyboard
 * action, goes back, waits.
 */
class ScreenDriver(private val activity: Activity, private val outDir: File) {
    private var shot = 0

    /** Lets the main looper run [ms] of clock time in slices, so work on other threads can land. */
    fun idle(ms: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        val now = { SystemClock.uptimeMillis() }
        // As idleFor: to each task's time in turn, running all then due. But an endless animation's frame moves
        // the clock on and asks for the next, so idleFor never returns on a screen that never idles: here frames
        // may take the clock past a slice's end by [spare] ms in all, and then the slice ends.
        var spare = 1_000L
        var left = ms
        while (left > 0) {
            val slice = minOf(left, 50L)
            val end = now() + slice
            do {
                while (!looper.isIdle && now() < end + spare) looper.runOneTask()
                val next = looper.nextScheduledTaskTime.toMillis().let { if (it == 0L) end else minOf(it, end) }
                val later = next > now()
                if (later) ShadowSystemClock.advanceBy(Duration.ofMillis(next - now()))
            } while (later)
            spare = maxOf(0L, spare - (now() - end))
            Thread.sleep(5)
            left -= slice
        }
    }

    private fun views(view: View, out: MutableList<View> = mutableListOf()): List<View> {
        out += view
        if (view is ViewGroup) for (i in 0 until view.childCount) views(view.getChildAt(i), out)
        return out
    }

    // The activity's window and the dialogs shown over it (each dialog is a window of its own).
    private fun roots(): List<View> = listOf(activity.window.decorView) +
        ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }

    // Laid out first: Robolectric lays views out only when they are drawn, and content that is
    // subcomposed at measure time (Scaffold bodies, lazy lists) has no nodes until then.
    private fun nodes(): List<SemanticsNode> = roots().flatMap { views(it) }
        .filterIsInstance<ViewRootForTest>()
        .onEach { it.measureAndLayoutForTest() }
        .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }

    private fun labels(node: SemanticsNode): List<String> {
        val config = node.config
        return config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    }

    /** Every text and content description on screen, in tree order. */
    fun texts(): List<String> = nodes().flatMap { labels(it) }.filter { it.isNotBlank() } +
        roots().flatMap { views(it) }.filterIsInstance<TextView>()
            .filter { it.isShown }.map { it.text.toString() }.filter { it.isNotBlank() }

    /** The first node that reads [label] (the last, for `label#last`). */
    private fun find(label: String): SemanticsNode? {
        if (label.endsWith("#last")) return nodes().lastOrNull { n -> labels(n).any { it == label.removeSuffix("#last") } }
        val all = nodes()
        return all.firstOrNull { n -> labels(n).any { it == label } }
            ?: all.firstOrNull { n -> labels(n).any { it.contains(label, ignoreCase = true) } }
    }

    /** Where the node with [label] sits on screen, or null when nothing reads it. */
    fun bounds(label: String) = find(label)?.boundsInRoot

    /** Taps the node with [label], or the nearest ancestor that takes clicks. */
    fun tap(label: String) {
        var node: SemanticsNode? = find(label) ?: error("nothing on screen reads \"$label\"")
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        // Nothing up the tree takes a click (a pointerInput handler, a link span): a finger touches it.
        val config = node?.config ?: return touch(label)
        // A disabled control keeps its click action in the semantics, but a tap on it does nothing.
        if (config.getOrNull(SemanticsProperties.Disabled) != null) println("  (\"$label\" is disabled: nothing happens)")
        else config[SemanticsActions.OnClick].action?.invoke()
    }

    /** Touches [label] as a finger would: a press and a release at the centre of its text (of its node when it has no text layout). */
    fun touch(label: String) {
        val node = find(label) ?: error("nothing on screen reads \"$label\"")
        val owner = roots().flatMap { views(it) }.filterIsInstance<ViewRootForTest>()
            .first { r -> r.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).any { it.id == node.id } }
        val text = node.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString("") { it.text }
        val at = text.indexOf(label.removeSuffix("#last"), ignoreCase = true)
        val layout = mutableListOf<TextLayoutResult>()
        node.config.getOrNull(SemanticsActions.GetTextLayoutResult)?.action?.invoke(layout)
        val centre = layout.firstOrNull()?.takeIf { at >= 0 }?.getBoundingBox(at + label.removeSuffix("#last").length / 2)
            ?.let { node.positionInRoot + it.center } ?: node.boundsInRoot.center
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, centre.x, centre.y, 0)
            owner.view.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    /** The text field labelled (text, placeholder or description) [field]. */
    private fun field(field: String): SemanticsNode {
        val setText = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        return setText.firstOrNull { n -> labels(n).any { it.contains(field, ignoreCase = true) } }
            ?: setText.firstOrNull { n -> n.children.any { c -> labels(c).any { it.contains(field, ignoreCase = true) } } }
            ?: (find(field)?.let { f -> setText.firstOrNull { it.boundsInRoot.overlaps(f.boundsInRoot) } })
            ?: error("no text field \"$field\"")
    }

    /** Types [value] into the field labelled [field]. */
    fun type(field: String, value: String) {
        field(field).config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value))
    }

    /** Presses the keyboard's action key (Done, Send, Search...) of the field labelled [field]. */
    fun ime(field: String) {
        field(field).config.getOrNull(SemanticsActions.OnImeAction)?.action?.invoke() ?: error("\"$field\" has no keyboard action")
    }

    fun back() = (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()

    /** Opens [url] in the app as a browser would: a VIEW intent handed to the running activity. */
    fun link(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(activity.packageName)
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, intent)
    }

    /** Idles until [label] is on screen, up to [timeoutMs] of clock time and [realMs] of real time (what other threads do, a snackbar's time, runs in real time). */
    fun waitFor(label: String, timeoutMs: Long = 15_000, realMs: Long = 20_000) {
        var waited = 0L
        val start = System.currentTimeMillis()
        while (texts().none { it.contains(label, ignoreCase = true) }) {
            check(waited < timeoutMs || System.currentTimeMillis() - start < realMs) { "\"$label\" did not appear in ${timeoutMs}ms of clock and ${realMs}ms of real time" }
            // Past the clock's budget the clock keeps pace with real time.
            if (waited >= timeoutMs) Thread.sleep(200)
            idle(200); waited += 200
        }
    }

    /** Runs one step (`tap:X`, `touch:X`, `type:F=V`, `ime:F`, `back`, `link:URL`, `deny:P`, `gate:G=B`, `config:C=K:V` or `config:C={JSON}`, `wait:X`, `idle:ms`). */
    fun step(step: String) {
        val name = step.substringBefore(':').trim()
        val arg = step.substringAfter(':', "").trim()
        when (name) {
            "tap" -> tap(arg)
            "touch" -> touch(arg)
            "type" -> type(arg.substringBefore('='), arg.substringAfter('='))
            "ime" -> ime(arg)
            "back" -> back()
            "link" -> link(arg)
            // A runtime permission the user hasn't given yet (the test app starts with the manifest's granted).
            "deny" -> shadowOf(activity.application).denyPermissions(arg)
            // Experiments as Statsig's own overrides set them: gate:NAME=true, config:NAME=KEY:VALUE,KEY:VALUE
            // (true/false as booleans), or config:NAME={JSON object} for nested dictionaries and lists.
            "gate" -> Statsig.overrideGate(arg.substringBefore('='), arg.substringAfter('=').toBoolean())
            "config" -> Statsig.overrideConfig(arg.substringBefore('='), arg.substringAfter('=').let { json ->
                @Suppress("UNCHECKED_CAST")
                if (json.startsWith('{')) Gson().fromJson(json, Map::class.java) as Map<String, Any>
                else json.split(',').associate { kv -> kv.substringBefore(':') to kv.substringAfter(':').let { v -> v.toBooleanStrictOrNull() ?: v } }
            })
            "wait" -> waitFor(arg)
            "idle" -> idle(arg.toLong())
            else -> error("unknown step \"$step\"")
        }
        idle(500)
    }

    /** Prints the screen's texts and saves it as a PNG; returns the file. */
    fun report(title: String): File {
        println("== $title")
        texts().forEach { println("  $it") }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        outDir.mkdirs()
        val file = File(outDir, "%02d-%s.png".format(shot++, title.replace(Regex("[^A-Za-z0-9]+"), "_").take(40)))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  [screen saved: $file]")
        return file
    }
}
