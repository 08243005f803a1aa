package app.di;

import app.activity.ActivityInjector;

import app.component.ComponentMarker;

import app.inject.ClassKeyMap;

import app.lambdas.MapBuilder;

import app.lifecycle.FactoryEntryPoint;
import app.lifecycle.KeysEntryPoint;

import app.sort.SongActions;

import app.sort.SongDetailsViewModel;

/**
 * Component that supplies the set of class-name keys through classNameMap.
 */
public final class ClassNameRegistry implements ActivityInjector, FactoryEntryPoint, KeysEntryPoint, ComponentMarker {
    public final AppComponent scope;
    public final ServiceScope parentScope;

    public ClassNameRegistry(AppComponent scope, ServiceScope parentScope) {
        this.scope = scope;
        this.parentScope = parentScope;
    }

    /**
     * Returns the fixed set of 54 class-name keys, each mapped to TRUE. The 54 given to
     * checkNonNegative and MapBuilder must match the number of put calls below, so adding or
     * removing an entry means updating both.
     */
    public final ClassKeyMap classNameMap() {
        SongDetailsViewModel.checkNonNegative(54, "expectedSize");
        MapBuilder builder = new MapBuilder(54, 12);
        builder.put("com.calvazo.android.ui.bottom_sheets.playlists.f", Boolean.TRUE);
        builder.put("Oc.g", Boolean.TRUE);
        builder.put("ud.e", Boolean.TRUE);
        builder.put("com.calvazo.android.ui.screens.home.profile.settings.billing.options.c", Boolean.TRUE);
        builder.put("wd.h", Boolean.TRUE);
        builder.put("md.c", Boolean.TRUE);
        builder.put("com.calvazo.android.ui.bottom_sheets.comments.e", Boolean.TRUE);
        builder.put("com.calvazo.android.ui.bottom_sheets.country_picker.d", Boolean.TRUE);
        builder.put("fd.u", Boolean.TRUE);
        builder.put("Yc.d", Boolean.TRUE);
        builder.put("Yc.h", Boolean.TRUE);
        builder.put("com.calvazo.android.ui.screens.create.text.u", Boolean.TRUE);
        builder.put("com.calvazo.android.ui.screens.home.profile.edit.c", Boolean.TRUE);
        builder.put("com.calvazo.android.ui.screens.explore.b", Boolean.TRUE);
        builder.put("Ad.e0", Boolean.TRUE);
        builder.put("com.calvazo.android.ui.screens.following_clips.b", Boolean.TRUE);
        builder.put("md.k", Boolean.TRUE);
        builder.put("jd.z0", Boolean.TRUE);
        builder.put("Fd.d", Boolean.TRUE);
        builder.put("com.calvazo.android.ui.screens.hooks.home.d", Boolean.TRUE);
        builder.put("Rd.d", Boolean.TRUE);
        builder.put("Vd.m", Boolean.TRUE);
        builder.put("com.calvazo.android.ui.screens.home.library.j", Boolean.TRUE);
        builder.put("com.calvazo.android.ui.screens.home.library.search.l", Boolean.TRUE);
        builder.put("ie.P", Boolean.TRUE);
        builder.put("je.f", Boolean.TRUE);
        builder.put("com.calvazo.android.ui.screens.onboarding.phone.input.e", Boolean.TRUE);
        builder.put("com.calvazo.android.ui.screens.onboarding.login.c", Boolean.TRUE);
        builder.put("com.calvazo.android.ui.screens.onboarding.phone.validate.d", Boolean.TRUE);
        builder.put("Ja.f", Boolean.TRUE);
        builder.put("com.calvazo.android.ui.screens.home.notifications.f", Boolean.TRUE);
        builder.put("Ud.Y", Boolean.TRUE);
        builder.put("com.calvazo.android.ui.screens.onboarding.add_profile_photo.d", Boolean.TRUE);
        builder.put("com.calvazo.android.ui.screens.onboarding.allow_notifications.d", Boolean.TRUE);
        builder.put("Vd.F", Boolean.TRUE);
        builder.put("com.calvazo.android.ui.screens.onboarding.username_handle.e", Boolean.TRUE);
        builder.put("com.calvazo.android.ui.screens.onboarding.whats_your_name.e", Boolean.TRUE);
        builder.put("fe.t", Boolean.TRUE);
        builder.put("com.calvazo.android.ui.screens.playlist.n", Boolean.TRUE);
        builder.put("com.calvazo.android.ui.screens.home.profile.followers.e", Boolean.TRUE);
        builder.put("pd.j", Boolean.TRUE);
        builder.put("com.calvazo.android.ui.screens.home.profile.r", Boolean.TRUE);
        builder.put("ge.d", Boolean.TRUE);
        builder.put("he.G", Boolean.TRUE);
        builder.put("td.d", Boolean.TRUE);
        builder.put("sd.f", Boolean.TRUE);
        builder.put("xd.s", Boolean.TRUE);
        builder.put("yd.d", Boolean.TRUE);
        builder.put("com.calvazo.android.ui.screens.share_asset.l", Boolean.TRUE);
        builder.put("Xc.N", Boolean.TRUE);
        builder.put("com.calvazo.android.ui.screens.songdetails.q", Boolean.TRUE);
        builder.put("com.calvazo.android.ui.screens.splash.f", Boolean.TRUE);
        builder.put("com.calvazo.android.ui.screens.onboarding.welcome.c", Boolean.TRUE);
        builder.put("com.calvazo.android.ui.screens.home.workspaces.k", Boolean.TRUE);
        // The entries are only used as keys; every value is Boolean.TRUE.
        SongActions songActions = builder.build();
        return new ClassKeyMap(songActions);
    }
}
