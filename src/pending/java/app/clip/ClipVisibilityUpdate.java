package app.clip;

import com.calvazo.android.common_networking.remote.gen.ClipVisibilityResponseEntity;

import api.ApiResponse;
import app.remix.DelegatingLambda;
import base.Unit;
import ui.common.Continuation;
import coroutines.CoroutineLauncher;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import lambdas.SuspendLambda;

/**
 * Handles the visibility API response: on success it updates the song locally, then always reports
 * the outcome to the callback.
 */
public final class ClipVisibilityUpdate extends SuspendLambda implements Function2 {
    public Object input;
    public final SongActionsViewModel this$0;
    public final DelegatingLambda $callback;

    public ClipVisibilityUpdate(SongActionsViewModel songActionsViewModel, DelegatingLambda delegatingLambda, Continuation continuation) {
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

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ClipVisibilityUpdate) create((ApiResponse) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        s8.a_2.x(result);
        ApiResponse apiResponse = (ApiResponse) this.input;
        SongActionsViewModel songActionsViewModel = this.this$0;
        // The local update needs a successful response with a non-null body, isPublic and id; if
        // any is missing it is skipped without error.
        if (apiResponse.rawResponse.isSuccessful()) {
            ClipVisibilityResponseEntity clipVisibilityResponseEntity = (ClipVisibilityResponseEntity) apiResponse.body;
            if (clipVisibilityResponseEntity != null) {
                Boolean isPublic = clipVisibilityResponseEntity.isPublic();
                if (isPublic != null) {
                    boolean isPublicValue = isPublic.booleanValue();
                    String id = clipVisibilityResponseEntity.getId();
                    if (id != null) {
                        // Launched in the view model scope, so it runs apart from this lambda and
                        // may finish after the callback.
                        CoroutineLauncher.launch(androidx.lifecycle.V_2.g(songActionsViewModel), null, null, new SetSongVisibility(songActionsViewModel, id, isPublicValue, null), 3);
                    }
                }
            }
        }
        // Called on failure as well, with the raw success flag, so the caller always gets an
        // answer.
        this.$callback.invoke(Boolean.valueOf(apiResponse.rawResponse.isSuccessful()));
        return Unit.INSTANCE;
    }
}
