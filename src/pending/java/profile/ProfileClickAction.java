/*
 * Maps an action code to a profile click. Code 0 returns the playback's current value, code 1
 * sends OnFollowersClicked to the view model, and any other code, negatives included, sends
 * OnFollowingClicked.
 */
package profile;

import com.calvazo.android.ui.screens.home.profile.ProfileScreenEvent;
import com.calvazo.android.ui.screens.home.profile.ProfileViewModel;

import functions.Function0;

import lang.Unit;

import app.playback.PlaybackController;

public final class ProfileClickAction implements Function0 {

  public final int action;

  public final ProfileViewModel viewModel;

  public ProfileClickAction(ProfileViewModel viewModel, int action) {
    this.action = action;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke() {
    switch (action) {
      case 0:
        // Throws ClassCastException if the view model's playback is not a PlaybackController;
        // unlike the other branches, this one returns that value instead of Unit.
        return ((PlaybackController) viewModel.playback).getCurrent();
      case 1:
        {
          ProfileScreenEvent.OnFollowersClicked clicked =
              ProfileScreenEvent.OnFollowersClicked.INSTANCE;
          viewModel.onEvent(clicked);
          return Unit.INSTANCE;
        }
      default:
        {
          ProfileScreenEvent.OnFollowingClicked clicked =
              ProfileScreenEvent.OnFollowingClicked.INSTANCE;
          viewModel.onEvent(clicked);
          return Unit.INSTANCE;
        }
    }
  }
}
