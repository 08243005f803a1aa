/*
 * Turns a Retrofit instance into typed HTTP clients, one provider method per service interface.
 * Each method passes the Retrofit it receives to the reified create extension, which takes the
 * interface from the declared return type and returns a dynamic proxy. That proxy sends requests
 * through the instance's base URL, call factory and converters. The class holds no state, so
 * providers can be called in any order, and each call builds a fresh proxy; any sharing or caching
 * is up to the caller.
 */
package com.calvazo.android.common_networking.di

import retrofit2.Retrofit
import retrofit2.create

import com.calvazo.android.common_networking.remote.aws.AwsUploadService
import com.calvazo.android.common_networking.remote.billing.BillingService
import com.calvazo.android.common_networking.remote.captcha_check.CaptchaCheckService
import com.calvazo.android.common_networking.remote.clerk.ClerkService
import com.calvazo.android.common_networking.remote.clips.ClipsService
import com.calvazo.android.common_networking.remote.comments.ClipCommentsService
import com.calvazo.android.common_networking.remote.discover.DiscoverService
import com.calvazo.android.common_networking.remote.dowload.DownloadService
import com.calvazo.android.common_networking.remote.feed.FeedService
import com.calvazo.android.common_networking.remote.gen.GenService
import com.calvazo.android.common_networking.remote.generate.GenerateService
import com.calvazo.android.common_networking.remote.hooks.HookCommentsService
import com.calvazo.android.common_networking.remote.hooks.HooksService
import com.calvazo.android.common_networking.remote.notification.NotificationService
import com.calvazo.android.common_networking.remote.playlist.PlaylistService
import com.calvazo.android.common_networking.remote.playlist_reaction.PlaylistReactionService
import com.calvazo.android.common_networking.remote.profiles.ProfilesService
import com.calvazo.android.common_networking.remote.projects.ProjectsService
import com.calvazo.android.common_networking.remote.recommend_styles.RecommendStylesService
import com.calvazo.android.common_networking.remote.recommendations.RecommendationsService
import com.calvazo.android.common_networking.remote.search.SearchService
import com.calvazo.android.common_networking.remote.session.AppVersionUpdateService
import com.calvazo.android.common_networking.remote.session.SessionConfigService
import com.calvazo.android.common_networking.remote.share.ShareLinkService
import com.calvazo.android.common_networking.remote.trending.TrendingService
import com.calvazo.android.common_networking.remote.uploads.UploadsService
import com.calvazo.android.common_networking.remote.user.UserService
import com.calvazo.android.common_networking.remote.user_actions.UserActionsService

/**
 * Has no constructor arguments or fields, so a single instance can serve every provider call.
 */
class NetworkingServicesModule {

    /**
     * Like every provider here, it only adapts the Retrofit it is given, so a Retrofit built for
     * another host would send these requests there instead.
     */
    fun provideUploadsService(retrofit: Retrofit): UploadsService {
        // The type argument of create is inferred from the return type; Retrofit requires it to be
        // an interface and throws IllegalArgumentException otherwise.
        return retrofit.create()
    }

    fun provideFeedService(retrofit: Retrofit): FeedService {
        // Retrofit normally parses the interface's endpoint annotations lazily, on the first call
        // of each method. A malformed annotation therefore fails then, not here, unless the
        // Retrofit was built with validateEagerly.
        return retrofit.create()
    }

    fun provideGenerateService(retrofit: Retrofit): GenerateService {
        return retrofit.create()
    }

    fun provideDownloadService(retrofit: Retrofit): DownloadService {
        return retrofit.create()
    }

    fun provideBillingService(retrofit: Retrofit): BillingService {
        return retrofit.create()
    }

    fun provideClipService(retrofit: Retrofit): ClipsService {
        return retrofit.create()
    }

    fun provideClerkService(retrofit: Retrofit): ClerkService {
        return retrofit.create()
    }

    fun provideNotificationService(retrofit: Retrofit): NotificationService {
        return retrofit.create()
    }

    fun provideRecommendationsService(retrofit: Retrofit): RecommendationsService {
        return retrofit.create()
    }

    fun provideClipCommentsService(retrofit: Retrofit): ClipCommentsService {
        return retrofit.create()
    }

    fun provideUserService(retrofit: Retrofit): UserService {
        return retrofit.create()
    }

    fun provideRecommendStyleService(retrofit: Retrofit): RecommendStylesService {
        return retrofit.create()
    }

    fun providePlaylistService(retrofit: Retrofit): PlaylistService {
        // Each create call returns a new proxy object, so calling this provider twice gives two
        // distinct PlaylistService instances backed by the same Retrofit.
        return retrofit.create()
    }

    fun providePlaylistReactionService(retrofit: Retrofit): PlaylistReactionService {
        return retrofit.create()
    }

    fun provideAppVersionUpdateService(retrofit: Retrofit): AppVersionUpdateService {
        return retrofit.create()
    }

    fun provideSessionConfigurationService(retrofit: Retrofit): SessionConfigService {
        return retrofit.create()
    }

    fun provideDiscoverService(retrofit: Retrofit): DiscoverService {
        return retrofit.create()
    }

    /**
     * No separate Retrofit is taken here, so this service's relative paths resolve against the
     * same base URL as the other services.
     */
    fun provideAwsUploadService(retrofit: Retrofit): AwsUploadService {
        return retrofit.create()
    }

    fun provideProjectsService(retrofit: Retrofit): ProjectsService {
        return retrofit.create()
    }

    fun provideUserActionsService(retrofit: Retrofit): UserActionsService {
        return retrofit.create()
    }

    fun provideHooksService(retrofit: Retrofit): HooksService {
        return retrofit.create()
    }

    fun provideHookCommentsService(retrofit: Retrofit): HookCommentsService {
        return retrofit.create()
    }

    fun provideProfilesService(retrofit: Retrofit): ProfilesService {
        return retrofit.create()
    }

    fun provideSearchService(retrofit: Retrofit): SearchService {
        return retrofit.create()
    }

    fun provideTrendingService(retrofit: Retrofit): TrendingService {
        return retrofit.create()
    }

    /**
     * The captcha check goes through the same client and converters as every other call, so
     * interceptors on that client apply to it too.
     */
    fun provideCaptchaCheckService(retrofit: Retrofit): CaptchaCheckService {
        return retrofit.create()
    }

    fun provideShareLinkService(retrofit: Retrofit): ShareLinkService {
        return retrofit.create()
    }

    fun provideGenService(retrofit: Retrofit): GenService {
        // GenService and GenerateService are separate interfaces and get separate proxies, even
        // when both come from one Retrofit.
        return retrofit.create()
    }

}
