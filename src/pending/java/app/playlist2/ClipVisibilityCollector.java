/*
 * Handles each response wrapper it receives. It acts only when apiResponse.a.c() returns true and
 * the body in b is a ClipVisibilityResponseEntity with both a public flag and an id. It then
 * builds a Disposable from the view model, that id and that flag, and passes it to D_2.z together
 * with the view model's scope. Every other combination returns Unit and changes nothing.
 */
package app.playlist2;

import Fe.Unit;
import Je.Continuation;
import Le.SuspendLambda;
import Ue.Function2;
import Xf.O_2;
import androidx.lifecycle.ViewModelKt;
import com.calvazo.android.common_networking.remote.gen.ClipVisibilityResponseEntity;
import com.calvazo.android.ui.screens.playlist.PlaylistViewModel;
import s8.ResultKt;

public final class ClipVisibilityCollector extends SuspendLambda implements Function2 {
    public final PlaylistViewModel viewModel;
    /**
     * Holds the response given to create, which invokeSuspend casts back to O_2.
     */
    public Object value;

    public ClipVisibilityCollector(PlaylistViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        O_2 apiResponse = (O_2) value;
        // Four checks must all pass, and any failure skips the update without an error. For
        // example, a body with isPublic true but a null id does nothing.
        if (apiResponse.a.c()) {
            ClipVisibilityResponseEntity clipVisibilityResponseEntity = (ClipVisibilityResponseEntity) apiResponse.b;
            if (clipVisibilityResponseEntity != null) {
                Boolean bool = clipVisibilityResponseEntity.isPublic();
                if (bool != null) {
                    // The flag is unboxed only after the null check, so a missing flag cannot
                    // throw NullPointerException.
                    boolean booleanValue = bool;
                    String str = clipVisibilityResponseEntity.getId();
                    if (str != null) {
                        PlaylistViewModel homeViewModel = viewModel;
                        // The scope comes from viewModelScope, which the lifecycle library cancels
                        // when the view model is cleared.
                        mf.D_2.z(ViewModelKt.getViewModelScope(homeViewModel), null, null, new Disposable(homeViewModel, str, booleanValue, null), 3);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ClipVisibilityCollector clipVisibilityCollector = new ClipVisibilityCollector(this.viewModel, continuation);
        clipVisibilityCollector.value = obj;
        return clipVisibilityCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClipVisibilityCollector) create((O_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
