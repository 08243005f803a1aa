/*
 * Lets one Function2 type stand in for many different two-argument composable callbacks by holding
 * up to three captured objects and a numeric case selector. Invoking it casts the first argument
 * to a Composer and checks that the second is an Integer. It then picks a branch from classId,
 * casts the captured fields to that branch's parameter types, and forwards them with the Composer
 * and an int from c1.b_2.F. Every branch returns Unit.INSTANCE. Each constructor decides which
 * field holds which object, and that placement must match the casts in the branch the classId
 * selects.
 */
package app.workspaces.ui;

import X0.i2_2;
import androidx.compose.runtime.Composer;
import app.actions.ActionRunnerKt;
import app.analytics.AnalyticsManager;
import app.audio.create.AudioActionHandler;
import app.audio.create.AudioMarker;
import app.audio.player.AudioPlayerState;
import app.auth.flow.SessionViewModel;
import app.capture.CaptureViewModel;
import app.hooks.FeedItem;
import app.hooks.scaffold.HooksScaffoldParams;
import app.navigation.LandingNavHost;
import app.navigation.LandingViewModel;
import app.names.PlaylistListSection;
import app.onboarding.ui.CountryPickerSheet;
import app.playlist.ui.PlaylistViewModel;
import app.profile.ProfileMenu;
import app.remix.RemixSheet;
import app.report.ReportState;
import app.songlist.Clip;
import app.ui.PagerController;
import app.ui.common.UiComponents;
import app.ui.compose.ComposeUtilsKt;
import app.ui.helpers.ComposeHelpers;
import app.ui.sheet.SheetLayout;
import app.ui.text.ContentTextUtils;
import com.google.android.gms.internal.measurement.d2_2;
import com.google.android.gms.internal.measurement.z1_2;
import com.calvazo.android.common_networking.remote.entities.PlaylistSchema;
import com.calvazo.android.ui.bottom_sheets.comments.CommentsBottomSheetContentKt;
import com.calvazo.android.ui.bottom_sheets.playlists.AddToPlaylistBottomSheetKt;
import com.calvazo.android.ui.screens.create.text.CreateTextPanels;
import com.calvazo.android.ui.screens.create.text.CreateTextState;
import com.calvazo.android.ui.screens.create.text.CreateTextViewModel;
import com.calvazo.android.ui.screens.following_clips.FollowingClipsViewModel;
import com.calvazo.android.ui.screens.home.workspaces.WorkspacesScreenKt;
import com.calvazo.android.ui.screens.home.workspaces.WorkspacesScreenState;
import com.calvazo.android.ui.screens.hooks.create.song_select.HooksSongSelectViewModel;
import com.calvazo.android.ui.screens.hooks.create.song_select.SongSelectScreenKt;
import com.calvazo.android.ui.screens.hooks.feed.HooksFeedComposables;
import com.calvazo.android.ui.screens.hooks.feed.HooksFeedUiState;
import com.calvazo.android.ui.screens.hooks.feed.HooksFeedViewModel;
import com.calvazo.android.ui.screens.hooks.shortcut_carousel.ShortcutCarouselKt;
import com.calvazo.android.ui.screens.onboarding.add_profile_photo.AddProfilePhotoScreenKt;
import com.calvazo.android.ui.screens.onboarding.add_profile_photo.AddProfilePhotoViewModel;
import com.calvazo.android.ui.screens.onboarding.allow_notifications.OnboardingAllowNotificationsReducer;
import com.calvazo.android.ui.screens.onboarding.allow_notifications.OnboardingAllowNotificationsScreenKt;
import com.calvazo.android.ui.screens.onboarding.phone.input.LoginPhoneNumberViewModel;
import com.calvazo.android.ui.screens.onboarding.phone.input.PhoneNumberInputScreenKt;
import com.calvazo.android.ui.screens.onboarding.phone.validate.LoginValidatePhoneNumberScreenKt;
import com.calvazo.android.ui.screens.onboarding.phone.validate.ValidatePhoneNumberViewModel;
import com.calvazo.android.ui.screens.onboarding.username_handle.OnboardingUsernameHandleViewModel;
import com.calvazo.android.ui.screens.onboarding.welcome.WelcomeScreenKt;
import com.calvazo.android.ui.screens.onboarding.welcome.WelcomeScreenViewModel;
import com.calvazo.android.ui.screens.onboarding.whats_your_name.OnboardingWhatsYourNameViewModel;
import com.calvazo.android.ui.screens.share_asset.ElviRixEditorScreenState;
import com.calvazo.android.ui.screens.share_asset.ElviRixScreens;
import explore.ui.ExploreSectionLayouts;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;
import java.util.Map;

