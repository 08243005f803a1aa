/*
 * Continuation for a suspended SongDetailsPublishCollector.emit call. songDetails, title, result
 * and labelState keep its locals and resume point across suspensions. On resume it stores the
 * result, flags the label and re-enters emit with itself so the call can continue from its saved
 * point.
 */
package app.songdetails;

import com.calvazo.android.ui.screens.songdetails.SongDetailsPublishCollector;
import continuations.ContinuationImpl;
import coroutines.Continuation;
import lang.Result;

public final class SongDetailsEmitContinuation extends ContinuationImpl {
    public SongDetailsPublishCollector songDetails;

    public String title;

    public Object result;

    public int labelState;
    public final SongDetailsPublishCollector owner;

    public SongDetailsEmitContinuation(SongDetailsPublishCollector songDetailsPublishCollector, Continuation continuation) {
        super(continuation);
        this.owner = songDetailsPublishCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Saved so emit can read the resumed value or failure.
        this.result = obj;
        // Marks the call as resumed from a suspension
        this.labelState |= Integer.MIN_VALUE;
        Result placeholder = new Result(null);
        // emit is re-entered with this continuation, from which it restores its progress.
        return this.owner.emit(placeholder, this);
    }
}
