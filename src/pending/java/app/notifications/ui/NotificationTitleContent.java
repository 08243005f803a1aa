/*
 * Renders a notification's one-line headline as styled text. invoke picks a layout by kind and
 * joins the formatted names of the notification's user profiles with a localized phrase. For some
 * kinds it also adds the quoted content title or message, then passes the result to
 * StyledText.render with modifier, textStyle and a click callback. The callback wraps the shared
 * navigator state and is created only when the composer's remembered-value lookup yields
 * ComposerCompanion.Empty. Every kind first checks the low two bits of changed and may skip to the
 * group end without building anything. Kind 2 and the default also choose between two phrases by
 * whether exactly one profile is listed.
 */
package app.notifications.ui;

import base.Unit;

import functions.Function1;

import functions.Function2;

import widgets.StyledText;

import text.AnnotatedString;

import text.AnnotatedStringBuilder;

import text.LazyItems;

import text.Range;

import runtime.Composer;

import runtime.ComposerCompanion;

import runtime.ComposerImpl;

import runtime.MutableState;

import layout.Modifier;

import app.di.CommonHelpers;

import app.task2.ProfileNameFormatter;

import app.workspaces.ui.StateSetterLambda;

import content.ContentTextUtils;

import resources.ResultKt;

import strings.StringFormatter;

import com.calvazo.android.common_networking.remote.entities.MiniProfileSchema;
import com.calvazo.android.common_networking.remote.entities.NotificationsInner;

import java.util.Iterator;
import java.util.List;

public final class NotificationTitleContent implements Function2 {
    /**
     * Selects the headline layout. Values 0 to 8 each have their own branch, and every other
     * value, negatives included, uses the default layout.
     */
    public final int kind;
    public final Modifier modifier;
    /**
     * Passed unchanged as the text style of every StyledText.render call below.
     */
    public final LazyItems textStyle;
    /**
     * Source of the profiles, title and message. Each branch calls getUserProfiles more than once,
     * so the list is expected to stay the same during one invoke.
     */
    public final NotificationsInner notification;
    /**
     * Shared by every click callback built below. Only the callback class and its kind number
     * differ between branches.
     */
    public final MutableState navigator;

    public NotificationTitleContent(Modifier modifier, LazyItems textStyle, NotificationsInner notification, MutableState navigator, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.notification = notification;
        this.navigator = navigator;
    }

