/*
 * Handles the Response of a clip visibility request for SongActionsViewModel and reports the
 * outcome to a callback given at construction. Each invoke builds a fresh instance through create,
 * stores the response in input, and runs invokeSuspend once without suspending. When the response
 * is successful and its body carries both an id and an isPublic flag, a SetSongVisibility
 * coroutine is launched in the view model's scope to apply the change.
 */
package app.clip;

import com.calvazo.android.common_networking.remote.gen.ClipVisibilityResponseEntity;

import retrofit2.Response;
import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.lifecycle.ViewModelKt;

public final class ClipVisibilityUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the value handed to create; invokeSuspend casts it back to a retrofit2 Response, so
     * nothing else may be stored here.
     */
    public Object input;
    public final SongActionsViewModel this$0;
    public final Function1 $callback;

    public ClipVisibilityUpdate(SongActionsViewModel songActionsViewModel, Function1 delegatingLambda, Continuation continuation) {
        super(2, continuation);
        this.this$0 = songActionsViewModel;
        this.$callback = delegatingLambda;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ClipVisibilityUpdate clipVisibilityUpdate = new ClipVisibilityUpdate(this.this$0, this.$callback, continuation);
        clipVisibilityUpdate.input = value;
        return clipVisibilityUpdate;
    }

    /**
     * Casts the arguments, so anything other than a Response and a Continuation throws
     * ClassCastException, then runs the new instance's body at once.
     */
    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ClipVisibilityUpdate) create((Response) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the coroutine was resumed with a failure, before the response is read.
        ResultKt.throwOnFailure(result);
        Response apiResponse = (Response) this.input;
        SongActionsViewModel songActionsViewModel = this.this$0;
        if (apiResponse.raw().isSuccessful()) {
            ClipVisibilityResponseEntity clipVisibilityResponseEntity = (ClipVisibilityResponseEntity) apiResponse.body();
            if (clipVisibilityResponseEntity != null) {
                Boolean isPublic = clipVisibilityResponseEntity.isPublic();
                if (isPublic != null) {
                    boolean isPublicValue = isPublic.booleanValue();
                    String id = clipVisibilityResponseEntity.getId();
                    if (id != null) {
                        // The launch is not awaited, so the callback below can run before
                        // SetSongVisibility has finished.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(songActionsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetSongVisibility(songActionsViewModel, id, isPublicValue));
                    }
                }
            }
        }
        // Reports only the raw HTTP success: a successful response with a null body, id or
        // isPublic still yields true, and a failed one yields false without touching the song.
        this.$callback.invoke(Boolean.valueOf(apiResponse.raw().isSuccessful()));
        return Unit.INSTANCE;
    }
}
