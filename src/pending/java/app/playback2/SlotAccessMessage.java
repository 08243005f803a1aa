/*
 * Pairs a target object and a time value in a deferred Function0 whose result depends on the
 * variant. Variant 0 gives a slot log line, 1 finds a line index in timed lines, 2 gets a shader
 * from a brush, and the rest find the page active at the time. The target is held as Object and
 * cast per branch, so the caller must match each variant with its target type or invoke throws
 * ClassCastException.
 */
package app.playback2;

import collections.CollectionUtils;

import app.hooks.Line;

import app.hooks.TimedLines;

import app.lyrics.WordToken;

import app.reaction.ui.Page;

import app.reaction.ui.PageList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import time.Duration;

import time.DurationCompanion;

import graphics.Brush;

import graphics.ShaderBrush;

import functions.Function0;

public final class SlotAccessMessage implements Function0 {

    public final int variant;

    public final Object target;

    public final long time;

    public SlotAccessMessage(Object target, long time, int variant) {
        this.variant = variant;
        this.target = target;
        this.time = time;
    }

    @Override
    public final Object invoke() {
        Object result = null;
        // Counts lines in variant 1 and walks page positions in the default branch.
        int index = 0;
        long time = this.time;
        Object target = this.target;
        switch (this.variant) {
            case 0:
                {
                    StringBuilder sb = new StringBuilder("Player slot ");
                    sb.append(((PlayerSlot) target).index);
                    sb.append(" - updated access time to ");
                    sb.append(time);
                    return sb.toString();
                }
            case 1:
                {
                    // Index of the first line starting after the given time, or null
                    TimedLines timedLines = (TimedLines) target;
                    // A null TimedLines or a null list yields null instead of an index.
                    if (timedLines != null) {
                        List lines = timedLines.lines;
                        if (lines != null) {
                            Iterator iterator = lines.iterator();
                            while (true) {
                                if (!iterator.hasNext()) {
                                    // No line starts after the time, and -1 is turned into null
                                    // below.
                                    index = -1;
                                    break;
                                }
                                // The loop stops at the first line that starts strictly after the
                                // time. For lines starting at 0s, 5s and 10s, a time of 6s returns
                                // 2 and a time of 12s returns null.
                                if (Duration.compare(((Line) iterator.next()).startTime, time) > 0) {
                                    break;
                                }
                                index++;
                            }
                            Integer boxedIndex = index;
                            if (index == -1) {
                                return result;
                            }
                            return boxedIndex;
                        }
                    }
                    return result;
                }
            case 2:
                return ((ShaderBrush) (Brush) target).createShader_uvyYCjk(time);
            default:
                {
                    // Page whose chunks span the given time, else the first page
                    PageList pageList = (PageList) target;
                    ArrayList pages = pageList.pages;
                    int size = pages.size();
                    while (index < size) {
                        Object next = pages.get(index);
                        index++;
                        Page page = (Page) next;
                        WordToken wordToken = (WordToken) CollectionUtils.firstOrNull(page.chunks);
                        // A page with no chunks gets a start and an end of zero. It would need 0 <
                        // time < 0 to match, so such pages are always passed over.
                        long endTime = 0L;
                        long startTime;
                        if (wordToken != null) {
                            startTime = wordToken.startTime;
                        } else {
                            DurationCompanion companion = Duration.Companion;
                            startTime = 0L;
                        }
                        // A page matches only when its first chunk starts strictly before the time
                        // and its last chunk ends strictly after it. With chunks spanning 2s to
                        // 4s, a time of 3s matches, while 2s and 4s do not.
                        if (Duration.compare(startTime, time) >= 0) {
                            continue;
                        }
                        WordToken wordToken2 = (WordToken) CollectionUtils.lastOrNull(page.chunks);
                        if (wordToken2 != null) {
                            endTime = wordToken2.endTime;
                        }
                        if (Duration.compare(endTime, time) > 0) {
                            result = next;
                            break;
                        }
                    }
                    Page page2 = (Page) result;
                    // When nothing matches, such as a time before every page or in a gap, this
                    // falls back to the first page, or to null if the list is empty.
                    return page2 == null ? (Page) CollectionUtils.firstOrNull(pageList.pages) : page2;
                }
        }
    }
}