    @Override // functions.Function2
    public final Object invoke(Object composerObj, Object changed) {
        // Each case uses its own pair of integer keys, one for startReplaceableGroup and one for
        // the remembered-value lookup. Checked across all ten cases, no two share a key, and the
        // two string-choice keys in kind 2 and the default are distinct too.
        switch(this.kind) {
            case 0: {
                // Skipping is considered only when the low two bits of changed equal 2. For
                // example, 6 (binary 110) gives 2 and reaches the E() check, while 7 gives 3 and 4
                // gives 0, and both go straight to the build after this if. When E() returns
                // false, the else branch repeats that same build.
                if((((Number)changed).intValue() & 3) == 2) {
                    Composer checkedComposer = (Composer)composerObj;
                    ComposerImpl composerImpl = (ComposerImpl)checkedComposer;
                    if(composerImpl.E()) {
                        // Returns before any notification field or string resource is read and
                        // before any remembered value is touched.
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                    else {
                        // Same steps as the code after the enclosing if. Any edit to this layout
                        // must be made in both copies, or the result will depend on the changed
                        // bits.
                        ComposerImpl composer = (ComposerImpl)composerObj;
                        composer.startReplaceableGroup(-165128689);
                        // A fresh builder on every pass, so the headline always reflects the
                        // notification as it is now.
                        AnnotatedStringBuilder builder = new AnnotatedStringBuilder();
                        List profiles = this.notification.getUserProfiles();
                        // names is null when the profile list is null and is handed to
                        // appendNullable. Otherwise ProfileNameFormatter turns the list into
                        // annotated text.
                        AnnotatedString names = profiles == null ? null : ProfileNameFormatter.format(profiles);
                        builder.appendNullable(names);
                        builder.appendText(" ");
                        // Kind 0 text order: names, a space, the phrase, a space, then the
                        // double-quoted formatted title.
                        builder.appendText(ResultKt.stringResource(composer, 2131886907));
                        builder.appendText(" ");
                        String title = this.notification.getContentTitle();
                        // The title goes through ContentTextUtils.formatText before quoting. Kind
                        // 1 uses single quotes instead.
                        builder.appendText("\"" + (title == null ? null : ContentTextUtils.formatText(title)) + "\"");
                        AnnotatedString annotated = builder.toAnnotatedString();
                        // Lookup under this case's key. A result identical to
                        // ComposerCompanion.Empty means nothing is stored yet, so a
                        // StateSetterLambda of kind 26 around navigator is made and saved with
                        // updateRememberedValue before use.
                        Object remembered = CommonHelpers.evaluateObjectResult(-165132255, composer, false);
                        if(remembered == ComposerCompanion.Empty) {
                            remembered = new StateSetterLambda(this.navigator, 26);
                            composer.updateRememberedValue(remembered);
                        }
                        // Called once the callback is settled and before rendering. Every case
                        // follows the order startReplaceableGroup, build, lookup, q(false),
                        // render.
                        composer.q(false);
                        // Every case passes identical constants here. Only the annotated text and
                        // the remembered callback vary between branches.
                        StyledText.render(annotated, this.modifier, 0L, 0L, null, null, 0L, null, 0L, 2, false, 3, 0, null, ((Function1)remembered), this.textStyle, composer, 0, 0x180C30, 0xD7FC);
                        return Unit.INSTANCE;
                    }
                }
                // Reached when the low two bits of changed are 0, 1 or 3, or after the E() check
                // above fails. The result matches the else branch.
                ComposerImpl composer = (ComposerImpl)composerObj;
                composer.startReplaceableGroup(-165128689);
                AnnotatedStringBuilder builder = new AnnotatedStringBuilder();
                List profiles = this.notification.getUserProfiles();
                AnnotatedString names = profiles == null ? null : ProfileNameFormatter.format(profiles);
                builder.appendNullable(names);
                builder.appendText(" ");
                builder.appendText(ResultKt.stringResource(composer, 2131886907));
                builder.appendText(" ");
                String title = this.notification.getContentTitle();
                builder.appendText("\"" + (title == null ? null : ContentTextUtils.formatText(title)) + "\"");
                AnnotatedString annotated = builder.toAnnotatedString();
                Object remembered = CommonHelpers.evaluateObjectResult(-165132255, composer, false);
                if(remembered == ComposerCompanion.Empty) {
                    remembered = new StateSetterLambda(this.navigator, 26);
                    composer.updateRememberedValue(remembered);
                }
                composer.q(false);
                StyledText.render(annotated, this.modifier, 0L, 0L, null, null, 0L, null, 0L, 2, false, 3, 0, null, ((Function1)remembered), this.textStyle, composer, 0, 0x180C30, 0xD7FC);
                return Unit.INSTANCE;
            }
            case 1: {
                if((((Number)changed).intValue() & 3) == 2) {
                    Composer checkedComposer = (Composer)composerObj;
                    ComposerImpl composerImpl = (ComposerImpl)checkedComposer;
                    if(composerImpl.E()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                    else {
                        ComposerImpl composer = (ComposerImpl)composerObj;
                        // Kind 1 has its own group key and lookup key even though its layout is
                        // close to kind 0.
                        composer.startReplaceableGroup(1830812898);
                        AnnotatedStringBuilder builder = new AnnotatedStringBuilder();
                        List profiles = this.notification.getUserProfiles();
                        AnnotatedString names = profiles == null ? null : ProfileNameFormatter.format(profiles);
                        builder.appendNullable(names);
                        // The phrase and both spaces are joined into one string before appending.
                        // The resulting text order is the same as kind 0's separate appends.
                        builder.appendText(" " + ResultKt.stringResource(composer, 2131886908) + " ");
                        String title = this.notification.getContentTitle();
                        // Single quotes around the formatted title, unlike kind 0's double quotes.
                        builder.appendText("\'" + (title == null ? null : ContentTextUtils.formatText(title)) + "\'");
                        AnnotatedString annotated = builder.toAnnotatedString();
                        // Uses StateSetterLambda kind 27 on the same navigator, created only when
                        // the lookup yields ComposerCompanion.Empty.
                        Object remembered = CommonHelpers.evaluateObjectResult(1830809321, composer, false);
                        if(remembered == ComposerCompanion.Empty) {
                            remembered = new StateSetterLambda(this.navigator, 27);
                            composer.updateRememberedValue(remembered);
                        }
                        composer.q(false);
                        StyledText.render(annotated, this.modifier, 0L, 0L, null, null, 0L, null, 0L, 2, false, 3, 0, null, ((Function1)remembered), this.textStyle, composer, 0, 0x180C30, 0xD7FC);
                        return Unit.INSTANCE;
                    }
                }
                // Non-skip path for kind 1. It must stay in step with the else branch above.
                ComposerImpl composer = (ComposerImpl)composerObj;
                composer.startReplaceableGroup(1830812898);
                AnnotatedStringBuilder builder = new AnnotatedStringBuilder();
                List profiles = this.notification.getUserProfiles();
                AnnotatedString names = profiles == null ? null : ProfileNameFormatter.format(profiles);
                builder.appendNullable(names);
                builder.appendText(" " + ResultKt.stringResource(composer, 2131886908) + " ");
                String title = this.notification.getContentTitle();
                builder.appendText("\'" + (title == null ? null : ContentTextUtils.formatText(title)) + "\'");
                AnnotatedString annotated = builder.toAnnotatedString();
                Object remembered = CommonHelpers.evaluateObjectResult(1830809321, composer, false);
                if(remembered == ComposerCompanion.Empty) {
                    remembered = new StateSetterLambda(this.navigator, 27);
                    composer.updateRememberedValue(remembered);
                }
                composer.q(false);
                StyledText.render(annotated, this.modifier, 0L, 0L, null, null, 0L, null, 0L, 2, false, 3, 0, null, ((Function1)remembered), this.textStyle, composer, 0, 0x180C30, 0xD7FC);
                return Unit.INSTANCE;
            }
            case 2: {
                if((((Number)changed).intValue() & 3) == 2) {
                    Composer checkedComposer = (Composer)composerObj;
                    ComposerImpl composerImpl = (ComposerImpl)checkedComposer;
                    if(composerImpl.E()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                    else {
                        ComposerImpl composer = (ComposerImpl)composerObj;
                        // Kind 2 text order: names, a space, a count-dependent phrase, a space,
                        // the double-quoted title, then a space and a heart emoji.
                        composer.startReplaceableGroup(1478691704);
                        AnnotatedStringBuilder builder = new AnnotatedStringBuilder();
                        List profiles = this.notification.getUserProfiles();
                        AnnotatedString names = profiles == null ? null : ProfileNameFormatter.format(profiles);
                        builder.appendNullable(names);
                        builder.appendText(" ");
                        // The list is read again to choose the phrase. Exactly one profile picks
                        // resource 2131886910. A null list, an empty list or two or more profiles
                        // pick 2131886909, so three profiles take the second choice.
                        List countProfiles = this.notification.getUserProfiles();
                        // Each choice is resolved through evaluateStringResult with its own key,
                        // -1326337060 for the single case and -1326147650 otherwise.
                        builder.appendText((countProfiles == null ? false : countProfiles.size() == 1) ? CommonHelpers.evaluateStringResult(composer, -1326337060, 2131886910, composer, false) : CommonHelpers.evaluateStringResult(composer, -1326147650, 2131886909, composer, false));
                        builder.appendText(" ");
                        String title = this.notification.getContentTitle();
                        builder.appendText("\"" + (title == null ? null : ContentTextUtils.formatText(title)) + "\" ❤️");
                        AnnotatedString annotated = builder.toAnnotatedString();
                        // Callback is StateSetterLambda kind 28, stored under key 1478687825 when
                        // nothing is remembered yet.
                        Object remembered = CommonHelpers.evaluateObjectResult(1478687825, composer, false);
                        if(remembered == ComposerCompanion.Empty) {
                            remembered = new StateSetterLambda(this.navigator, 28);
                            composer.updateRememberedValue(remembered);
                        }
                        composer.q(false);
                        StyledText.render(annotated, this.modifier, 0L, 0L, null, null, 0L, null, 0L, 2, false, 3, 0, null, ((Function1)remembered), this.textStyle, composer, 0, 0x180C30, 0xD7FC);
                        return Unit.INSTANCE;
                    }
                }
                // Non-skip path for kind 2, repeating the count check and the emoji suffix.
                ComposerImpl composer = (ComposerImpl)composerObj;
                composer.startReplaceableGroup(1478691704);
                AnnotatedStringBuilder builder = new AnnotatedStringBuilder();
                List profiles = this.notification.getUserProfiles();
                AnnotatedString names = profiles == null ? null : ProfileNameFormatter.format(profiles);
                builder.appendNullable(names);
                builder.appendText(" ");
                // A null list counts as not exactly one, so the comparison falls to false and
                // resource 2131886909 is used.
                List countProfiles = this.notification.getUserProfiles();
                builder.appendText((countProfiles == null ? false : countProfiles.size() == 1) ? CommonHelpers.evaluateStringResult(composer, -1326337060, 2131886910, composer, false) : CommonHelpers.evaluateStringResult(composer, -1326147650, 2131886909, composer, false));
                builder.appendText(" ");
                String title = this.notification.getContentTitle();
                builder.appendText("\"" + (title == null ? null : ContentTextUtils.formatText(title)) + "\" ❤️");
                AnnotatedString annotated = builder.toAnnotatedString();
                Object remembered = CommonHelpers.evaluateObjectResult(1478687825, composer, false);
                if(remembered == ComposerCompanion.Empty) {
                    remembered = new StateSetterLambda(this.navigator, 28);
                    composer.updateRememberedValue(remembered);
                }
                composer.q(false);
                StyledText.render(annotated, this.modifier, 0L, 0L, null, null, 0L, null, 0L, 2, false, 3, 0, null, ((Function1)remembered), this.textStyle, composer, 0, 0x180C30, 0xD7FC);
                return Unit.INSTANCE;
            }
            case 3: {
                if((((Number)changed).intValue() & 3) == 2) {
                    Composer checkedComposer = (Composer)composerObj;
                    ComposerImpl composerImpl = (ComposerImpl)checkedComposer;
                    if(composerImpl.E()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                    else {
                        ComposerImpl composer = (ComposerImpl)composerObj;
                        // Kind 3 is the shortest layout: names, a space and the phrase from
                        // resource 2131886911, with no title or message.
                        composer.startReplaceableGroup(700413938);
                        AnnotatedStringBuilder builder = new AnnotatedStringBuilder();
                        List profiles = this.notification.getUserProfiles();
                        AnnotatedString names = profiles == null ? null : ProfileNameFormatter.format(profiles);
                        builder.appendNullable(names);
                        builder.appendText(" ");
                        builder.appendText(ResultKt.stringResource(composer, 2131886911));
                        AnnotatedString annotated = builder.toAnnotatedString();
                        // Callback is StateSetterLambda kind 29. This is the last case built on
                        // StateSetterLambda.
                        Object remembered = CommonHelpers.evaluateObjectResult(700410666, composer, false);
                        if(remembered == ComposerCompanion.Empty) {
                            remembered = new StateSetterLambda(this.navigator, 29);
                            composer.updateRememberedValue(remembered);
                        }
                        composer.q(false);
                        StyledText.render(annotated, this.modifier, 0L, 0L, null, null, 0L, null, 0L, 2, false, 3, 0, null, ((Function1)remembered), this.textStyle, composer, 0, 0x180C30, 0xD7FC);
                        return Unit.INSTANCE;
                    }
                }
                // Non-skip path for kind 3, identical in text and callback to the else branch.
                ComposerImpl composer = (ComposerImpl)composerObj;
                composer.startReplaceableGroup(700413938);
                AnnotatedStringBuilder builder = new AnnotatedStringBuilder();
                List profiles = this.notification.getUserProfiles();
                AnnotatedString names = profiles == null ? null : ProfileNameFormatter.format(profiles);
                builder.appendNullable(names);
                builder.appendText(" ");
                builder.appendText(ResultKt.stringResource(composer, 2131886911));
                AnnotatedString annotated = builder.toAnnotatedString();
                Object remembered = CommonHelpers.evaluateObjectResult(700410666, composer, false);
                if(remembered == ComposerCompanion.Empty) {
                    remembered = new StateSetterLambda(this.navigator, 29);
                    composer.updateRememberedValue(remembered);
                }
                composer.q(false);
                StyledText.render(annotated, this.modifier, 0L, 0L, null, null, 0L, null, 0L, 2, false, 3, 0, null, ((Function1)remembered), this.textStyle, composer, 0, 0x180C30, 0xD7FC);
                return Unit.INSTANCE;
            }
            case 4: {
                if((((Number)changed).intValue() & 3) == 2) {
                    Composer checkedComposer = (Composer)composerObj;
                    ComposerImpl composerImpl = (ComposerImpl)checkedComposer;
                    if(composerImpl.E()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                    else {
                        ComposerImpl composer = (ComposerImpl)composerObj;
                        // Kind 4 text order: names, then the phrase from 2131886912 with a space
                        // on each side, then the single-quoted formatted content message.
                        composer.startReplaceableGroup(1979726157);
                        AnnotatedStringBuilder builder = new AnnotatedStringBuilder();
                        List profiles = this.notification.getUserProfiles();
                        AnnotatedString names = profiles == null ? null : ProfileNameFormatter.format(profiles);
                        builder.appendNullable(names);
                        builder.appendText(" " + ResultKt.stringResource(composer, 2131886912) + " ");
                        // Reads getContentMessage rather than the title, which sets kinds 4 and 8
                        // apart from the title-based kinds.
                        String message = this.notification.getContentMessage();
                        builder.appendText("\'" + (message == null ? null : ContentTextUtils.formatText(message)) + "\'");
                        AnnotatedString annotated = builder.toAnnotatedString();
                        // From this case on, callbacks are NotificationActionLambda2 instances on
                        // navigator. Kind 4 uses kind number 0.
                        Object remembered = CommonHelpers.evaluateObjectResult(1979722583, composer, false);
                        if(remembered == ComposerCompanion.Empty) {
                            remembered = new NotificationActionLambda2(this.navigator, 0);
                            composer.updateRememberedValue(remembered);
                        }
                        composer.q(false);
                        StyledText.render(annotated, this.modifier, 0L, 0L, null, null, 0L, null, 0L, 2, false, 3, 0, null, ((Function1)remembered), this.textStyle, composer, 0, 0x180C30, 0xD7FC);
                        return Unit.INSTANCE;
                    }
                }
                // Non-skip path for kind 4.
                ComposerImpl composer = (ComposerImpl)composerObj;
                composer.startReplaceableGroup(1979726157);
                AnnotatedStringBuilder builder = new AnnotatedStringBuilder();
                List profiles = this.notification.getUserProfiles();
                AnnotatedString names = profiles == null ? null : ProfileNameFormatter.format(profiles);
                builder.appendNullable(names);
                builder.appendText(" " + ResultKt.stringResource(composer, 2131886912) + " ");
                String message = this.notification.getContentMessage();
                builder.appendText("\'" + (message == null ? null : ContentTextUtils.formatText(message)) + "\'");
                AnnotatedString annotated = builder.toAnnotatedString();
                Object remembered = CommonHelpers.evaluateObjectResult(1979722583, composer, false);
                if(remembered == ComposerCompanion.Empty) {
                    remembered = new NotificationActionLambda2(this.navigator, 0);
                    composer.updateRememberedValue(remembered);
                }
                composer.q(false);
                StyledText.render(annotated, this.modifier, 0L, 0L, null, null, 0L, null, 0L, 2, false, 3, 0, null, ((Function1)remembered), this.textStyle, composer, 0, 0x180C30, 0xD7FC);
                return Unit.INSTANCE;
            }
            case 5: {
                if((((Number)changed).intValue() & 3) == 2) {
                    Composer checkedComposer = (Composer)composerObj;
                    ComposerImpl composerImpl = (ComposerImpl)checkedComposer;
                    if(composerImpl.E()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                    else {
                        ComposerImpl composer = (ComposerImpl)composerObj;
                        // Kind 5 text order: names, a space and the phrase from 2131886913. Kind 7
                        // uses the same phrase but adds a colon and the message.
                        composer.startReplaceableGroup(-173076960);
                        AnnotatedStringBuilder builder = new AnnotatedStringBuilder();
                        List profiles = this.notification.getUserProfiles();
                        AnnotatedString names = profiles == null ? null : ProfileNameFormatter.format(profiles);
                        builder.appendNullable(names);
                        builder.appendText(" ");
                        builder.appendText(ResultKt.stringResource(composer, 2131886913));
                        AnnotatedString annotated = builder.toAnnotatedString();
                        Object remembered = CommonHelpers.evaluateObjectResult(-173080233, composer, false);
                        if(remembered == ComposerCompanion.Empty) {
                            // NotificationActionLambda2 kind 1, created only when the lookup under
                            // -173080233 yields ComposerCompanion.Empty.
                            remembered = new NotificationActionLambda2(this.navigator, 1);
                            composer.updateRememberedValue(remembered);
                        }
                        composer.q(false);
                        StyledText.render(annotated, this.modifier, 0L, 0L, null, null, 0L, null, 0L, 2, false, 3, 0, null, ((Function1)remembered), this.textStyle, composer, 0, 0x180C30, 0xD7FC);
                        return Unit.INSTANCE;
                    }
                }
                // Non-skip path for kind 5.
                ComposerImpl composer = (ComposerImpl)composerObj;
                composer.startReplaceableGroup(-173076960);
                AnnotatedStringBuilder builder = new AnnotatedStringBuilder();
                List profiles = this.notification.getUserProfiles();
                AnnotatedString names = profiles == null ? null : ProfileNameFormatter.format(profiles);
                builder.appendNullable(names);
                builder.appendText(" ");
                builder.appendText(ResultKt.stringResource(composer, 2131886913));
                AnnotatedString annotated = builder.toAnnotatedString();
                Object remembered = CommonHelpers.evaluateObjectResult(-173080233, composer, false);
                if(remembered == ComposerCompanion.Empty) {
                    remembered = new NotificationActionLambda2(this.navigator, 1);
                    composer.updateRememberedValue(remembered);
                }
                composer.q(false);
                StyledText.render(annotated, this.modifier, 0L, 0L, null, null, 0L, null, 0L, 2, false, 3, 0, null, ((Function1)remembered), this.textStyle, composer, 0, 0x180C30, 0xD7FC);
                return Unit.INSTANCE;
            }
            case 6: {
                if((((Number)changed).intValue() & 3) == 2) {
                    Composer checkedComposer = (Composer)composerObj;
                    ComposerImpl composerImpl = (ComposerImpl)checkedComposer;
                    if(composerImpl.E()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                    else {
                        ComposerImpl composer = (ComposerImpl)composerObj;
                        composer.startReplaceableGroup(1820118214);
                        AnnotatedStringBuilder builder = new AnnotatedStringBuilder();
                        List profiles = this.notification.getUserProfiles();
                        // Unlike the other cases, names is never null here. A null list becomes an
                        // empty AnnotatedString, because names is passed to append and its text
                        // length is read in the loop.
                        AnnotatedString names = profiles == null ? new AnnotatedString("") : ProfileNameFormatter.format(profiles);
                        // names is the first thing appended to a fresh builder, so its offsets
                        // equal offsets in the combined text. That lets the ranges below be copied
                        // without shifting, and anything inserted before this line would misplace
                        // them.
                        builder.append(names);
                        builder.appendText(" ");
                        builder.appendText(ResultKt.stringResource(composer, 2131886914));
                        // The list is fetched again. When it is null the loop is skipped and the
                        // result carries only the annotations that append copied, if any.
                        Iterable profileList = this.notification.getUserProfiles();
                        if(profileList != null) {
                            Iterator iterator = profileList.iterator();
                            while(true) {
                                if(!iterator.hasNext()) {
                                    break;
                                }
                                Object profile = iterator.next();
                                // The tag is the prefix user_handle_ followed by the profile's
                                // handle. Two profiles with the same handle query the same tag
                                // twice and add its annotations twice.
                                String tag = StringFormatter.concat("user_handle_", ((MiniProfileSchema)profile).getHandle());
                                // copy the handle annotations of the names into the combined text
                                for(Object annotation: (List)names.c(0, names.text.length(), tag)) {
                                    // Start, end and item are copied as they are. For example, a
                                    // range 0 to 5 in names tagged user_handle_x becomes an
                                    // annotation 0 to 5 with that tag in the result, since the
                                    // phrase is appended only after names.
                                    Range range = (Range)annotation;
                                    builder.addStringAnnotation(range.start, range.end, tag, (String)range.item);
                                }
                            }
                        }
                        AnnotatedString annotated = builder.toAnnotatedString();
                        // Here q(false) follows the build directly. The callback lookup then opens
                        // its own group, key 1820114011, and reads rememberedValue itself instead
                        // of going through evaluateObjectResult.
                        composer.q(false);
                        composer.startReplaceableGroup(1820114011);
                        Object remembered = composer.rememberedValue();
                        if(remembered == ComposerCompanion.Empty) {
                            // NotificationActionLambda2 kind 2, made only when no value is stored
                            // yet.
                            remembered = new NotificationActionLambda2(this.navigator, 2);
                            composer.updateRememberedValue(remembered);
                        }
                        composer.q(false);
                        // The text passed here carries the copied handle annotations, which the
                        // other cases do not add themselves.
                        StyledText.render(annotated, this.modifier, 0L, 0L, null, null, 0L, null, 0L, 2, false, 3, 0, null, ((Function1)remembered), this.textStyle, composer, 0, 0x180C30, 0xD7FC);
                        return Unit.INSTANCE;
                    }
                }
                // Non-skip path for kind 6. Its null handling, annotation copying and separate
                // callback group match the else branch above.
                ComposerImpl composer = (ComposerImpl)composerObj;
                composer.startReplaceableGroup(1820118214);
                AnnotatedStringBuilder builder = new AnnotatedStringBuilder();
                List profiles = this.notification.getUserProfiles();
                AnnotatedString names = profiles == null ? new AnnotatedString("") : ProfileNameFormatter.format(profiles);
                builder.append(names);
                builder.appendText(" ");
                builder.appendText(ResultKt.stringResource(composer, 2131886914));
                Iterable profileList = this.notification.getUserProfiles();
                if(profileList != null) {
                    Iterator iterator = profileList.iterator();
                    // Same loop as the else branch, written with the condition in the while
                    // header. Each iteration adds the annotations for one profile's tag.
                    while(iterator.hasNext()) {
                        Object profile = iterator.next();
                        String tag = StringFormatter.concat("user_handle_", ((MiniProfileSchema)profile).getHandle());
                        // copy the handle annotations of the names into the combined text
                        for(Object annotation: (List)names.c(0, names.text.length(), tag)) {
                            Range range = (Range)annotation;
                            builder.addStringAnnotation(range.start, range.end, tag, (String)range.item);
                        }
                    }
                }
                AnnotatedString annotated = builder.toAnnotatedString();
                composer.q(false);
                composer.startReplaceableGroup(1820114011);
                Object remembered = composer.rememberedValue();
                if(remembered == ComposerCompanion.Empty) {
                    remembered = new NotificationActionLambda2(this.navigator, 2);
                    composer.updateRememberedValue(remembered);
                }
                composer.q(false);
                StyledText.render(annotated, this.modifier, 0L, 0L, null, null, 0L, null, 0L, 2, false, 3, 0, null, ((Function1)remembered), this.textStyle, composer, 0, 0x180C30, 0xD7FC);
                return Unit.INSTANCE;
            }
            case 7: {
                if((((Number)changed).intValue() & 3) == 2) {
                    Composer checkedComposer = (Composer)composerObj;
                    ComposerImpl composerImpl = (ComposerImpl)checkedComposer;
                    if(composerImpl.E()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                    else {
                        ComposerImpl composer = (ComposerImpl)composerObj;
                        // Kind 7 text order: names, a space, the phrase from 2131886913, a colon
                        // and space, then the formatted message with no quotes.
                        composer.startReplaceableGroup(1473740579);
                        AnnotatedStringBuilder builder = new AnnotatedStringBuilder();
                        List profiles = this.notification.getUserProfiles();
                        AnnotatedString names = profiles == null ? null : ProfileNameFormatter.format(profiles);
                        builder.appendNullable(names);
                        builder.appendText(" ");
                        builder.appendText(ResultKt.stringResource(composer, 2131886913));
                        builder.appendText(": ");
                        String message = this.notification.getContentMessage();
                        // The message is formatted only when non-null and goes to appendNullable,
                        // so no quote characters are added around it.
                        builder.appendNullable(message == null ? null : ContentTextUtils.formatText(message));
                        AnnotatedString annotated = builder.toAnnotatedString();
                        // As in kind 6, q(false) comes before a separate group, key 1473737080,
                        // that reads rememberedValue directly.
                        composer.q(false);
                        composer.startReplaceableGroup(1473737080);
                        Object remembered = composer.rememberedValue();
                        if(remembered == ComposerCompanion.Empty) {
                            // NotificationActionLambda2 kind 4 on navigator.
                            remembered = new NotificationActionLambda2(this.navigator, 4);
                            composer.updateRememberedValue(remembered);
                        }
                        composer.q(false);
                        StyledText.render(annotated, this.modifier, 0L, 0L, null, null, 0L, null, 0L, 2, false, 3, 0, null, ((Function1)remembered), this.textStyle, composer, 0, 0x180C30, 0xD7FC);
                        return Unit.INSTANCE;
                    }
                }
                // Non-skip path for kind 7, with the same colon separator and separate callback
                // group.
                ComposerImpl composer = (ComposerImpl)composerObj;
                composer.startReplaceableGroup(1473740579);
                AnnotatedStringBuilder builder = new AnnotatedStringBuilder();
                List profiles = this.notification.getUserProfiles();
                AnnotatedString names = profiles == null ? null : ProfileNameFormatter.format(profiles);
                builder.appendNullable(names);
                builder.appendText(" ");
                builder.appendText(ResultKt.stringResource(composer, 2131886913));
                builder.appendText(": ");
                String message = this.notification.getContentMessage();
                builder.appendNullable(message == null ? null : ContentTextUtils.formatText(message));
                AnnotatedString annotated = builder.toAnnotatedString();
                composer.q(false);
                composer.startReplaceableGroup(1473737080);
                Object remembered = composer.rememberedValue();
                if(remembered == ComposerCompanion.Empty) {
                    remembered = new NotificationActionLambda2(this.navigator, 4);
                    composer.updateRememberedValue(remembered);
                }
                composer.q(false);
                StyledText.render(annotated, this.modifier, 0L, 0L, null, null, 0L, null, 0L, 2, false, 3, 0, null, ((Function1)remembered), this.textStyle, composer, 0, 0x180C30, 0xD7FC);
                return Unit.INSTANCE;
            }
            case 8: {
                if((((Number)changed).intValue() & 3) == 2) {
                    Composer checkedComposer = (Composer)composerObj;
                    ComposerImpl composerImpl = (ComposerImpl)checkedComposer;
                    if(composerImpl.E()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                    else {
                        ComposerImpl composer = (ComposerImpl)composerObj;
                        // Builds the same text as kind 4, the phrase from 2131886912 and the
                        // single-quoted message, but under its own keys. The two kinds differ only
                        // in the click callback.
                        composer.startReplaceableGroup(-887451919);
                        AnnotatedStringBuilder builder = new AnnotatedStringBuilder();
                        List profiles = this.notification.getUserProfiles();
                        AnnotatedString names = profiles == null ? null : ProfileNameFormatter.format(profiles);
                        builder.appendNullable(names);
                        builder.appendText(" " + ResultKt.stringResource(composer, 2131886912) + " ");
                        String message = this.notification.getContentMessage();
                        builder.appendText("\'" + (message == null ? null : ContentTextUtils.formatText(message)) + "\'");
                        AnnotatedString annotated = builder.toAnnotatedString();
                        Object remembered = CommonHelpers.evaluateObjectResult(-887455493, composer, false);
                        if(remembered == ComposerCompanion.Empty) {
                            // NotificationActionLambda2 kind 6, stored under key -887455493.
                            remembered = new NotificationActionLambda2(this.navigator, 6);
                            composer.updateRememberedValue(remembered);
                        }
                        composer.q(false);
                        StyledText.render(annotated, this.modifier, 0L, 0L, null, null, 0L, null, 0L, 2, false, 3, 0, null, ((Function1)remembered), this.textStyle, composer, 0, 0x180C30, 0xD7FC);
                        return Unit.INSTANCE;
                    }
                }
                // Non-skip path for kind 8.
                ComposerImpl composer = (ComposerImpl)composerObj;
                composer.startReplaceableGroup(-887451919);
                AnnotatedStringBuilder builder = new AnnotatedStringBuilder();
                List profiles = this.notification.getUserProfiles();
                AnnotatedString names = profiles == null ? null : ProfileNameFormatter.format(profiles);
                builder.appendNullable(names);
                builder.appendText(" " + ResultKt.stringResource(composer, 2131886912) + " ");
                String message = this.notification.getContentMessage();
                builder.appendText("\'" + (message == null ? null : ContentTextUtils.formatText(message)) + "\'");
                AnnotatedString annotated = builder.toAnnotatedString();
                Object remembered = CommonHelpers.evaluateObjectResult(-887455493, composer, false);
                if(remembered == ComposerCompanion.Empty) {
                    remembered = new NotificationActionLambda2(this.navigator, 6);
                    composer.updateRememberedValue(remembered);
                }
                composer.q(false);
                StyledText.render(annotated, this.modifier, 0L, 0L, null, null, 0L, null, 0L, 2, false, 3, 0, null, ((Function1)remembered), this.textStyle, composer, 0, 0x180C30, 0xD7FC);
                return Unit.INSTANCE;
            }
            default: {
                if((((Number)changed).intValue() & 3) == 2) {
                    Composer checkedComposer = (Composer)composerObj;
                    ComposerImpl composerImpl = (ComposerImpl)checkedComposer;
                    if(composerImpl.E()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                    else {
                        ComposerImpl composer = (ComposerImpl)composerObj;
                        // Any kind outside 0 to 8 lands here. The layout matches kind 2, but uses
                        // resource 2131886919 for exactly one profile and 2131886918 otherwise.
                        composer.startReplaceableGroup(-261982334);
                        AnnotatedStringBuilder builder = new AnnotatedStringBuilder();
                        List profiles = this.notification.getUserProfiles();
                        AnnotatedString names = profiles == null ? null : ProfileNameFormatter.format(profiles);
                        builder.appendNullable(names);
                        builder.appendText(" ");
                        List countProfiles = this.notification.getUserProfiles();
                        // As in kind 2, a null or empty list, or two or more profiles, selects the
                        // second resource, resolved under key 1881198328.
                        builder.appendText((countProfiles == null ? false : countProfiles.size() == 1) ? CommonHelpers.evaluateStringResult(composer, 1881004950, 2131886919, composer, false) : CommonHelpers.evaluateStringResult(composer, 1881198328, 2131886918, composer, false));
                        builder.appendText(" ");
                        String title = this.notification.getContentTitle();
                        builder.appendText("\"" + (title == null ? null : ContentTextUtils.formatText(title)) + "\" ❤️");
                        AnnotatedString annotated = builder.toAnnotatedString();
                        Object remembered = CommonHelpers.evaluateObjectResult(-261986221, composer, false);
                        if(remembered == ComposerCompanion.Empty) {
                            // NotificationActionLambda2 kind 7, created only when the lookup under
                            // -261986221 yields ComposerCompanion.Empty.
                            remembered = new NotificationActionLambda2(this.navigator, 7);
                            composer.updateRememberedValue(remembered);
                        }
                        composer.q(false);
                        StyledText.render(annotated, this.modifier, 0L, 0L, null, null, 0L, null, 0L, 2, false, 3, 0, null, ((Function1)remembered), this.textStyle, composer, 0, 0x180C30, 0xD7FC);
                        return Unit.INSTANCE;
                    }
                }
                // Non-skip path for the default layout. Its count check, emoji suffix and callback
                // match the else branch above.
                ComposerImpl composer = (ComposerImpl)composerObj;
                composer.startReplaceableGroup(-261982334);
                AnnotatedStringBuilder builder = new AnnotatedStringBuilder();
                List profiles = this.notification.getUserProfiles();
                AnnotatedString names = profiles == null ? null : ProfileNameFormatter.format(profiles);
                builder.appendNullable(names);
                builder.appendText(" ");
                List countProfiles = this.notification.getUserProfiles();
                builder.appendText((countProfiles == null ? false : countProfiles.size() == 1) ? CommonHelpers.evaluateStringResult(composer, 1881004950, 2131886919, composer, false) : CommonHelpers.evaluateStringResult(composer, 1881198328, 2131886918, composer, false));
                builder.appendText(" ");
                String title = this.notification.getContentTitle();
                builder.appendText("\"" + (title == null ? null : ContentTextUtils.formatText(title)) + "\" ❤️");
                AnnotatedString annotated = builder.toAnnotatedString();
                Object remembered = CommonHelpers.evaluateObjectResult(-261986221, composer, false);
                if(remembered == ComposerCompanion.Empty) {
                    remembered = new NotificationActionLambda2(this.navigator, 7);
                    composer.updateRememberedValue(remembered);
                }
                composer.q(false);
                StyledText.render(annotated, this.modifier, 0L, 0L, null, null, 0L, null, 0L, 2, false, 3, 0, null, ((Function1)remembered), this.textStyle, composer, 0, 0x180C30, 0xD7FC);
                return Unit.INSTANCE;
            }
        }
    }
}
