/*
 * A zero-argument function whose result is chosen by the int code fixed at construction. Most
 * codes return a serializer or a default provider. Codes 19 to 21 return fixed text labels, and
 * codes 22 and 25 return true and false. Codes 2, 23 and 24 return Unit. Code 1 never returns
 * normally. Any code above 28, or any negative code, takes the default branch.
 */
package androidx.navigation.internal;

import core.Unit;

import repository.GenRepository;

import com.calvazo.android.common_networking.remote.entities.FeedTypeEnum;
import com.calvazo.android.common_networking.remote.entities.GenParamsSpec;
import com.calvazo.android.common_networking.remote.entities.ItemTypeEnum;
import com.calvazo.android.common_networking.remote.entities.NotificationFollowSchema;
import com.calvazo.android.common_networking.remote.entities.NotificationReactSchema;
import com.calvazo.android.common_networking.remote.entities.PlaylistListSectionSchema;
import com.calvazo.android.common_networking.remote.entities.PlaylistSectionSchema;
import com.calvazo.android.common_networking.remote.entities.RecommendUser;
import com.calvazo.android.common_networking.remote.entities.RemoteHookReactionBody;
import com.calvazo.android.common_networking.remote.entities.RemoteUpdateReactionBody;
import com.calvazo.android.common_networking.remote.entities.SearchOrderEnum;
import com.calvazo.android.common_networking.remote.entities.SearchRankingEnum;
import com.calvazo.android.common_networking.remote.entities.SearchTypeEnum;
import com.calvazo.android.common_networking.remote.entities.SectionsInner;
import com.calvazo.android.common_networking.remote.entities.StyleListSectionSchema;
import com.calvazo.android.common_networking.remote.interceptors.ClerkAuthHeaderInterceptor;

import java.util.Set;

import app.compose.content.SongRowKt;

import kotlin.KotlinNothingValueException;

import kotlinx.serialization.json.JsonElementSerializer;

public final class a_2 implements functions.Function0 {
    /**
     * Selector read on every invoke; it is final, so one instance always takes the same branch.
     */
    public final int a;

    public a_2(int i) {
        this.a = i;
    }

    @Override // functions.Function0
    public final Object invoke() {
        // Starts as Unit, so the branches that only break or fall through return Unit unless they
        // replace it.
        Object result = Unit.a;
        switch (this.a) {
            case 0:
                return NavBackStackEntryImpl.b();
            case 1:
                // The next line is reached only if throwError returns, so this branch never yields
                // a value.
                GenRepository.throwError("Unexpected call to default provider");
                throw new KotlinNothingValueException();
            case 2:
                break;
            case 3:
                result = FeedTypeEnum.createSerializer();
                break;
            case 4:
                return GenParamsSpec.GenerationType.serializer2();
            case 5:
                return ItemTypeEnum.createSerializer();
            case 6:
                return NotificationFollowSchema.NotificationType.createSerializer();
            case 7:
                return NotificationReactSchema.NotificationType.createSerializer();
            case 8:
                return PlaylistListSectionSchema.SectionType.createSerializer();
            case 9:
                return PlaylistSectionSchema.SectionType.createSerializer();
            case 10:
                return RecommendUser.Reason.createSerializer();
            case 11:
                return RemoteHookReactionBody.Action.serializer3();
            case 12:
                return RemoteUpdateReactionBody.Reaction.serializer4();
            case 13:
                return SearchOrderEnum.serializer5();
            case 14:
                return SearchRankingEnum.createSerializer();
            case 15:
                return SearchTypeEnum.createSerializer();
            case 16:
                return SectionsInner.SectionType.createSerializer();
            case 17:
                return StyleListSectionSchema.SectionType.createSerializer();
            case 18:
                return ClerkAuthHeaderInterceptor.createDefault();
            case 19:
                return "App first launch";
            case 20:
                return "App background";
            case 21:
                return "App completely closed";
            case 22:
                return true;
            case 23:
                // reading the field makes sure its class is initialized
                Set set = SongRowKt.stageNames;
                // Returns the untouched Unit, not the set that was read.
                return result;
            case 25:
                result = Boolean.FALSE;
                // falls through
            case 24:
                // Code 24 reaches here with result still Unit, while code 25 arrives with it
                // replaced by Boolean.FALSE.
                return result;
            case 26:
                return JsonElementSerializer.b();
            case 27:
                return JsonElementSerializer.c();
            case 28:
                return JsonElementSerializer.d();
            default:
                // Any code not matched above lands here, for example 29 or -1.
                return JsonElementSerializer.e();
        }
        // Reached only by codes 2 and 3, giving Unit and the FeedTypeEnum serializer respectively.
        return result;
    }
}