public final class DispatchLambda implements Function2 {
   /**
    * Final, so the branch is chosen once at construction. invoke reads it on every call, and 29
    * branches (0 to 28) have their own case.
    */
   public final int classId;

   /**
    * These slots are untyped. Each branch casts them to what its callee expects, so an object in
    * the wrong slot only fails, with a ClassCastException, when invoke runs, not when the lambda
    * is built.
    */
   public final Object first;
   public final Object second;
   public final Object third;

   /**
    * This general constructor does not store its first int. The three objects land in first,
    * second and third in the order given. For example, classId 13 needs first to be an
    * AddProfilePhotoViewModel, second a String and third a Function0.
    */
   public DispatchLambda(int ignored, int classId, Object first, Object second, Object third) {
      this.classId = classId;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   /**
    * Sets classId to 8 and places the arguments where case 8 reads them: the Function0 in third,
    * the Function1 in second and the i2_2 in first. The trailing int is not stored.
    */
   public DispatchLambda(Function0 playlistPrefetcher, Function1 timer, final i2_2 adjustSeekBarSize, int ignored) {
      this.classId = 8;
      this.third = playlistPrefetcher;
      this.second = timer;
      this.first = adjustSeekBarSize;
   }

   /**
    * Sets classId to 11 and matches case 11's casts: the Function1 goes to second, the
    * PlaylistSchema to first and the Map to third. The trailing int is not stored.
    */
   public DispatchLambda(Function1 avatarUrl, PlaylistSchema loggedInUser, Map playlistRow, int ignored) {
      this.classId = 11;
      this.second = avatarUrl;
      this.first = loggedInUser;
      this.third = playlistRow;
   }

   /**
    * Its second parameter, a Function0, is stored in third, and its third parameter is stored in
    * second. That is the layout of branches that read a Function0 callback from third, such as 2,
    * 9, 12, 13 and 19. The fourth int is ignored and the fifth is the classId.
    */
   public DispatchLambda(Object first, Function0 third, Object second, int ignored, int classId) {
      this.classId = classId;
      this.first = first;
      this.third = third;
      this.second = second;
   }

   @Override
   public final Object invoke(Object content, Object spacing) {
      int classId = this.classId;
      Composer renderReportingScaffold = (Composer)content;
      ((Integer)spacing).intValue();
      // Most branches pass flags, which is 1, to c1.b_2.F. Cases 1 and 7 pass 385 and case 5
      // passes 3073, so editing flags changes every branch except those three.
      int flags = 1;
      int resource;
      switch(classId) {
         case 0:
            resource = c1.b_2.F(flags);
            WorkspacesScreenKt.FilterBar((WorkspacesScreenState)this.first, (Function1)this.second, (Function0)this.third, (Composer)renderReportingScaffold, resource);
            return Unit.INSTANCE;
         case 1:
            resource = c1.b_2.F(385);
            // Uses 385 in place of flags and forwards first, second and third to G0.h0_2.h in
            // stored order.
            G0.h0_2.h((o1.u_2)this.first, (R0.f0_2)this.second, (k1.d_2)this.third, (Composer)renderReportingScaffold, resource);
            return Unit.INSTANCE;
         case 2:
            resource = c1.b_2.F(flags);
            // Call order differs from slot order here: third, the Function0, goes before second,
            // the o1.r value.
            SongSelectScreenKt.SongSelectItem((Clip)this.first, (Function0)this.third, (o1.r)this.second, (Composer)renderReportingScaffold, resource);
            return Unit.INSTANCE;
         case 3:
            resource = c1.b_2.F(flags);
            SongSelectScreenKt.SongSelectScreen((HooksSongSelectViewModel)this.first, (Function1)this.second, (o1.u_2)this.third, (Composer)renderReportingScaffold, resource);
            return Unit.INSTANCE;
         case 4:
            resource = c1.b_2.F(flags);
            // All three slots are passed in stored order. The Composer cast from content is the
            // fourth argument here, as in every branch except case 10.
            HooksFeedComposables.renderHooksScaffold((PagerController)this.first, (HooksFeedUiState)this.second, (HooksFeedViewModel)this.third, (Composer)renderReportingScaffold, resource);
            return Unit.INSTANCE;
         case 5:
            // Uses 3073 for c1.b_2.F. second and third must both be Function1, so swapping them
            // would pass both casts and silently exchange the two callbacks' roles.
            resource = c1.b_2.F(3073);
            ComposeUtilsKt.HooksScaffold((HooksScaffoldParams)this.first, (Function1)this.second, (Function1)this.third, (Composer)renderReportingScaffold, resource);
            return Unit.INSTANCE;
         case 6:
            resource = c1.b_2.F(flags);
            // Passes third, a Function0, before second, an o1.u_2, so slots and parameters cross
            // over.
            z1_2.c((ReportState)this.first, (Function0)this.third, (o1.u_2)this.second, (Composer)renderReportingScaffold, resource);
            return Unit.INSTANCE;
         case 7:
            resource = c1.b_2.F(385);
            // Uses 385 like case 1. first must be a List, and the Function1 in second is passed
            // before the o1.u_2 in third.
            CommentsBottomSheetContentKt.showMentionList((List)this.first, (Function1)this.second, (o1.u_2)this.third, (Composer)renderReportingScaffold, resource);
            return Unit.INSTANCE;
         case 8:
            resource = c1.b_2.F(flags);
            // Reads the slots in reverse, third, second, then first, which matches the layout
            // built by the classId-8 constructor.
            UiComponents.reportBottomSheet((Function0)this.third, (Function1)this.second, (i2_2)this.first, (Composer)renderReportingScaffold, resource);
            return Unit.INSTANCE;
         case 9:
            resource = c1.b_2.F(flags);
            ShortcutCarouselKt.ShortcutItem((FeedItem)this.first, (Function0)this.third, (o1.r)this.second, (Composer)renderReportingScaffold, resource);
            return Unit.INSTANCE;
         case 10:
            resource = c1.b_2.F(flags);
            // Unlike the other branches, the int from c1.b_2.F is the first argument and the Clip
            // from first comes last. The Composer is still fourth.
            RemixSheet.remixSheetContent(resource, (Function0)this.third, (Function1)this.second, (Composer)renderReportingScaffold, (Clip)this.first);
            return Unit.INSTANCE;
         case 11:
            resource = c1.b_2.F(flags);
            // Passes second, the Function1, before first, the PlaylistSchema. This matches the
            // classId-11 constructor's layout.
            AddToPlaylistBottomSheetKt.PlaylistRow((Function1)this.second, (PlaylistSchema)this.first, (Map)this.third, (Composer)renderReportingScaffold, resource);
            return Unit.INSTANCE;
         case 12:
            resource = c1.b_2.F(flags);
            // Both third and second are Function0. Exchanging them would pass the casts and
            // silently swap the two callbacks.
            LandingNavHost.showLandingNavHost((LandingViewModel)this.first, (Function0)this.third, (Function0)this.second, (Composer)renderReportingScaffold, resource);
            return Unit.INSTANCE;
         case 13:
            resource = c1.b_2.F(flags);
            // second holds a String here, not a callback. It is passed after the Function0 from
            // third.
            AddProfilePhotoScreenKt.AddProfilePhotoScreen((AddProfilePhotoViewModel)this.first, (Function0)this.third, (String)this.second, (Composer)renderReportingScaffold, resource);
            return Unit.INSTANCE;
         case 14:
            resource = c1.b_2.F(flags);
            // Same slot layout as case 13: a reducer in first, a Function0 in third, and a String
            // in second.
            OnboardingAllowNotificationsScreenKt.OnboardingAllowNotificationsScreen((OnboardingAllowNotificationsReducer)this.first, (Function0)this.third, (String)this.second, (Composer)renderReportingScaffold, resource);
            return Unit.INSTANCE;
         case 15:
            resource = c1.b_2.F(flags);
            // Cases 15 and 16 read exactly the same slot types, so building one with the other's
            // classId would run the other function without any cast failing.
            ProfileMenu.show((AudioPlayerState)this.first, (AudioActionHandler)this.second, (o1.r)this.third, (Composer)renderReportingScaffold, resource);
            return Unit.INSTANCE;
         case 16:
            resource = c1.b_2.F(flags);
            ComposeHelpers.bindAudioPlayer((AudioPlayerState)this.first, (AudioActionHandler)this.second, (o1.r)this.third, (Composer)renderReportingScaffold, resource);
            return Unit.INSTANCE;
         case 17:
            resource = c1.b_2.F(flags);
            PhoneNumberInputScreenKt.PhoneNumberInputScreen((LoginPhoneNumberViewModel)this.first, (Function1)this.second, (Function0)this.third, (Composer)renderReportingScaffold, resource);
            return Unit.INSTANCE;
         case 18:
            resource = c1.b_2.F(flags);
            LoginValidatePhoneNumberScreenKt.LoginValidatePhoneNumberScreen((ValidatePhoneNumberViewModel)this.first, (Function1)this.second, (Function0)this.third, (Composer)renderReportingScaffold, resource);
            return Unit.INSTANCE;
         case 19:
            resource = c1.b_2.F(flags);
            // Same layout as cases 13 and 14, with an OnboardingUsernameHandleViewModel in first.
            SheetLayout.UsernameHandleContent((OnboardingUsernameHandleViewModel)this.first, (Function0)this.third, (String)this.second, (Composer)renderReportingScaffold, resource);
            return Unit.INSTANCE;
         case 20:
            resource = c1.b_2.F(flags);
            // Like case 12, both callbacks are Function0, and third is passed ahead of second.
            WelcomeScreenKt.WelcomeScreen((WelcomeScreenViewModel)this.first, (Function0)this.third, (Function0)this.second, (Composer)renderReportingScaffold, resource);
            return Unit.INSTANCE;
         case 21:
            resource = c1.b_2.F(flags);
            // Passes the AudioMarker from first, then third, then the o1.r value from second.
            ContentTextUtils.renderContent((AudioMarker)this.first, (Function0)this.third, (o1.r)this.second, (Composer)renderReportingScaffold, resource);
            return Unit.INSTANCE;
         case 22:
            resource = c1.b_2.F(flags);
            // Expects an OnboardingWhatsYourNameViewModel in first, a Function0 in third and a
            // String in second.
            CountryPickerSheet.showCountryPicker((OnboardingWhatsYourNameViewModel)this.first, (Function0)this.third, (String)this.second, (Composer)renderReportingScaffold, resource);
            return Unit.INSTANCE;
         case 23:
            resource = c1.b_2.F(flags);
            ComposeUtilsKt.GenerationResultContent((CaptureViewModel)this.first, (Function1)this.second, (Function0)this.third, (Composer)renderReportingScaffold, resource);
            return Unit.INSTANCE;
         case 24:
            resource = c1.b_2.F(flags);
            // Same slot types as cases 17, 18 and 23 apart from first, which must be a
            // PlaylistViewModel.
            ActionRunnerKt.runAction((PlaylistViewModel)this.first, (Function1)this.second, (Function0)this.third, (Composer)renderReportingScaffold, resource);
            return Unit.INSTANCE;
         case 25:
            resource = c1.b_2.F(flags);
            // second holds a view model rather than a callback, and third an o1.u_2, both passed
            // in stored order.
            CreateTextPanels.CreateTextContent((CreateTextState)this.first, (CreateTextViewModel)this.second, (o1.u_2)this.third, (Composer)renderReportingScaffold, resource);
            return Unit.INSTANCE;
         case 26:
            resource = c1.b_2.F(flags);
            // Like case 5, second and third are both Function1, so their order cannot be checked
            // by the casts.
            ExploreSectionLayouts.ArtistPlaylistSection((PlaylistListSection)this.first, (Function1)this.second, (Function1)this.third, (Composer)renderReportingScaffold, resource);
            return Unit.INSTANCE;
         case 27:
            resource = c1.b_2.F(flags);
            // Passes third, a Function0, before second, an AnalyticsManager.
            Je.f_2.f((SessionViewModel)this.first, (Function0)this.third, (AnalyticsManager)this.second, (Composer)renderReportingScaffold, resource);
            return Unit.INSTANCE;
         case 28:
            resource = c1.b_2.F(flags);
            // Forwards the FollowingClipsViewModel, the Function1 and the o1.r value in stored
            // order to d2_2.b.
            d2_2.b((FollowingClipsViewModel)this.first, (Function1)this.second, (o1.r)this.third, (Composer)renderReportingScaffold, resource);
            return Unit.INSTANCE;
         // Any classId of 29 or above, or below 0, ends up here. An unexpected id therefore fails
         // on the ElviRixEditorScreenState.Ready cast rather than being ignored.
         default:
            resource = c1.b_2.F(flags);
            // first must be the Ready subtype of ElviRixEditorScreenState, so any other state of
            // that type also fails the cast.
            ElviRixScreens.PreviewContent((ElviRixEditorScreenState.Ready)this.first, (Function1)this.second, (o1.u_2)this.third, (Composer)renderReportingScaffold, resource);
            return Unit.INSTANCE;
      }
   }
}
